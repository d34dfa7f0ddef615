/*
 * Inflates or wraps the progress_dialog layout and keeps typed references to its ConstraintLayout
 * root and five child views. Both inflate overloads end in bind, which looks up each child by id.
 * bind either returns a binding whose fields are all non-null or throws, so no caller holds a
 * partly filled binding.
 */
package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyreno.neonkeyboard.ledkeyboard.R;

public final class ProgressDialogBinding {
    public final ConstraintLayout constraintLayoutProgress;
    public final ImageView imageViewProgress;
    public final LinearLayout linearLayout;
    /**
     * Kept private and exposed through getRoot. It is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ProgressBar splashScreenProgressBar;
    public final ImageView translatingImg;

    private ProgressDialogBinding(ConstraintLayout rootView, ConstraintLayout constraintLayoutProgress, ImageView imageViewProgress, LinearLayout linearLayout, ProgressBar splashScreenProgressBar, ImageView translatingImg) {
        this.rootView = rootView;
        this.constraintLayoutProgress = constraintLayoutProgress;
        this.imageViewProgress = imageViewProgress;
        this.linearLayout = linearLayout;
        this.splashScreenProgressBar = splashScreenProgressBar;
        this.translatingImg = translatingImg;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProgressDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater has no parent to build LayoutParams from, so layout size
        // attributes on the layout's root element take effect only once the view is added to a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    public static ProgressDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach. With attachToRoot true it would return the
        // parent instead of the layout root, and bind needs the root. A non-null viewGroup still
        // lets the inflater create matching LayoutParams.
        View root = layoutInflater.inflate(R.layout.progress_dialog, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws; null is
        // acceptable only with attachToParent false.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ProgressDialogBinding bind(View view) {
        // missingId holds the id of the view being looked up, so the exception below names the
        // first missing one in this order.
        int missingId = R.id.constraintLayoutprogress;
        ConstraintLayout constraintLayoutProgress = view.findViewById(R.id.constraintLayoutprogress);
        if (constraintLayoutProgress != null) {
            missingId = R.id.imageViewProgress;
            ImageView imageViewProgress = view.findViewById(R.id.imageViewProgress);
            if (imageViewProgress != null) {
                missingId = R.id.linearLayout;
                LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
                if (linearLayout != null) {
                    missingId = R.id.splash_screen_progress_bar;
                    ProgressBar splashScreenProgressBar = view.findViewById(R.id.splash_screen_progress_bar);
                    if (splashScreenProgressBar != null) {
                        missingId = R.id.translatingImg;
                        ImageView translatingImg = view.findViewById(R.id.translatingImg);
                        if (translatingImg != null) {
                            // This cast runs only after every lookup succeeds. A root that is not
                            // a ConstraintLayout fails here with ClassCastException, not with the
                            // NullPointerException below.
                            return new ProgressDialogBinding((ConstraintLayout) view, constraintLayoutProgress, imageViewProgress, linearLayout, splashScreenProgressBar, translatingImg);
                        }
                    }
                }
            }
        }
        // For example, if only the progress bar is absent, missingId holds
        // R.id.splash_screen_progress_bar and the message ends with that id's full package:id/name
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
