/*
 * Wraps the speech_history_item layout and exposes its LinearLayout root plus ten child views as
 * public final fields. inflate creates the view, optionally adds it to a parent, and hands it to
 * bind. bind resolves every child by id. It either builds the binding with every reference
 * non-null or throws NullPointerException naming the first absent id. getRoot returns the same
 * view that bind received.
 */
package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyreno.neonkeyboard.ledkeyboard.R;

public final class SpeechHistoryItemBinding {
    public final ImageView copyImg;
    public final ImageView deleteImg;
    public final TextView firstLangName;
    public final TextView firstLangText;
    /**
     * Typed as plain View, so bind only checks that a view with this id exists, whatever its
     * class.
     */
    public final View historyView;
    public final LinearLayout historyOperation;
    public final RelativeLayout mainHistoryItem;
    public final TextView secondLangName;
    public final TextView secondLangText;
    public final ImageView shareImg;
    /**
     * The same object passed to bind, cast to LinearLayout. It is reached only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Arguments are positional, and historyOperation comes second here although it is the sixth
     * public field declared. Three ImageView and four TextView parameters share types, so a
     * swapped argument still compiles but binds the wrong view.
     */
    private SpeechHistoryItemBinding(LinearLayout rootView, LinearLayout historyOperation, ImageView copyImg, ImageView deleteImg, TextView firstLangName, TextView firstLangText, View historyView, RelativeLayout mainHistoryItem, TextView secondLangName, TextView secondLangText, ImageView shareImg) {
        this.rootView = rootView;
        this.historyOperation = historyOperation;
        this.copyImg = copyImg;
        this.deleteImg = deleteImg;
        this.firstLangName = firstLangName;
        this.firstLangText = firstLangText;
        this.historyView = historyView;
        this.mainHistoryItem = mainHistoryItem;
        this.secondLangName = secondLangName;
        this.secondLangText = secondLangText;
        this.shareImg = shareImg;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * There is no parent-less overload here. viewGroup may be null only when attachToParent is
     * false, since with attachToParent true addView is called on it.
     */
    public static SpeechHistoryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is left to the explicit addView below, so inflate returns the layout root
        // rather than the parent. viewGroup is still passed so the inflater can create
        // LayoutParams for that root.
        View root = layoutInflater.inflate(R.layout.speech_history_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static SpeechHistoryItemBinding bind(View view) {
        // Lookups run in a fixed order and missingId is updated before each one. When several ids
        // are missing, only the first in this order is reported.
        int missingId = R.id.HistoryOperation;
        // findViewById matches the passed view itself as well as all its descendants, so any id
        // anywhere in the inflated tree is found.
        LinearLayout historyOperation = view.findViewById(R.id.HistoryOperation);
        if (historyOperation != null) {
            missingId = R.id.copyImg;
            ImageView copyImg = view.findViewById(R.id.copyImg);
            if (copyImg != null) {
                missingId = R.id.deleteImg;
                ImageView deleteImg = view.findViewById(R.id.deleteImg);
                if (deleteImg != null) {
                    missingId = R.id.firstLangName;
                    TextView firstLangName = view.findViewById(R.id.firstLangName);
                    if (firstLangName != null) {
                        missingId = R.id.firstLangText;
                        TextView firstLangText = view.findViewById(R.id.firstLangText);
                        if (firstLangText != null) {
                            missingId = R.id.historyView;
                            View historyView = view.findViewById(R.id.historyView);
                            if (historyView != null) {
                                missingId = R.id.mainHistoryItem;
                                RelativeLayout mainHistoryItem = view.findViewById(R.id.mainHistoryItem);
                                if (mainHistoryItem != null) {
                                    missingId = R.id.secondLangName;
                                    TextView secondLangName = view.findViewById(R.id.secondLangName);
                                    if (secondLangName != null) {
                                        missingId = R.id.secondLangText;
                                        TextView secondLangText = view.findViewById(R.id.secondLangText);
                                        if (secondLangText != null) {
                                            missingId = R.id.shareImg;
                                            ImageView shareImg = view.findViewById(R.id.shareImg);
                                            if (shareImg != null) {
                                                // The cast to LinearLayout runs only after all ten
                                                // lookups succeed. A different root class throws
                                                // ClassCastException here instead of the
                                                // missing-view error.
                                                return new SpeechHistoryItemBinding((LinearLayout) view, historyOperation, copyImg, deleteImg, firstLangName, firstLangText, historyView, mainHistoryItem, secondLangName, secondLangText, shareImg);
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
        // For example, if only shareImg is absent, the nine earlier lookups succeed, missingId is
        // R.id.shareImg, and its full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
