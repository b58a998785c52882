package app.core;

public final class WarmupTask implements Runnable {
    /**
     * One shared instance. The task has no state, so every post can reuse it.
     */
    public static final WarmupTask INSTANCE = new WarmupTask();

    @Override
    public final void run() {
        // Reading the field makes sure Warmup is initialized.
        Warmup warmup = Warmup.INSTANCE;
    }
}
