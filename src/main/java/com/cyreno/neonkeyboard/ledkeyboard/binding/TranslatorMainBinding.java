/*
 * Holds typed references to the views of the activity_translator_main layout, whose root is a
 * ConstraintLayout. The inflate overloads build that layout and pass its root to bind. bind checks
 * eight required children one after another and stops at the first one absent, throwing a
 * NullPointerException with its resource name. Each field is assigned once, so a binding never
 * holds a null view.
 */
package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyreno.neonkeyboard.ledkeyboard.R;

public final class TranslatorMainBinding {
    public final ImageView BtnTextTranslator;
    public final ImageView BtnVoiceTranslator;
    public final FrameLayout adViewContainer;
    public final ImageView backImg;
    public final ImageView imgProxy;
    public final LinearLayout layADs;
    public final LinearLayout ll1;
    /**
     * The root passed to bind, cast to ConstraintLayout and reachable only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final RelativeLayout topTitleLayout;

    /**
     * Several parameters share a type: four ImageViews and two LinearLayouts. An argument swapped
     * in the call in bind would still compile and silently wire the wrong view, so the order here
     * and there must match.
     */
    private TranslatorMainBinding(ConstraintLayout rootView, ImageView BtnTextTranslator, ImageView BtnVoiceTranslator, FrameLayout adViewContainer, ImageView backImg, ImageView imgProxy, LinearLayout layADs, LinearLayout ll1, RelativeLayout topTitleLayout) {
        this.rootView = rootView;
        this.BtnTextTranslator = BtnTextTranslator;
        this.BtnVoiceTranslator = BtnVoiceTranslator;
        this.adViewContainer = adViewContainer;
        this.backImg = backImg;
        this.imgProxy = imgProxy;
        this.layADs = layADs;
        this.ll1 = ll1;
        this.topTitleLayout = topTitleLayout;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TranslatorMainBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static TranslatorMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. When attachToParent is true the view is added by hand, so
        // viewGroup must then be non-null.
        View root = layoutInflater.inflate(R.layout.activity_translator_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static TranslatorMainBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.BtnTextTranslator;
        ImageView BtnTextTranslator = view.findViewById(R.id.BtnTextTranslator);
        if (BtnTextTranslator != null) {
            missingId = R.id.BtnVoiceTranslator;
            ImageView BtnVoiceTranslator = view.findViewById(R.id.BtnVoiceTranslator);
            if (BtnVoiceTranslator != null) {
                // The resource id ad_view_container uses underscores while the field is
                // adViewContainer; only this lookup records the pairing.
                missingId = R.id.ad_view_container;
                FrameLayout adViewContainer = view.findViewById(R.id.ad_view_container);
                if (adViewContainer != null) {
                    missingId = R.id.backImg;
                    ImageView backImg = view.findViewById(R.id.backImg);
                    if (backImg != null) {
                        missingId = R.id.imgProxy;
                        ImageView imgProxy = view.findViewById(R.id.imgProxy);
                        if (imgProxy != null) {
                            missingId = R.id.layADs;
                            LinearLayout layADs = view.findViewById(R.id.layADs);
                            if (layADs != null) {
                                missingId = R.id.ll1;
                                LinearLayout ll1 = view.findViewById(R.id.ll1);
                                if (ll1 != null) {
                                    missingId = R.id.topTitleLayout;
                                    RelativeLayout topTitleLayout = view.findViewById(R.id.topTitleLayout);
                                    if (topTitleLayout != null) {
                                        // Runs only after all eight lookups succeed. A root that
                                        // is not a ConstraintLayout throws ClassCastException
                                        // here.
                                        return new TranslatorMainBinding((ConstraintLayout) view, BtnTextTranslator, BtnVoiceTranslator, adViewContainer, backImg, imgProxy, layADs, ll1, topTitleLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if imgProxy is absent, missingId was last set to R.id.imgProxy, so the
        // message names that resource. layADs, ll1 and topTitleLayout are never looked up.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
