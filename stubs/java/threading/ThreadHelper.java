// Stand-in for the ad SDK's thread helper (not the real SDK): runs a task on the main thread.
package threading;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
