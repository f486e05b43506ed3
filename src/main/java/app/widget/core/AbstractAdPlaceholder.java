package app.widget.core;

public abstract class AbstractAdPlaceholder {}
