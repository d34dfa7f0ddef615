package com.cyreno.neonkeyboard.ledkeyboard;

/**
 * Same 5-per-30 ms count to 105 as ProgressTicker.
 */
class SavedProgressTicker implements Runnable {

    final SavedTranslateCallback callback;
    final String translation;

    SavedProgressTicker(SavedTranslateCallback callback, String translation) {
        this.callback = callback;
        this.translation = translation;
    }

    @Override
    public void run() {
        while (callback.clickListener.activity.progress < 105) {
            callback.clickListener.activity.progress += 5;
            callback.clickListener.activity.handler.post(callback.clickListener.activity.progressRunnable = new SavedProgressUIUpdater(this));
            try {
                // The post is not withdrawn: withdrawing the last one when the main thread was
                // busy for 30 ms lost the result and left the progress dialog up.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
