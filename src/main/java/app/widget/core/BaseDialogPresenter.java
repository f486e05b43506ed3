/*
 * Abstract BaseTask subtype that adds no members of its own.
 */
package app.widget.core;

public abstract class BaseDialogPresenter extends BaseTask {

}
