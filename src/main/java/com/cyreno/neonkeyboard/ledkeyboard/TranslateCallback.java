package com.cyreno.neonkeyboard.ledkeyboard;

import com.mannan.translateapi.TranslateAPI;

import es.dmoral.toasty.Toasty;

/**
 * Result handler for the first translation. On success it drives the progress animation, and the
 * results are shown when the bar reaches 105.
 */
class TranslateCallback implements TranslateAPI.TranslateListener {

    final TranslateClickListener clickListener;
    final String inputText;

    TranslateCallback(TranslateClickListener translateClickListener, String str) {
        this.clickListener = translateClickListener;
        this.inputText = str;
    }

    @Override
    public void onFailure(String str) {
        String sName = "onClick onFailure: " + str;
        // Stops a pending updater before closing the dialog.
        clickListener.activity.handler.removeCallbacks(clickListener.activity.progressRunnable);
        clickListener.activity.progressDialog.dismiss();
        Toasty.error(clickListener.activity.getApplicationContext(), "Some Error raised.", 0).show();
    }

    @Override
    public void onSuccess(String str) {
        String sName = "onClick onSuccess else : " + str;

        // Does not reset progress, so it counts up from the field's starting value of 0.
        new Thread(new ProgressTicker(this, str)).start();
    }

}
