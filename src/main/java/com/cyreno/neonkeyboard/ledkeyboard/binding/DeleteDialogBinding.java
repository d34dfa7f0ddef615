/*
 * Gives typed access to the views of the delete_dialog layout, found once by id so callers need
 * not search for them again. Both inflate overloads build the layout and hand its root to bind.
 * bind checks the five required children in a fixed order and throws a NullPointerException naming
 * the first one that is absent. The root itself must be a ConstraintLayout, since bind casts it
 * before building the binding.
 */
package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyreno.neonkeyboard.ledkeyboard.R;

public final class DeleteDialogBinding {
    public final ConstraintLayout constraintLayoutDelete;
    public final LinearLayout linearLayoutDelete;
    /**
     * Holds the same view that was passed to bind. It stays private and is returned by getRoot,
     * while the child views are public fields.
     */
    private final ConstraintLayout rootView;
    public final ImageView textViewDelete;
    public final ImageView textViewYesDelete;
    public final ImageView upperImage;

    private DeleteDialogBinding(ConstraintLayout rootView, ConstraintLayout constraintLayoutDelete, ImageView upperImage, LinearLayout linearLayoutDelete, ImageView textViewDelete, ImageView textViewYesDelete) {
        this.rootView = rootView;
        this.constraintLayoutDelete = constraintLayoutDelete;
        this.upperImage = upperImage;
        this.linearLayoutDelete = linearLayoutDelete;
        this.textViewDelete = textViewDelete;
        this.textViewYesDelete = textViewYesDelete;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DeleteDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the layout's root params are not resolved against any container, and
        // since attachToParent is false nothing is added anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static DeleteDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. When attachToParent is true, viewGroup must be non-null so
        // the view can be added.
        View root = layoutInflater.inflate(R.layout.delete_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DeleteDialogBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.constraintLayoutDelete;
        ConstraintLayout constraintLayoutDelete = view.findViewById(R.id.constraintLayoutDelete);
        if (constraintLayoutDelete != null) {
            missingId = R.id.imageView_upper;
            ImageView upperImage = view.findViewById(R.id.imageView_upper);
            if (upperImage != null) {
                missingId = R.id.linearLayoutDelete;
                LinearLayout linearLayoutDelete = view.findViewById(R.id.linearLayoutDelete);
                if (linearLayoutDelete != null) {
                    missingId = R.id.textViewDelete;
                    ImageView textViewDelete = view.findViewById(R.id.textViewDelete);
                    if (textViewDelete != null) {
                        missingId = R.id.textViewYesDelete;
                        ImageView textViewYesDelete = view.findViewById(R.id.textViewYesDelete);
                        if (textViewYesDelete != null) {
                            // Reached only when all five lookups found a view. The cast throws
                            // ClassCastException if the root is not a ConstraintLayout.
                            return new DeleteDialogBinding((ConstraintLayout) view, constraintLayoutDelete, upperImage, linearLayoutDelete, textViewDelete, textViewYesDelete);
                        }
                    }
                }
            }
        }
        // missingId still holds the id set just before the failed lookup. For example, if
        // textViewDelete is absent it is R.id.textViewDelete, and the lookup for textViewYesDelete
        // never runs.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
