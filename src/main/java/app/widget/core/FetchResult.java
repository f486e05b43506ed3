/*
 * Immutable pair of the header and the body text unpacked from a server response.
 */
package app.widget.core;

/** What {@link SignedRequest#fetch} unpacks from the server's answer: the header and the body text. */
public class FetchResult {
    public final String header;
    public final String body;

    public FetchResult(String header, String body) {
        this.header = header;
        this.body = body;
    }
}
