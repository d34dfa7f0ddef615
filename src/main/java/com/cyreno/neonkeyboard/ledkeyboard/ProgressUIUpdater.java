/*
 * Runs on the activity handler's looper for each step that ProgressTicker posts, copying the
 * shared progress into the dialog's bar. At 105 it swaps the input panel for the result panels,
 * fills them with the language labels, the first input text and the translation, and dismisses the
 * progress dialog.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.view.View;

class ProgressUIUpdater implements Runnable {
    final ProgressTicker ticker;

    ProgressUIUpdater(ProgressTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {
        ticker.callback.clickListener.activity.progressBinding.splashScreenProgressBar.setProgress(ticker.callback.clickListener.activity.progress);


        // Progress is read when this runs, not when it was posted, so any updater that runs after
        // the count reaches 105 takes this branch.
        if (ticker.callback.clickListener.activity.progress == 105) {

            ticker.callback.clickListener.activity.binding.sourceLanguage.setText(ticker.callback.clickListener.activity.binding.languageLayoutItem.firstLanguageText.getText().toString().trim());

            ticker.callback.clickListener.activity.binding.sourceLanguageText.setText(ticker.callback.inputText);

            ticker.callback.clickListener.activity.binding.targetLanguage.setText(ticker.callback.clickListener.activity.binding.languageLayoutItem.secondLanguageText.getText().toString().trim());

            ticker.callback.clickListener.activity.binding.translatedText.setText(ticker.translation);

            ticker.callback.clickListener.activity.binding.textToTranslate.setText("");
            ticker.callback.clickListener.activity.binding.mainEditRelative.setVisibility(View.GONE);
            ticker.callback.clickListener.activity.binding.resultLayout.setVisibility(View.VISIBLE);
            ticker.callback.clickListener.activity.binding.resultLayoutSec.setVisibility(View.VISIBLE);
            ticker.callback.clickListener.activity.binding.relativeSecondEdit.setVisibility(View.VISIBLE);

            // From now on, TranslateClickListener reads the second input box and uses the saved
            // callback.
            ticker.callback.clickListener.activity.translated = true;
            ticker.callback.clickListener.activity.progressDialog.dismiss();
            // Withdraws only the runnable last stored in progressRunnable, because each post
            // overwrote that field.
            ticker.callback.clickListener.activity.handler.removeCallbacks(ticker.callback.clickListener.activity.progressRunnable);
        }
    }
}
