/*
 * Creates worker threads for a pool, naming each from a counter shared by every call.
 */
package app.core;

import util.NullChecks;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount;

    public PoolThreadFactory(AtomicInteger atomicInteger) {
        this.threadCount = atomicInteger;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // incrementAndGet is atomic, so a counter starting at 0 numbers the first thread 1 and the
        // next 2, and no two threads get the same number.
        Thread thread = new Thread(runnable, NullChecks.concat("CommonPool-worker-", Integer.valueOf(this.threadCount.incrementAndGet())));
        // Daemon threads do not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    }
}
