/*
 * Wraps the text_translator_activity layout: a RelativeLayout root, twenty child views, and a
 * nested LanguageLayoutBinding. inflate produces the view, optionally adds it to a parent, and
 * passes it to bind. bind runs one fixed chain of lookups. It builds the nested binding as soon as
 * that view appears, then continues with the rest. Success yields a binding whose every field is
 * non-null. Any absent id ends the chain with a NullPointerException naming it.
 */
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
 * The constructor is private, so instances come only from bind. A returned binding therefore has
 * all references set, and final fields keep them fixed for its lifetime.
 */
public final class TextTranslatorActivityBinding {
    public final FrameLayout adViewContainer;
    public final ImageView backImgText;
    public final RelativeLayout bottomButtonRelative;
    public final ImageView centerImageView;
    public final ConstraintLayout constraintLayoutBack;
    /**
     * Holds the child binding made from the view with id languageLayoutItem, not that view itself.
     * The view's own reference is not kept as a field here.
     */
    public final LanguageLayoutBinding languageLayoutItem;
    public final LinearLayout layADs;
    public final RelativeLayout mainEditRelative;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeSecondEdit;
    public final NestedScrollView resultLayout;
    public final NestedScrollView resultLayoutSec;
    /**
     * The same object passed to bind, cast to RelativeLayout. It is exposed only through getRoot.
     */
    private final RelativeLayout rootView;
    public final LinearLayout sourceLangLinear;
    public final TextView sourceLanguage;
    public final TextView sourceLanguageText;
    public final LinearLayout targetLangLinear;
    public final TextView targetLanguage;
    /**
     * The two edit fields have different declared types, EditText and AppCompatEditText. Each
     * lookup result is cast to its declared type on assignment in bind, so a layout widget of an
     * incompatible class fails with ClassCastException at that lookup.
     */
    public final EditText textToTranslate;
    public final AppCompatEditText textToTranslateSecond;
    public final RelativeLayout topTitleLayout;
    public final TextView translatedText;

    /**
     * Parameters follow the field declaration order and are positional. Five RelativeLayout, four
     * TextView, three LinearLayout, two ImageView and two NestedScrollView parameters share types.
     * Swapping two of the same type compiles and runs but points fields at the wrong views.
     */
    private TextTranslatorActivityBinding(RelativeLayout rootView, FrameLayout adViewContainer, ImageView backImgText, RelativeLayout bottomButtonRelative, ImageView centerImageView, ConstraintLayout constraintLayoutBack, LanguageLayoutBinding languageLayoutItem, LinearLayout layADs, RelativeLayout mainEditRelative, RelativeLayout relativeLayout2, RelativeLayout relativeSecondEdit, NestedScrollView resultLayout, NestedScrollView resultLayoutSec, LinearLayout sourceLangLinear, TextView sourceLanguage, TextView sourceLanguageText, LinearLayout targetLangLinear, TextView targetLanguage, EditText textToTranslate, AppCompatEditText textToTranslateSecond, RelativeLayout topTitleLayout, TextView translatedText) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.backImgText = backImgText;
        this.bottomButtonRelative = bottomButtonRelative;
        this.centerImageView = centerImageView;
        this.constraintLayoutBack = constraintLayoutBack;
        this.languageLayoutItem = languageLayoutItem;
        this.layADs = layADs;
        this.mainEditRelative = mainEditRelative;
        this.relativeLayout2 = relativeLayout2;
        this.relativeSecondEdit = relativeSecondEdit;
        this.resultLayout = resultLayout;
        this.resultLayoutSec = resultLayoutSec;
        this.sourceLangLinear = sourceLangLinear;
        this.sourceLanguage = sourceLanguage;
        this.sourceLanguageText = sourceLanguageText;
        this.targetLangLinear = targetLangLinear;
        this.targetLanguage = targetLanguage;
        this.textToTranslate = textToTranslate;
        this.textToTranslateSecond = textToTranslateSecond;
        this.topTitleLayout = topTitleLayout;
        this.translatedText = translatedText;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static TextTranslatorActivityBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so the layout's root element gets no LayoutParams from a parent
        // until the caller adds the returned root somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. With attachToParent true, addView is
     * called on it.
     */
    public static TextTranslatorActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root that bind expects.
        // Passing viewGroup still gives that root LayoutParams from the parent, and addView below
        // does the attaching.
        View root = layoutInflater.inflate(R.layout.text_translator_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static TextTranslatorActivityBinding bind(View view) {
        // missingId tracks the id currently being looked up, so the exception reports only the
        // first missing id in this lookup order, not all of them.
        int missingId = R.id.ad_view_container;
        // Each lookup searches the given view and all its descendants. The generic result is cast
        // to the local's type when assigned, so a view with a matching id but an incompatible
        // class throws ClassCastException rather than reaching the missing-id error.
        FrameLayout adViewContainer = view.findViewById(R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.backImgText;
            ImageView backImgText = view.findViewById(R.id.backImgText);
            if (backImgText != null) {
                missingId = R.id.bottomButtonRelative;
                RelativeLayout bottomButtonRelative = view.findViewById(R.id.bottomButtonRelative);
                if (bottomButtonRelative != null) {
                    missingId = R.id.centerImageView;
                    ImageView centerImageView = view.findViewById(R.id.centerImageView);
                    if (centerImageView != null) {
                        missingId = R.id.constraintLayoutBack;
                        ConstraintLayout constraintLayoutBack = view.findViewById(R.id.constraintLayoutBack);
                        if (constraintLayoutBack != null) {
                            missingId = R.id.languageLayoutItem;
                            // Fetched as plain View. Only its presence is checked before it is
                            // handed to LanguageLayoutBinding.bind, and its class is not tested in
                            // this method.
                            View languageLayoutItemView = view.findViewById(R.id.languageLayoutItem);
                            if (languageLayoutItemView != null) {
                                // The nested binding is built as soon as the include is found,
                                // before the later ids are checked. Anything it throws surfaces
                                // ahead of a missing-view error for the remaining ids, and
                                // missingId is not changed for it.
                                LanguageLayoutBinding languageLayoutItem = LanguageLayoutBinding.bind(languageLayoutItemView);
                                // Lookups resume on the outer view. findViewById searches the
                                // whole tree, so a matching id lying inside the languageLayoutItem
                                // sub-tree would also satisfy these later lookups.
                                missingId = R.id.layADs;
                                LinearLayout layADs = view.findViewById(R.id.layADs);
                                if (layADs != null) {
                                    missingId = R.id.mainEditRelative;
                                    RelativeLayout mainEditRelative = view.findViewById(R.id.mainEditRelative);
                                    if (mainEditRelative != null) {
                                        missingId = R.id.relativeLayout2;
                                        RelativeLayout relativeLayout2 = view.findViewById(R.id.relativeLayout2);
                                        if (relativeLayout2 != null) {
                                            missingId = R.id.relativeSecondEdit;
                                            RelativeLayout relativeSecondEdit = view.findViewById(R.id.relativeSecondEdit);
                                            if (relativeSecondEdit != null) {
                                                missingId = R.id.resultLayout;
                                                // resultLayout and resultLayoutSec share a type.
                                                // Each field is told apart only by its id, so an id
                                                // exchanged between the two layout views still binds
                                                // without error.
                                                NestedScrollView resultLayout = view.findViewById(R.id.resultLayout);
                                                if (resultLayout != null) {
                                                    missingId = R.id.resultLayoutSec;
                                                    NestedScrollView resultLayoutSec = view.findViewById(R.id.resultLayoutSec);
                                                    if (resultLayoutSec != null) {
                                                        missingId = R.id.sourceLangLinear;
                                                        LinearLayout sourceLangLinear = view.findViewById(R.id.sourceLangLinear);
                                                        if (sourceLangLinear != null) {
                                                            missingId = R.id.sourceLanguage;
                                                            TextView sourceLanguage = view.findViewById(R.id.sourceLanguage);
                                                            if (sourceLanguage != null) {
                                                                missingId = R.id.sourceLanguageText;
                                                                TextView sourceLanguageText = view.findViewById(R.id.sourceLanguageText);
                                                                if (sourceLanguageText != null) {
                                                                    missingId = R.id.targetLangLinear;
                                                                    LinearLayout targetLangLinear = view.findViewById(R.id.targetLangLinear);
                                                                    if (targetLangLinear != null) {
                                                                        missingId = R.id.targetLanguage;
                                                                        TextView targetLanguage = view.findViewById(R.id.targetLanguage);
                                                                        if (targetLanguage != null) {
                                                                            missingId = R.id.textToTranslate;
                                                                            EditText textToTranslate = view.findViewById(R.id.textToTranslate);
                                                                            if (textToTranslate != null) {
                                                                                missingId = R.id.textToTranslateSecond;
                                                                                // findViewById also returns subclasses of the
                                                                                // requested type, so any AppCompatEditText subclass
                                                                                // with this id passes, while a plain EditText does
                                                                                // not.
                                                                                AppCompatEditText textToTranslateSecond = view.findViewById(R.id.textToTranslateSecond);
                                                                                if (textToTranslateSecond != null) {
                                                                                    missingId = R.id.topTitleLayout;
                                                                                    RelativeLayout topTitleLayout = view.findViewById(R.id.topTitleLayout);
                                                                                    if (topTitleLayout != null) {
                                                                                        missingId = R.id.translatedText;
                                                                                        TextView translatedText = view.findViewById(R.id.translatedText);
                                                                                        if (translatedText != null) {
                                                                                            // Reached only when all 21 lookups return non-null
                                                                                            // and the nested bind has returned. For example, if
                                                                                            // only translatedText is absent, the 20 earlier
                                                                                            // lookups and the nested bind all run before the
                                                                                            // method throws with missingId set to
                                                                                            // R.id.translatedText. The root cast happens last,
                                                                                            // so a wrong root class shows up only here.
                                                                                            return new TextTranslatorActivityBinding((RelativeLayout) view, adViewContainer, backImgText, bottomButtonRelative, centerImageView, constraintLayoutBack, languageLayoutItem, layADs, mainEditRelative, relativeLayout2, relativeSecondEdit, resultLayout, resultLayoutSec, sourceLangLinear, sourceLanguage, sourceLanguageText, targetLangLinear, targetLanguage, textToTranslate, textToTranslateSecond, topTitleLayout, translatedText);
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
        // Reached when any lookup returns null. getResourceName resolves missingId to its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
