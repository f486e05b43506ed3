/*
 * Base of named tasks; the name may be left unset by the no-argument constructor.
 */
package app.widget.core;

/**
 * A piece of work that the event bus hands out by name.
 */
public abstract class BaseTask {
    public String name;

    public BaseTask() {
    }

    public BaseTask(String name) {
        this.name = name;
    }
}
