/*
 * Receives the end-of-video event for an ad and defers to the default handler; no state is kept.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public class VideoEndMonitor extends VideoController.VideoLifecycleCallbacks {
    public VideoEndMonitor(AdHostActivity adHostActivity) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
