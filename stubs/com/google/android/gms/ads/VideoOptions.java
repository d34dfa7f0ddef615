// Stand-in for Google Mobile Ads' VideoOptions: video settings for native ads; no video plays
// here, so the settings are accepted and not kept.
package com.google.android.gms.ads;

public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
