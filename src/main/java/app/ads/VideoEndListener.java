/*
 * Video lifecycle callback whose end handler only runs the default behaviour; the host argument is
 * not stored.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
    public VideoEndListener(AdHostActivity adHostActivity) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
