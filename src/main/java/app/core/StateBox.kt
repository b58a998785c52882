package app.core

/**
 * Holds an [IncompleteState] in place of a plain value; [CoreUtils.unwrap] takes the state out.
 */
public class StateBox(@JvmField public val state: IncompleteState?)
