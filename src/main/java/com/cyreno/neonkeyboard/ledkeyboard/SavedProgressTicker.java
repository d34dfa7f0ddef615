package com.cyreno.neonkeyboard.ledkeyboard;

/**
 * Same 5-per-30 ms count to 105 as ProgressTicker. Each post is withdrawn after the pause.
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
                Thread.sleep(30);
                // Removes the just-posted updater if the main thread has not run it within 30 ms.
                // Only updaters reached in that window take effect.
                callback.clickListener.activity.handler.removeCallbacks(callback.clickListener.activity.progressRunnable);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
