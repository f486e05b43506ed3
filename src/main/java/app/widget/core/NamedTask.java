/*
 * A name-value pair that subclasses turn into an action by implementing execute.
 */
package app.widget.core;

public
abstract class NamedTask extends NamedValue {

	public NamedTask(final String name, final String value) {
		super(name, value);
	}

	public abstract void execute();
}
