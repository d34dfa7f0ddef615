/*
 * Handles the result of translating the first box. A failure withdraws the last posted updater,
 * dismisses the progress dialog and shows an error toast. A success starts a ProgressTicker thread
 * with the translation, counting from the current progress value, which this class does not reset.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.widget.Toast;

import com.mannan.translateapi.TranslateAPI;

import es.dmoral.toasty.Toasty;

class TranslateCallback implements TranslateAPI.TranslateListener {

    final TranslateClickListener clickListener;
    final String inputText;

    TranslateCallback(TranslateClickListener clickListener, String inputText) {
        this.clickListener = clickListener;
        this.inputText = inputText;
    }

    @Override
    public void onFailure(String error) {
        clickListener.activity.handler.removeCallbacks(clickListener.activity.progressRunnable);
        clickListener.activity.progressDialog.dismiss();
        Toasty.error(clickListener.activity.getApplicationContext(), "Some Error raised.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String translation) {
        new Thread(new ProgressTicker(this, translation)).start();
    }

}
