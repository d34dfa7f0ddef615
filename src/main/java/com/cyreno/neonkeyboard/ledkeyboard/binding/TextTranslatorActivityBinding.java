package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.cyreno.neonkeyboard.ledkeyboard.R;

/**
 * Typed holder for text_translator_activity. Twenty-one views plus one included layout are
 * required, and if any is absent bind throws instead of returning a partial binding.
 */
public final class TextTranslatorActivityBinding {
    public final FrameLayout adViewContainer;
    public final ImageView backImgText;
    public final RelativeLayout bottomButtonRelative;
    public final ImageView centerImageView;
    public final ConstraintLayout constraintLayoutBack;
    /**
     * A nested binding for the included layout rather than a raw view, so its children are reached
     * through this object.
     */
    public final LanguageLayoutBinding languageLayoutItem;
    public final LinearLayout layADs;
    public final RelativeLayout mainEditRelative;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeSecondEdit;
    public final NestedScrollView resultLayout;
    public final NestedScrollView resultLayoutSec;
    private final RelativeLayout rootView;
    public final LinearLayout sourceLangLinear;
    public final TextView sourceLanguage;
    public final TextView sourceLanguageText;
    public final LinearLayout targetLangLinear;
    public final TextView targetLanguage;
    public final EditText textToTranslate;
    public final AppCompatEditText textToTranslateSecond;
    public final RelativeLayout topTitleLayout;
    public final TextView translatedText;

    /**
     * Twenty-two positional arguments, root first. Several share a type (six RelativeLayouts,
     * three LinearLayouts, four TextViews), so a swapped order still compiles and silently
     * mislabels fields.
     */
    private TextTranslatorActivityBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout2, ImageView imageView2, ConstraintLayout constraintLayout, LanguageLayoutBinding languageLayoutBinding, LinearLayout linearLayout, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, NestedScrollView nestedScrollView, NestedScrollView nestedScrollView2, LinearLayout linearLayout2, TextView textView, TextView textView2, LinearLayout linearLayout3, TextView textView3, EditText editText, AppCompatEditText appCompatEditText, RelativeLayout relativeLayout6, TextView textView4) {
        this.rootView = relativeLayout;
        this.adViewContainer = frameLayout;
        this.backImgText = imageView;
        this.bottomButtonRelative = relativeLayout2;
        this.centerImageView = imageView2;
        this.constraintLayoutBack = constraintLayout;
        this.languageLayoutItem = languageLayoutBinding;
        this.layADs = linearLayout;
        this.mainEditRelative = relativeLayout3;
        // The field named relativeLayout2 receives the parameter relativeLayout4, because
        // parameter names do not line up with field names.
        this.relativeLayout2 = relativeLayout4;
        this.relativeSecondEdit = relativeLayout5;
        this.resultLayout = nestedScrollView;
        this.resultLayoutSec = nestedScrollView2;
        this.sourceLangLinear = linearLayout2;
        this.sourceLanguage = textView;
        this.sourceLanguageText = textView2;
        this.targetLangLinear = linearLayout3;
        this.targetLanguage = textView3;
        this.textToTranslate = editText;
        this.textToTranslateSecond = appCompatEditText;
        this.topTitleLayout = relativeLayout6;
        this.translatedText = textView4;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parent-less inflate: the root gets no container layout params and is never attached.
     */
    public static TextTranslatorActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when z is false. With z true, addView is called on it.
     */
    public static TextTranslatorActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the layout root, which bind later casts
        // to RelativeLayout.
        View inflate = layoutInflater.inflate(R.layout.text_translator_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TextTranslatorActivityBinding bind(View view) {
        // i tracks the id currently being looked up, so the exception reports only the first
        // missing id in this lookup order, not all of them.
        int i = R.id.ad_view_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.ad_view_container);
        if (frameLayout != null) {
            i = R.id.backImgText;
            ImageView imageView = (ImageView) view.findViewById(R.id.backImgText);
            if (imageView != null) {
                i = R.id.bottomButtonRelative;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.bottomButtonRelative);
                if (relativeLayout != null) {
                    i = R.id.centerImageView;
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.centerImageView);
                    if (imageView2 != null) {
                        i = R.id.constraintLayoutBack;
                        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayoutBack);
                        if (constraintLayout != null) {
                            i = R.id.languageLayoutItem;
                            // The included layout's root is found by the include's id, so that id
                            // has to end up on the included root for this lookup to succeed.
                            View findChildViewById = view.findViewById(R.id.languageLayoutItem);
                            if (findChildViewById != null) {
                                // The nested binding is built as soon as the include is found,
                                // before the later ids are checked. Anything it throws surfaces
                                // ahead of a missing-view error for the remaining ids, and i is
                                // not changed for it.
                                LanguageLayoutBinding bind = LanguageLayoutBinding.bind(findChildViewById);
                                i = R.id.layADs;
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layADs);
                                if (linearLayout != null) {
                                    i = R.id.mainEditRelative;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.mainEditRelative);
                                    if (relativeLayout2 != null) {
                                        i = R.id.relativeLayout2;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.relativeLayout2);
                                        if (relativeLayout3 != null) {
                                            i = R.id.relativeSecondEdit;
                                            RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(R.id.relativeSecondEdit);
                                            if (relativeLayout4 != null) {
                                                i = R.id.resultLayout;
                                                NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.resultLayout);
                                                if (nestedScrollView != null) {
                                                    i = R.id.resultLayoutSec;
                                                    NestedScrollView nestedScrollView2 = (NestedScrollView) view.findViewById(R.id.resultLayoutSec);
                                                    if (nestedScrollView2 != null) {
                                                        i = R.id.sourceLangLinear;
                                                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.sourceLangLinear);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.sourceLanguage;
                                                            TextView textView = (TextView) view.findViewById(R.id.sourceLanguage);
                                                            if (textView != null) {
                                                                i = R.id.sourceLanguageText;
                                                                TextView textView2 = (TextView) view.findViewById(R.id.sourceLanguageText);
                                                                if (textView2 != null) {
                                                                    i = R.id.targetLangLinear;
                                                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.targetLangLinear);
                                                                    if (linearLayout3 != null) {
                                                                        i = R.id.targetLanguage;
                                                                        TextView textView3 = (TextView) view.findViewById(R.id.targetLanguage);
                                                                        if (textView3 != null) {
                                                                            i = R.id.textToTranslate;
                                                                            // Looked up as a plain EditText, while the second
                                                                            // field below must be an actual AppCompatEditText
                                                                            // instance or its cast throws ClassCastException.
                                                                            EditText editText = (EditText) view.findViewById(R.id.textToTranslate);
                                                                            if (editText != null) {
                                                                                i = R.id.textToTranslateSecond;
                                                                                AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.textToTranslateSecond);
                                                                                if (appCompatEditText != null) {
                                                                                    i = R.id.topTitleLayout;
                                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) view.findViewById(R.id.topTitleLayout);
                                                                                    if (relativeLayout5 != null) {
                                                                                        i = R.id.translatedText;
                                                                                        TextView textView4 = (TextView) view.findViewById(R.id.translatedText);
                                                                                        if (textView4 != null) {
                                                                                            // The root cast to RelativeLayout is unchecked, so
                                                                                            // another root type throws ClassCastException here.
                                                                                            return new TextTranslatorActivityBinding((RelativeLayout) view, frameLayout, imageView, relativeLayout, imageView2, constraintLayout, bind, linearLayout, relativeLayout2, relativeLayout3, relativeLayout4, nestedScrollView, nestedScrollView2, linearLayout2, textView, textView2, linearLayout3, textView3, editText, appCompatEditText, relativeLayout5, textView4);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName resolves i to its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
