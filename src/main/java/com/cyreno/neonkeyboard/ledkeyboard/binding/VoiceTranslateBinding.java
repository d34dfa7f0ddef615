/*
 * Holds typed references to the views of the activity_voice_translate layout, which has a
 * RelativeLayout as root. The inflate overloads build the layout and hand its root to bind, which
 * checks twenty required children in a fixed order. bind throws a NullPointerException naming the
 * first child it cannot find. One child is not kept as a view but wrapped in a nested
 * LanguageLayoutBinding, so a failure inside that subtree is reported by the nested bind with its
 * own id. A binding is returned only once every lookup has succeeded, so none of its fields is
 * null.
 */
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

public final class VoiceTranslateBinding {
    public final ImageView backImgVoice;
    public final NestedScrollView firstNestedSpeech;
    public final RecyclerView historyRecyclerView;
    /**
     * A nested binding over the languageLayoutVoice subtree that holds its fifteen checked child
     * views. The subtree's root is not stored as a field here.
     */
    public final LanguageLayoutBinding languageLayout;
    public final NestedScrollView mainNestedScroll;
    /**
     * Typed as plain View, as are nativeLayout and shimmerNative. bind only requires a view with
     * this id to exist and accepts any view class.
     */
    public final View myViewSpeech;
    public final View nativeLayout;
    public final RelativeLayout relativeLayout;
    /**
     * The view given to bind, cast to RelativeLayout and reachable only through getRoot.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout resultLayout;
    public final NestedScrollView secondNestedScroll;
    /**
     * A ShimmerFrameLayout from the Facebook Shimmer library; the lookup casts to it, so the view
     * with id shimmerEffect must be of that class.
     */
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
     * Twenty-one parameters include three NestedScrollViews, four TextViews and three plain Views.
     * A swap in the call in bind would compile yet bind the wrong view, so both orders must stay
     * in step.
     */
    private VoiceTranslateBinding(RelativeLayout rootView, ImageView backImgVoice, NestedScrollView firstNestedSpeech, RecyclerView historyRecyclerView, LanguageLayoutBinding languageLayout, NestedScrollView mainNestedScroll, View myViewSpeech, View nativeLayout, RelativeLayout relativeLayout, RelativeLayout resultLayout, NestedScrollView secondNestedScroll, ShimmerFrameLayout shimmerEffect, View shimmerNative, ImageView sourceLangImg, TextView sourceLanguage, TextView sourceLanguageText, ImageView targetLangImg, TextView targetLanguage, TextView textView1, LinearLayout voiceSecondImg, RelativeLayout voiceTranslatorLayout) {
        this.rootView = rootView;
        this.backImgVoice = backImgVoice;
        this.firstNestedSpeech = firstNestedSpeech;
        this.historyRecyclerView = historyRecyclerView;
        this.languageLayout = languageLayout;
        this.mainNestedScroll = mainNestedScroll;
        this.myViewSpeech = myViewSpeech;
        this.nativeLayout = nativeLayout;
        this.relativeLayout = relativeLayout;
        this.resultLayout = resultLayout;
        this.secondNestedScroll = secondNestedScroll;
        this.shimmerEffect = shimmerEffect;
        this.shimmerNative = shimmerNative;
        this.sourceLangImg = sourceLangImg;
        this.sourceLanguage = sourceLanguage;
        this.sourceLanguageText = sourceLanguageText;
        this.targetLangImg = targetLangImg;
        this.targetLanguage = targetLanguage;
        this.textView1 = textView1;
        this.voiceSecondImg = voiceSecondImg;
        this.voiceTranslatorLayout = voiceTranslatorLayout;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static VoiceTranslateBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, no container supplies layout params and the view is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static VoiceTranslateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. A true attachToParent adds the view afterwards and then
        // requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_voice_translate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static VoiceTranslateBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.backImgVoice;
        ImageView backImgVoice = view.findViewById(R.id.backImgVoice);
        if (backImgVoice != null) {
            missingId = R.id.firstNestedSpeech;
            NestedScrollView firstNestedSpeech = view.findViewById(R.id.firstNestedSpeech);
            if (firstNestedSpeech != null) {
                missingId = R.id.historyRecyclerView;
                RecyclerView historyRecyclerView = view.findViewById(R.id.historyRecyclerView);
                if (historyRecyclerView != null) {
                    missingId = R.id.languageLayoutVoice;
                    // Fetched as a plain View because it is handed on whole to the nested bind
                    // rather than stored.
                    View languageLayoutView = view.findViewById(R.id.languageLayoutVoice);
                    if (languageLayoutView != null) {
                        // LanguageLayoutBinding.bind throws its own NullPointerException naming an
                        // inner id, such as R.id.languages1, if a child of this subtree is
                        // missing. It throws ClassCastException if the subtree's root is not a
                        // LinearLayout. missingId here only covers languageLayoutVoice itself
                        // being absent.
                        LanguageLayoutBinding languageLayout = LanguageLayoutBinding.bind(languageLayoutView);
                        missingId = R.id.mainNestedScroll;
                        NestedScrollView mainNestedScroll = view.findViewById(R.id.mainNestedScroll);
                        if (mainNestedScroll != null) {
                            missingId = R.id.myViewSpeech;
                            View myViewSpeech = view.findViewById(R.id.myViewSpeech);
                            if (myViewSpeech != null) {
                                missingId = R.id.native_layout;
                                View nativeLayout = view.findViewById(R.id.native_layout);
                                if (nativeLayout != null) {
                                    missingId = R.id.relativeLayout;
                                    RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
                                    if (relativeLayout != null) {
                                        missingId = R.id.resultLayoutSpeech;
                                        // Several ids differ from their field names:
                                        // resultLayoutSpeech to resultLayout, secondNestedSpeech
                                        // to secondNestedScroll, sourceLanguageSpeech to
                                        // sourceLanguage. Only these lookups fix the mapping.
                                        RelativeLayout resultLayout = view.findViewById(R.id.resultLayoutSpeech);
                                        if (resultLayout != null) {
                                            missingId = R.id.secondNestedSpeech;
                                            NestedScrollView secondNestedScroll = view.findViewById(R.id.secondNestedSpeech);
                                            if (secondNestedScroll != null) {
                                                missingId = R.id.shimmerEffect;
                                                // The generic result of findViewById is cast at this
                                                // assignment. A view with this id but of another
                                                // class therefore throws ClassCastException rather
                                                // than being reported missing.
                                                ShimmerFrameLayout shimmerEffect = view.findViewById(R.id.shimmerEffect);
                                                if (shimmerEffect != null) {
                                                    missingId = R.id.shimmer_native;
                                                    View shimmerNative = view.findViewById(R.id.shimmer_native);
                                                    if (shimmerNative != null) {
                                                        missingId = R.id.sourceLangImg;
                                                        ImageView sourceLangImg = view.findViewById(R.id.sourceLangImg);
                                                        if (sourceLangImg != null) {
                                                            missingId = R.id.sourceLanguageSpeech;
                                                            TextView sourceLanguage = view.findViewById(R.id.sourceLanguageSpeech);
                                                            if (sourceLanguage != null) {
                                                                missingId = R.id.sourceLanguageTextSpeech;
                                                                TextView sourceLanguageText = view.findViewById(R.id.sourceLanguageTextSpeech);
                                                                if (sourceLanguageText != null) {
                                                                    missingId = R.id.targetLangImg;
                                                                    ImageView targetLangImg = view.findViewById(R.id.targetLangImg);
                                                                    if (targetLangImg != null) {
                                                                        missingId = R.id.targetLanguageSpeech;
                                                                        TextView targetLanguage = view.findViewById(R.id.targetLanguageSpeech);
                                                                        if (targetLanguage != null) {
                                                                            missingId = R.id.textView1;
                                                                            TextView textView1 = view.findViewById(R.id.textView1);
                                                                            if (textView1 != null) {
                                                                                missingId = R.id.voiceSecondImg;
                                                                                LinearLayout voiceSecondImg = view.findViewById(R.id.voiceSecondImg);
                                                                                if (voiceSecondImg != null) {
                                                                                    missingId = R.id.voiceTranslatorLayout;
                                                                                    RelativeLayout voiceTranslatorLayout = view.findViewById(R.id.voiceTranslatorLayout);
                                                                                    if (voiceTranslatorLayout != null) {
                                                                                        // The cast of the root throws ClassCastException if
                                                                                        // the layout's root is not a RelativeLayout, even
                                                                                        // though every child was found.
                                                                                        return new VoiceTranslateBinding((RelativeLayout) view, backImgVoice, firstNestedSpeech, historyRecyclerView, languageLayout, mainNestedScroll, myViewSpeech, nativeLayout, relativeLayout, resultLayout, secondNestedScroll, shimmerEffect, shimmerNative, sourceLangImg, sourceLanguage, sourceLanguageText, targetLangImg, targetLanguage, textView1, voiceSecondImg, voiceTranslatorLayout);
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
        // Worked case: with backImgVoice and firstNestedSpeech present but historyRecyclerView
        // absent, missingId is R.id.historyRecyclerView when the chain falls through. The
        // remaining seventeen lookups, including the nested language layout, are never attempted.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
