package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyreno.neonkeyboard.ledkeyboard.R;

/**
 * Holds the views of delete_dialog. The root and constraintLayoutDelete are separate
 * ConstraintLayouts.
 */
public final class DeleteDialogBinding {
    public final ConstraintLayout constraintLayoutDelete;
    public final LinearLayout linearLayoutDelete;
    private final ConstraintLayout rootView;
    public final ImageView textViewDelete;
    public final ImageView textViewYesDelete;
    public final ImageView upperImage;

    /**
     * upperImage is the third argument even though it is declared last among the fields. bind
     * passes views in this order.
     */
    private DeleteDialogBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.constraintLayoutDelete = constraintLayout2;
        this.upperImage = imageView;
        this.linearLayoutDelete = linearLayout;
        this.textViewDelete = imageView2;
        this.textViewYesDelete = imageView3;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DeleteDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static DeleteDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false. When z is true, viewGroup must be non-null so the view can
        // be added.
        View inflate = layoutInflater.inflate(R.layout.delete_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DeleteDialogBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.constraintLayoutDelete;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayoutDelete);
        if (constraintLayout != null) {
            // The id imageView_upper fills the field upperImage.
            missingId = R.id.imageView_upper;
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView_upper);
            if (imageView != null) {
                missingId = R.id.linearLayoutDelete;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayoutDelete);
                if (linearLayout != null) {
                    missingId = R.id.textViewDelete;
                    // Both textViewDelete and textViewYesDelete are cast to ImageView, so the
                    // layout must declare image views for these ids.
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.textViewDelete);
                    if (imageView2 != null) {
                        missingId = R.id.textViewYesDelete;
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.textViewYesDelete);
                        if (imageView3 != null) {
                            return new DeleteDialogBinding((ConstraintLayout) view, constraintLayout, imageView, linearLayout, imageView2, imageView3);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
