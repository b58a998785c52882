// Stand-in for the ad SDK's dispatch group (not the real SDK): counts the requests still open and runs onComplete
// when the last one finishes.
package dispatch;

public class SignalCounter {
    public volatile int pending;
    public volatile Runnable onComplete;

    public synchronized void begin() {
        pending++;
    }

    public void finish() {
        Runnable done;
        synchronized (this) {
            pending--;
            done = pending <= 0 ? onComplete : null;
        }
        if (done != null) {
            done.run();
        }
    }
}
