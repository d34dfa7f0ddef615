package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyreno.neonkeyboard.ledkeyboard.R;

/**
 * Holds the views of activity_voice_translate, including the languageLayoutVoice include, which is
 * bound as a LanguageLayoutBinding.
 */
public final class VoiceTranslateBinding {
    public final ImageView backImgVoice;
    public final NestedScrollView firstNestedSpeech;
    public final RecyclerView historyRecyclerView;
    public final LanguageLayoutBinding languageLayout;
    public final NestedScrollView mainNestedScroll;
    public final View myViewSpeech;
    public final View nativeLayout;
    public final RelativeLayout relativeLayout;
    private final RelativeLayout rootView;
    public final RelativeLayout resultLayout;
    public final NestedScrollView secondNestedScroll;
    public final ShimmerFrameLayout shimmerEffect;
    public final View shimmerNative;
    public final ImageView sourceLangImg;
    public final TextView sourceLanguage;
    public final TextView sourceLanguageText;
    public final ImageView targetLangImg;
    public final TextView targetLanguage;
    public final TextView textView1;
    public final LinearLayout voiceSecondImg;
    public final RelativeLayout voiceTranslatorLayout;

    /**
     * Arguments are positional. The second RelativeLayout parameter becomes relativeLayout and the
     * third becomes resultLayout, so the call in bind must keep this order.
     */
    private VoiceTranslateBinding(RelativeLayout relativeLayout, ImageView imageView, NestedScrollView nestedScrollView, RecyclerView recyclerView, LanguageLayoutBinding languageLayoutBinding, NestedScrollView nestedScrollView2, View view, View view2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, NestedScrollView nestedScrollView3, ShimmerFrameLayout shimmerFrameLayout, View view3, ImageView imageView2, TextView textView, TextView textView2, ImageView imageView3, TextView textView3, TextView textView4, LinearLayout linearLayout, RelativeLayout relativeLayout4) {
        this.rootView = relativeLayout;
        this.backImgVoice = imageView;
        this.firstNestedSpeech = nestedScrollView;
        this.historyRecyclerView = recyclerView;
        this.languageLayout = languageLayoutBinding;
        this.mainNestedScroll = nestedScrollView2;
        this.myViewSpeech = view;
        this.nativeLayout = view2;
        this.relativeLayout = relativeLayout2;
        this.resultLayout = relativeLayout3;
        this.secondNestedScroll = nestedScrollView3;
        this.shimmerEffect = shimmerFrameLayout;
        this.shimmerNative = view3;
        this.sourceLangImg = imageView2;
        this.sourceLanguage = textView;
        this.sourceLanguageText = textView2;
        this.targetLangImg = imageView3;
        this.targetLanguage = textView3;
        this.textView1 = textView4;
        this.voiceSecondImg = linearLayout;
        this.voiceTranslatorLayout = relativeLayout4;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so no layout params come from a container.
     */
    public static VoiceTranslateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static VoiceTranslateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false. A true z adds the view afterwards and then requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_voice_translate, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast to RelativeLayout. A different root type throws ClassCastException instead
     * of the missing-view error.
     */
    public static VoiceTranslateBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.backImgVoice;
        // Lookups run in field order and stop at the first null, whose id is then reported.
        ImageView imageView = (ImageView) view.findViewById(R.id.backImgVoice);
        if (imageView != null) {
            missingId = R.id.firstNestedSpeech;
            NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.firstNestedSpeech);
            if (nestedScrollView != null) {
                missingId = R.id.historyRecyclerView;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.historyRecyclerView);
                if (recyclerView != null) {
                    missingId = R.id.languageLayoutVoice;
                    View findViewById = view.findViewById(R.id.languageLayoutVoice);
                    if (findViewById != null) {
                        // LanguageLayoutBinding.bind does its own checks. A view absent inside the
                        // include is reported with that layout's id, not languageLayoutVoice.
                        LanguageLayoutBinding bind = LanguageLayoutBinding.bind(findViewById);
                        missingId = R.id.mainNestedScroll;
                        NestedScrollView nestedScrollView2 = (NestedScrollView) view.findViewById(R.id.mainNestedScroll);
                        if (nestedScrollView2 != null) {
                            missingId = R.id.myViewSpeech;
                            // myViewSpeech, native_layout and shimmer_native are kept as plain
                            // View, so any view type passes here.
                            View findViewById2 = view.findViewById(R.id.myViewSpeech);
                            if (findViewById2 != null) {
                                missingId = R.id.native_layout;
                                View findViewById3 = view.findViewById(R.id.native_layout);
                                if (findViewById3 != null) {
                                    missingId = R.id.relativeLayout;
                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
                                    if (relativeLayout != null) {
                                        missingId = R.id.resultLayoutSpeech;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.resultLayoutSpeech);
                                        if (relativeLayout2 != null) {
                                            missingId = R.id.secondNestedSpeech;
                                            NestedScrollView nestedScrollView3 = (NestedScrollView) view.findViewById(R.id.secondNestedSpeech);
                                            if (nestedScrollView3 != null) {
                                                missingId = R.id.shimmerEffect;
                                                // Cast to the shimmer library's ShimmerFrameLayout,
                                                // so the layout must declare that class for this id.
                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerEffect);
                                                if (shimmerFrameLayout != null) {
                                                    missingId = R.id.shimmer_native;
                                                    View findViewById4 = view.findViewById(R.id.shimmer_native);
                                                    if (findViewById4 != null) {
                                                        missingId = R.id.sourceLangImg;
                                                        ImageView imageView2 = (ImageView) view.findViewById(R.id.sourceLangImg);
                                                        if (imageView2 != null) {
                                                            missingId = R.id.sourceLanguageSpeech;
                                                            TextView textView = (TextView) view.findViewById(R.id.sourceLanguageSpeech);
                                                            if (textView != null) {
                                                                missingId = R.id.sourceLanguageTextSpeech;
                                                                TextView textView2 = (TextView) view.findViewById(R.id.sourceLanguageTextSpeech);
                                                                if (textView2 != null) {
                                                                    missingId = R.id.targetLangImg;
                                                                    ImageView imageView3 = (ImageView) view.findViewById(R.id.targetLangImg);
                                                                    if (imageView3 != null) {
                                                                        missingId = R.id.targetLanguageSpeech;
                                                                        TextView textView3 = (TextView) view.findViewById(R.id.targetLanguageSpeech);
                                                                        if (textView3 != null) {
                                                                            missingId = R.id.textView1;
                                                                            TextView textView4 = (TextView) view.findViewById(R.id.textView1);
                                                                            if (textView4 != null) {
                                                                                missingId = R.id.voiceSecondImg;
                                                                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.voiceSecondImg);
                                                                                if (linearLayout != null) {
                                                                                    missingId = R.id.voiceTranslatorLayout;
                                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.voiceTranslatorLayout);
                                                                                    if (relativeLayout3 != null) {
                                                                                        // Several fields take views from differently named
                                                                                        // ids. For example, resultLayoutSpeech goes to
                                                                                        // resultLayout and secondNestedSpeech goes to
                                                                                        // secondNestedScroll.
                                                                                        return new VoiceTranslateBinding((RelativeLayout) view, imageView, nestedScrollView, recyclerView, bind, nestedScrollView2, findViewById2, findViewById3, relativeLayout, relativeLayout2, nestedScrollView3, shimmerFrameLayout, findViewById4, imageView2, textView, textView2, imageView3, textView3, textView4, linearLayout, relativeLayout3);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
