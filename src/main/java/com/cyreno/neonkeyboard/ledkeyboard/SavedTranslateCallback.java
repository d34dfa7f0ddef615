package com.cyreno.neonkeyboard.ledkeyboard;

import android.os.Handler;

import com.mannan.translateapi.TranslateAPI;

import es.dmoral.toasty.Toasty;

/**
 * Result handler for translations after the first. It resets progress and runs its own ticker.
 */
class SavedTranslateCallback implements TranslateAPI.TranslateListener {

    final TranslateClickListener clickListener;
    final String inputText;

    SavedTranslateCallback(TranslateClickListener translateClickListener, String str2) {
        this.clickListener = translateClickListener;
        this.inputText = str2;
    }

    @Override
    public void onFailure(String str) {
        String sName = "onClick onFailure: " + str;
        clickListener.activity.progressDialog.dismiss();
        Toasty.error(clickListener.activity.getApplicationContext(), "Some Error raised.", 0).show();

    }

    @Override
    public void onSuccess(String str) {
        String sName = "onClick onSuccess: " + str;

        // A new Handler binds to the looper of the thread running this callback. Later posts go
        // there, so that thread needs a looper.
        clickListener.activity.handler = new Handler();

        // The previous run left progress at 105. Without this reset the ticker loop would not run.
        clickListener.activity.progress = 0;
        new Thread(new SavedProgressTicker(this, str)).start();


    }

}
