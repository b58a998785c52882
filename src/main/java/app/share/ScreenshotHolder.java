package app.share;

import java.io.File;

/**
 * The verse card image saved last, which the share intent hands on.
 */
public final class ScreenshotHolder {
    public static File file;

    private ScreenshotHolder() {
    }
}
