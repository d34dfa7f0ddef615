/*
 * Binds one langauges_list_item row, a LinearLayout whose required TextView is looked up once by
 * id. inflate creates the row under the given parent, and bind throws a NullPointerException
 * naming that id if the text view is absent.
 */
package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreno.neonkeyboard.ledkeyboard.R;

public final class LanguagesListItemBinding {
    /**
     * Same view as rootView, because bind assigns both from the root.
     */
    public final LinearLayout container;
    private final LinearLayout rootView;
    public final TextView selectLanguageText;

    private LanguagesListItemBinding(LinearLayout rootView, LinearLayout container, TextView selectLanguageText) {
        this.rootView = rootView;
        this.container = container;
        this.selectLanguageText = selectLanguageText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * There is no overload without a parent. With attachToParent true, viewGroup must be non-null.
     */
    public static LanguagesListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent lets the row's root layout params be resolved against it.
        // attachToRoot false leaves adding the view to the attachToParent branch or to the caller.
        View root = layoutInflater.inflate(R.layout.langauges_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static LanguagesListItemBinding bind(View view) {
        // Throws ClassCastException here if the row's root is not a LinearLayout.
        LinearLayout container = (LinearLayout) view;
        TextView selectLanguageText = view.findViewById(R.id.selectLanText);
        if (selectLanguageText == null) {
            String resourceName = view.getResources().getResourceName(R.id.selectLanText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LanguagesListItemBinding((LinearLayout) view, container, selectLanguageText);
    }
}
