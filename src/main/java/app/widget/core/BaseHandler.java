/*
 * Records which header and query names a request signature covers, and lists them in the sorted,
 * ';'-joined form that the signature text uses.
 */
package app.widget.core;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The default {@link SessionState} of a request: what its signature covers. The header and query
 * names to sign (taken from the request when none are set), the ones the signature used, the key
 * time and the header values signed.
 */
public class BaseHandler implements SessionState {
    public String key;
    /**
     * LinkedHashSet keeps the names in the order they were added and drops repeats.
     */
    public Set<String> headerNames = new LinkedHashSet<>();
    public Set<String> queryNames = new LinkedHashSet<>();
    /**
     * Plain HashSets: these are only tested for membership, and join sorts them anyway.
     */
    public Set<String> usedHeaderNames = new HashSet<>();
    public Set<String> usedQueryNames = new HashSet<>();
    public Map<String, List<String>> formParams;

    /** The names as one list, ';' between them, sorted as the signature takes them. */
    public String join(Set<String> names) {
        StringBuilder sb = new StringBuilder();
        // TreeSet sorts by natural String order and removes duplicates, e.g. {"host",
        // "content-type"} becomes "content-type;host"; an empty set gives "".
        for (String name : new TreeSet<>(names)) {
            // The separator goes before every name but the first, so the result has no leading or
            // trailing ';'.
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    /** Told the signature once the request is signed (the key it was signed for, the signature). */
    public <T> void handleRequest(RequestWrapper<T> request, Keyed key, String value) {
    }
}
