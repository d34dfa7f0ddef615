/*
 * Binds the language_first_dialog layout, whose root is a LinearLayout holding one required
 * RecyclerView. inflate builds the layout, and bind checks for that list and throws a
 * NullPointerException with its resource name if it is absent.
 */
package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.neonkeyboard.ledkeyboard.R;

public final class LanguageFirstDialogBinding {
    /**
     * Same object as rootView, because bind fills both from one cast of the root view.
     */
    public final LinearLayout container;
    public final RecyclerView firstRecyclerView;
    private final LinearLayout rootView;

    private LanguageFirstDialogBinding(LinearLayout rootView, LinearLayout container, RecyclerView firstRecyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.firstRecyclerView = firstRecyclerView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LanguageFirstDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout params are not resolved against a container and
        // the view is not attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false. A true attachToParent adds the view by hand and needs a
     * non-null viewGroup.
     */
    public static LanguageFirstDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.language_first_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static LanguageFirstDialogBinding bind(View view) {
        // The cast throws ClassCastException before any lookup if the root is not a LinearLayout.
        LinearLayout container = (LinearLayout) view;
        RecyclerView firstRecyclerView = view.findViewById(R.id.firstRecyclerview);
        if (firstRecyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.firstRecyclerview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LanguageFirstDialogBinding((LinearLayout) view, container, firstRecyclerView);
    }
}
