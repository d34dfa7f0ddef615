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

/**
 * Holds the views of activity_translator_main. Instances are built through bind, which fails on
 * the first required view it cannot find.
 */
public final class TranslatorMainBinding {
    public final ImageView BtnTextTranslator;
    public final ImageView BtnVoiceTranslator;
    public final FrameLayout adViewContainer;
    public final ImageView backImg;
    public final ImageView imgProxy;
    public final LinearLayout layADs;
    public final LinearLayout ll1;
    private final ConstraintLayout rootView;
    public final RelativeLayout topTitleLayout;

    private TranslatorMainBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, FrameLayout frameLayout, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout) {
        this.rootView = constraintLayout;
        this.BtnTextTranslator = imageView;
        this.BtnVoiceTranslator = imageView2;
        this.adViewContainer = frameLayout;
        this.backImg = imageView3;
        this.imgProxy = imageView4;
        this.layADs = linearLayout;
        this.ll1 = linearLayout2;
        this.topTitleLayout = relativeLayout;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TranslatorMainBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static TranslatorMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false. When z is true the view is added by hand, so viewGroup
        // must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_translator_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast to ConstraintLayout and each child to its field's type. A type change in
     * the layout throws ClassCastException.
     */
    public static TranslatorMainBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.BtnTextTranslator;
        // Views are checked in field order. missingId is advanced before each lookup so the error
        // names the first one not found.
        ImageView imageView = (ImageView) view.findViewById(R.id.BtnTextTranslator);
        if (imageView != null) {
            missingId = R.id.BtnVoiceTranslator;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.BtnVoiceTranslator);
            if (imageView2 != null) {
                missingId = R.id.ad_view_container;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.ad_view_container);
                if (frameLayout != null) {
                    missingId = R.id.backImg;
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.backImg);
                    if (imageView3 != null) {
                        missingId = R.id.imgProxy;
                        ImageView imageView4 = (ImageView) view.findViewById(R.id.imgProxy);
                        if (imageView4 != null) {
                            missingId = R.id.layADs;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layADs);
                            if (linearLayout != null) {
                                missingId = R.id.ll1;
                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll1);
                                if (linearLayout2 != null) {
                                    missingId = R.id.topTitleLayout;
                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.topTitleLayout);
                                    if (relativeLayout != null) {
                                        return new TranslatorMainBinding((ConstraintLayout) view, imageView, imageView2, frameLayout, imageView3, imageView4, linearLayout, linearLayout2, relativeLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The resource name in the message has the form package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
