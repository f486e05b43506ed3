/*
 * Runnable that delivers a ResultTask's stored CompositionResult to its success or failure
 * notifier.
 */
package app.widget.core;

public class ResultDispatchTask implements Runnable {

    public final ResultTask owner;

    public ResultDispatchTask(ResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Nothing happens until a result is set; a non-null value is sent as success, otherwise
        // the exception goes to failure.
        if (owner.result == null) {
            return;
        }
        CompositionResult result = owner.result;
        Object value = result.value;
        if (value != null) {
            owner.notifySuccess(value);
        } else {
            owner.notifyFailure(result.exception);
        }
    }
}
