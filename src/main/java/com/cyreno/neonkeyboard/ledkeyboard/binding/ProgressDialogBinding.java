package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyreno.neonkeyboard.ledkeyboard.R;

/**
 * Typed holder for the views of progress_dialog. Every field is non-null once built through bind,
 * which throws rather than return a partial binding.
 */
public final class ProgressDialogBinding {
    public final ConstraintLayout constraintLayoutProgress;
    public final ImageView imageViewProgress;
    public final LinearLayout linearLayout;
    private final ConstraintLayout rootView;
    public final ProgressBar splashScreenProgressBar;
    public final ImageView translatingImg;

    private ProgressDialogBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.constraintLayoutProgress = constraintLayout2;
        this.imageViewProgress = imageView;
        this.linearLayout = linearLayout;
        this.splashScreenProgressBar = progressBar;
        this.translatingImg = imageView2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is never
     * attached.
     */
    public static ProgressDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ProgressDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, the returned view is the inflated root itself. Attaching, if
        // asked for, happens separately below.
        View inflate = layoutInflater.inflate(R.layout.progress_dialog, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws; null is acceptable only
        // with z false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ProgressDialogBinding bind(View view) {
        // i holds the id of the view being looked up, so the exception below names the first
        // missing one in this order.
        int i = R.id.constraintLayoutprogress;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayoutprogress);
        if (constraintLayout != null) {
            i = R.id.imageViewProgress;
            ImageView imageView = (ImageView) view.findViewById(R.id.imageViewProgress);
            if (imageView != null) {
                i = R.id.linearLayout;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
                if (linearLayout != null) {
                    i = R.id.splash_screen_progress_bar;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.splash_screen_progress_bar);
                    if (progressBar != null) {
                        i = R.id.translatingImg;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.translatingImg);
                        if (imageView2 != null) {
                            // The root cast is unchecked, so a layout whose root is not a
                            // ConstraintLayout fails here with ClassCastException.
                            return new ProgressDialogBinding((ConstraintLayout) view, constraintLayout, imageView, linearLayout, progressBar, imageView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
