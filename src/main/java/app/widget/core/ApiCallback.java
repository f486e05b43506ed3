/*
 * Abstract callback carrying an index and a label, with separate abstract handlers for a result
 * and for an ApiError.
 */
package app.widget.core;

public abstract class ApiCallback<T> {
    public int index;

    public String label = "";

    public abstract void apply(T t);

    public abstract void dispatch(ApiError error);
}
