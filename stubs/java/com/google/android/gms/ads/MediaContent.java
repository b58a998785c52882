// Stand-in for the Google Mobile Ads SDK (not served by any registry): the media (image or video) of a native ad.
package com.google.android.gms.ads;

public class MediaContent {
    private final boolean hasVideo;
    private final VideoController videoController = new VideoController();

    public MediaContent(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
