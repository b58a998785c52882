package app.core

/**
 * Loaded ahead of first use by [WarmupTask]; touching [INSTANCE] initializes the class.
 */
public object Warmup
