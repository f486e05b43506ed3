package app.widget.core;

/**
 * Empty base of listener results such as AdRequestWrapperHolder.
 */
public abstract class AdResult {}
