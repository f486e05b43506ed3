/*
 * Passes the result to ResponseParser2's constructor unchanged and keeps the attachment in a
 * public field beside it.
 */
package app.widget.core;

/**
 * Reads an answer into the result it is made with, as {@link ResponseParser2} does; holds an attachment
 * beside it, which no line reads.
 */
public class ResultWrapper<T> extends ResponseParser2<T> {
    public Object attachment;

    public ResultWrapper(HttpResponseBase result, Object attachment) {
        super(result);
        this.attachment = attachment;
    }
}
