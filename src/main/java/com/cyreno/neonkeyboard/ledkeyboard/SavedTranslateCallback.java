/*
 * Handles the result of translating the second box. A failure dismisses the progress dialog and
 * shows an error toast; a success starts a SavedProgressTicker thread that carries the
 * translation.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.os.Handler;
import android.widget.Toast;

import com.mannan.translateapi.TranslateAPI;

import es.dmoral.toasty.Toasty;

class SavedTranslateCallback implements TranslateAPI.TranslateListener {

    final TranslateClickListener clickListener;
    final String inputText;

    SavedTranslateCallback(TranslateClickListener clickListener, String inputText) {
        this.clickListener = clickListener;
        this.inputText = inputText;
    }

    @Override
    public void onFailure(String error) {
        clickListener.activity.progressDialog.dismiss();
        Toasty.error(clickListener.activity.getApplicationContext(), "Some Error raised.", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(String translation) {
        // Handler() binds to the Looper of the thread calling onSuccess, so the updaters run
        // there.
        clickListener.activity.handler = new Handler();

        // The reset is needed because the first pass left progress at 105, where the ticker loop
        // would not run.
        clickListener.activity.progress = 0;
        new Thread(new SavedProgressTicker(this, translation)).start();


    }

}
