/*
 * Binds the language_second_dialog layout, a LinearLayout root with one required RecyclerView.
 * inflate builds the layout, and bind confirms that list exists, throwing a NullPointerException
 * that names its resource when it does not.
 */
package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.neonkeyboard.ledkeyboard.R;

public final class LanguageSecondDialogBinding {
    /**
     * Refers to the same view as rootView, since bind fills both from one cast of the root.
     */
    public final LinearLayout container;
    public final RecyclerView secondRecyclerView;
    private final LinearLayout rootView;

    private LanguageSecondDialogBinding(LinearLayout rootView, LinearLayout container, RecyclerView secondRecyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.secondRecyclerView = secondRecyclerView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LanguageSecondDialogBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no container supplies layout params, and the new view is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false. With attachToParent true the view is added afterwards, which
     * needs a non-null viewGroup.
     */
    public static LanguageSecondDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.language_second_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static LanguageSecondDialogBinding bind(View view) {
        // Throws ClassCastException right away when the root is not a LinearLayout, before the
        // RecyclerView lookup.
        LinearLayout container = (LinearLayout) view;
        RecyclerView secondRecyclerView = view.findViewById(R.id.secondRecyclerview);
        if (secondRecyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.secondRecyclerview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LanguageSecondDialogBinding((LinearLayout) view, container, secondRecyclerView);
    }
}
