/*
 * Raises the activity's shared progress by 5 every 30 ms until it reaches at least 105, posting a
 * new ProgressUIUpdater to the activity handler after each step.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

class ProgressTicker implements Runnable {

    final TranslateCallback callback;
    final String translation;

    ProgressTicker(TranslateCallback callback, String translation) {
        this.callback = callback;
        this.translation = translation;
    }

    @Override
    public void run() {
        // Starting from 0, this takes 21 steps, about 630 ms, and ends at exactly 105.
        while (callback.clickListener.activity.progress < 105) {
            callback.clickListener.activity.progress += 5;
            callback.clickListener.activity.handler.post(callback.clickListener.activity.progressRunnable = new ProgressUIUpdater(this));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
