package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyreno.neonkeyboard.ledkeyboard.R;

/**
 * Typed holder for speech_history_item. Build it only through bind or inflate, which guarantee
 * every field is non-null.
 */
public final class SpeechHistoryItemBinding {
    public final ImageView copyImg;
    public final ImageView deleteImg;
    public final TextView firstLangName;
    public final TextView firstLangText;
    public final View historyView;
    public final LinearLayout historyOperation;
    public final RelativeLayout mainHistoryItem;
    public final TextView secondLangName;
    public final TextView secondLangText;
    public final ImageView shareImg;
    private final LinearLayout rootView;

    /**
     * Arguments are positional and do not follow field declaration order: historyOperation comes
     * second, right after the root.
     */
    private SpeechHistoryItemBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, View view, RelativeLayout relativeLayout, TextView textView3, TextView textView4, ImageView imageView3) {
        this.rootView = linearLayout;
        this.historyOperation = linearLayout2;
        this.copyImg = imageView;
        this.deleteImg = imageView2;
        this.firstLangName = textView;
        this.firstLangText = textView2;
        this.historyView = view;
        this.mainHistoryItem = relativeLayout;
        this.secondLangName = textView3;
        this.secondLangText = textView4;
        this.shareImg = imageView3;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * There is no parent-less overload here. viewGroup may be null only when z is false, since
     * with z true addView is called on it.
     */
    public static SpeechHistoryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.speech_history_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SpeechHistoryItemBinding bind(View view) {
        // Lookups run in a fixed order and i is updated before each one. When several ids are
        // missing, only the first in this order is reported.
        int i = R.id.HistoryOperation;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.HistoryOperation);
        if (linearLayout != null) {
            i = R.id.copyImg;
            ImageView imageView = (ImageView) view.findViewById(R.id.copyImg);
            if (imageView != null) {
                i = R.id.deleteImg;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.deleteImg);
                if (imageView2 != null) {
                    i = R.id.firstLangName;
                    TextView textView = (TextView) view.findViewById(R.id.firstLangName);
                    if (textView != null) {
                        i = R.id.firstLangText;
                        TextView textView2 = (TextView) view.findViewById(R.id.firstLangText);
                        if (textView2 != null) {
                            i = R.id.historyView;
                            // historyView is kept as a plain View, so any widget type under that
                            // id passes without a cast.
                            View findChildViewById = view.findViewById(R.id.historyView);
                            if (findChildViewById != null) {
                                i = R.id.mainHistoryItem;
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.mainHistoryItem);
                                if (relativeLayout != null) {
                                    i = R.id.secondLangName;
                                    TextView textView3 = (TextView) view.findViewById(R.id.secondLangName);
                                    if (textView3 != null) {
                                        i = R.id.secondLangText;
                                        TextView textView4 = (TextView) view.findViewById(R.id.secondLangText);
                                        if (textView4 != null) {
                                            i = R.id.shareImg;
                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.shareImg);
                                            if (imageView3 != null) {
                                                // The root cast to LinearLayout is unchecked. A
                                                // different root type throws ClassCastException
                                                // instead of the missing-view error.
                                                return new SpeechHistoryItemBinding((LinearLayout) view, linearLayout, imageView, imageView2, textView, textView2, findChildViewById, relativeLayout, textView3, textView4, imageView3);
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
        // getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
