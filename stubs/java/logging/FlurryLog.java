// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): its log, written to the Android log while
// enabled, from logLevel (an android.util.Log priority) up.
package logging;

import android.util.Log;

public class FlurryLog {
    public static boolean logEnabled = true;
    public static int logLevel = Log.VERBOSE;

    public static void log(int level, String tag, String msg) {
        if (logEnabled && level >= logLevel) {
            Log.println(level, tag, msg);
        }
    }
}
