// Stand-in for the Google Mobile Ads SDK (not served by any registry): how video creatives of native ads play.
package com.google.android.gms.ads;

public final class VideoOptions {

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
