// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): its
// core, which runs the start-up tasks it is handed in order, and those tasks. There is no analytics service: the
// tasks have nothing to send.
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public class FlurryCore {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final FlurryCore instance = new FlurryCore();

    public static FlurryCore getInstance() {
        return instance;
    }

    public void submit(Runnable task) {
        task.run();
    }

    // The start-up task that starts a session for the application; with no analytics service behind the stand-in
    // it has nothing to do.
    public static class StartTask implements Runnable {

        public StartTask(FlurryCore core, android.content.Context context, java.util.List messages) {
        }

        @Override
        public void run() {
        }
    }

    // The start-up task that sets the session time-out; with no analytics service behind the stand-in it has
    // nothing to do.
    public static class TimeoutTask implements Runnable {

        public TimeoutTask(FlurryCore core, long timeoutMillis, Object unused) {
        }

        @Override
        public void run() {
        }
    }

    // The start-up task that sets two reporting switches; with no analytics service behind the stand-in it has
    // nothing to do.
    public static class FlagsTask implements Runnable {

        public FlagsTask(FlurryCore core, boolean first, boolean second) {
        }

        @Override
        public void run() {
        }
    }

    // The start-up task that hands the SDK a context; with no analytics service behind the stand-in it has
    // nothing to do.
    public static class ContextTask implements Runnable {

        public ContextTask(FlurryCore core, int kind, android.content.Context context) {
        }

        @Override
        public void run() {
        }
    }

    // The start-up task that turns one reporting switch; with no analytics service behind the stand-in it has
    // nothing to do.
    public static class SwitchTask implements Runnable {

        public SwitchTask(FlurryCore core, boolean on) {
        }

        @Override
        public void run() {
        }
    }
}
