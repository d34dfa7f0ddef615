/*
 * Reuses FirstLanguageAdapter's rows and binding, adapting a SecondLanguageClickListener so that a
 * tap on a row calls its onClick with the row position.
 */
package lang.picker.ui.adapter;

import android.content.Context;

import com.cyreno.neonkeyboard.ledkeyboard.model.LanguageItem;

import java.util.ArrayList;

import lang.picker.ui.listener.SecondLanguageClickListener;

/**
 * The same list as FirstLanguageAdapter, reporting taps to a SecondLanguageClickListener.
 */
public class SecondLanguageAdapter extends FirstLanguageAdapter {

    public SecondLanguageAdapter(ArrayList<LanguageItem> languages, Context context, SecondLanguageClickListener listener) {
        super(languages, context, listener::onClick);
    }
}
