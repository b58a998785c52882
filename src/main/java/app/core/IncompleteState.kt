package app.core

/**
 * A state that has not completed yet.
 */
public interface IncompleteState
