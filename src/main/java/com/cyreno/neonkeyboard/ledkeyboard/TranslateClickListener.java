/*
 * Handles taps on the translate button. After the debounce shared through activity.lastClickTime,
 * it turns both language labels into codes and sends the text to TranslateAPI. The translated flag
 * picks the input and the callback: the first box with TranslateCallback, or the second box with
 * SavedTranslateCallback. No connected Wi-Fi or mobile network, or empty trimmed text, ends the
 * tap with an info toast and no request.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.mannan.translateapi.TranslateAPI;

import es.dmoral.toasty.Toasty;

class TranslateClickListener implements View.OnClickListener {

    final Text_TranslatorActivity activity;

    TranslateClickListener(Text_TranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < activity.clickIntervalMs) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // Resolving runs before the checks, so the codes are rewritten from the labels on every
        // accepted tap.
        activity.resolveSourceLanguage();
        activity.resolveTargetLanguage();
        if (!activity.translated) {
            String text = activity.binding.textToTranslate.getText().toString().trim();
            if (activity.isNetworkAvailable()) {
                if (!text.isEmpty()) {

                    // This must come before the request: the callbacks dismiss progressDialog and
                    // the updaters write into progressBinding.
                    activity.showProgressDialog();

                    new TranslateAPI(activity.sourceLangCode, activity.targetLangCode, text).setTranslateListener(new TranslateCallback(this, text));
                } else {
                    Toasty.info(activity, "Please enter text", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toasty.info(activity, "Check network", Toast.LENGTH_SHORT).show();
            }
        } else {

            String secondText = activity.binding.textToTranslateSecond.getText().toString().trim();
            if (activity.isNetworkAvailable()) {
                if (!secondText.isEmpty()) {
                    activity.showProgressDialog();
                    new TranslateAPI(activity.sourceLangCode, activity.targetLangCode, secondText).setTranslateListener(new SavedTranslateCallback(this, secondText));
                } else {
                    Toasty.info(activity, "Please enter text", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toasty.info(activity, "Check network", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
