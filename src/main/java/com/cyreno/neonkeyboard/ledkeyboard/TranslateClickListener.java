package com.cyreno.neonkeyboard.ledkeyboard;

import android.os.SystemClock;
import android.view.View;

import com.mannan.translateapi.TranslateAPI;

import es.dmoral.toasty.Toasty;

/**
 * Translate button handler. It reaches the activity through the stored reference, and the
 * callbacks reach it through this listener.
 */
class TranslateClickListener implements View.OnClickListener {

    final Text_TranslatorActivity activity;

    TranslateClickListener(Text_TranslatorActivity text_translatorActivity) {
        this.activity = text_translatorActivity;
    }

    @Override
    public void onClick(View view) {
        // Shares the debounce window with the language pickers and back press.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < activity.clickIntervalMs) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // Both codes are rebuilt from the visible labels on every tap, so a code left over from a
        // dialog pick is replaced.
        activity.resolveSourceLanguage();
        activity.resolveTargetLanguage();
        // Before the first success, text comes from textToTranslate. After it, text comes from
        // textToTranslateSecond, with a separate callback.
        if (!activity.translated) {
            String string = activity.binding.textToTranslate.getText().toString().trim();
            if (activity.isNetworkAvailable()) {
                // Empty or whitespace-only input never shows the progress dialog.
                if (!string.isEmpty()) {

                    activity.showProgressDialog();

                    new TranslateAPI(activity.sourceLangCode, activity.targetLangCode, string).setTranslateListener(new TranslateCallback(this, string));
                } else {
                    Toasty.info(activity, "Please enter text", 0).show();
                }

            } else {
                Toasty.info(activity, "Check network", 0).show();
            }
        } else {

            String str2 = activity.binding.textToTranslateSecond.getText().toString().trim();
            if (activity.isNetworkAvailable()) {
                if (!str2.isEmpty()) {
                    activity.showProgressDialog();
                    new TranslateAPI(activity.sourceLangCode, activity.targetLangCode, str2).setTranslateListener(new SavedTranslateCallback(this, str2));
                } else {
                    Toasty.info(activity, "Please enter text", 0).show();
                }

            } else {
                Toasty.info(activity, "Check network", 0).show();
            }
        }
    }

}
