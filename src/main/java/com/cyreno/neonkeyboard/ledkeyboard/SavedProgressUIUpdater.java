/*
 * Counterpart of ProgressUIUpdater for translations of the second input box, posted by
 * SavedProgressTicker. Each run copies the shared progress into the dialog's bar. At 105 it fills
 * the result views from the language labels, the input text and the translation, clears the second
 * box and dismisses the progress dialog.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.view.View;

class SavedProgressUIUpdater implements Runnable {
    final SavedProgressTicker ticker;

    SavedProgressUIUpdater(SavedProgressTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {


        ticker.callback.clickListener.activity.progressBinding.splashScreenProgressBar.setProgress(ticker.callback.clickListener.activity.progress);


        // Progress is read at run time, so every updater that runs after the count reaches 105
        // repeats this block.
        if (ticker.callback.clickListener.activity.progress == 105) {
            ticker.callback.clickListener.activity.progressBinding.splashScreenProgressBar.setProgress(ticker.callback.clickListener.activity.progress);
            ticker.callback.clickListener.activity.progressBinding.splashScreenProgressBar.setProgress(ticker.callback.clickListener.activity.progress);

            ticker.callback.clickListener.activity.binding.sourceLanguage.setText(ticker.callback.clickListener.activity.binding.languageLayoutItem.firstLanguageText.getText().toString().trim());

            ticker.callback.clickListener.activity.binding.sourceLanguageText.setText(ticker.callback.inputText);

            ticker.callback.clickListener.activity.binding.targetLanguage.setText(ticker.callback.clickListener.activity.binding.languageLayoutItem.secondLanguageText.getText().toString().trim());

            ticker.callback.clickListener.activity.binding.translatedText.setText(ticker.translation);

            // The second box is cleared here, whereas ProgressUIUpdater clears the first.
            ticker.callback.clickListener.activity.binding.textToTranslateSecond.setText("");
            ticker.callback.clickListener.activity.binding.mainEditRelative.setVisibility(View.GONE);
            ticker.callback.clickListener.activity.binding.resultLayout.setVisibility(View.VISIBLE);
            ticker.callback.clickListener.activity.binding.resultLayoutSec.setVisibility(View.VISIBLE);
            ticker.callback.clickListener.activity.binding.relativeSecondEdit.setVisibility(View.VISIBLE);

            // The flag is already true on this path, because TranslateClickListener only uses the
            // saved callback when it is set.
            ticker.callback.clickListener.activity.translated = true;
            ticker.callback.clickListener.activity.progressDialog.dismiss();
        }
    }
}
