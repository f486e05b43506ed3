/*
 * Abstract base for requests that holds the URL, path, headers, tags, cancel flag and
 * collaborators, while subclasses supply start, execute, the resolved URL and the tag. createParts
 * turns the request into one ImageKey built from the class name, the config's suffixed URL and
 * fallback name, and resolveUrl.
 */
package app.widget.core;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseRequest {
    public String url;
    public String path;
    public TimingStats dispatcher;
    public StringIntListener progress;
    public Callback2 listener;
    public SessionState fetcher;
    public CacheStrategy cacheStrategy;
    public Map<String, String> headers = new LinkedHashMap<>();
    public Map<String, List<String>> multiHeaders = new LinkedHashMap<>();
    public List<String> tags = new LinkedList<>();
    public boolean cancelled = false;
    public boolean retained = false;


    public interface Callback2 {
    }

    public abstract void start();

    /**
     * Null or empty paths are ignored, so an earlier path is kept.
     */
    public void setPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            this.path = path;
        }
    }

    /**
     * Entries are merged into multiHeaders and replace any list already stored under the same key;
     * null input does nothing.
     */
    public void addHeaders(Map<String, List<String>> headers) {
        if (headers != null) {
            this.multiHeaders.putAll(headers);
        }
    }

    /**
     * The sign is the simple class name with a decoded substring removed and a decoded prefix
     * added; the returned array always has exactly one element.
     */
    public ImageKey[] createParts(CosConfig config) {
        String sign = this.getClass().getSimpleName().replace(StringDecoder.decode(""), "");
        sign = StringDecoder.decode("") + sign;
        ImageKey signPart = new ImageKey(sign, config.withSuffix(url), config.fallbackName, resolveUrl(config));
        return new ImageKey[]{signPart};
    }

    public abstract String resolveUrl(CosConfig config);


    public abstract String getTag();

    /**
     * Subclasses that do not override this report priority -1.
     */
    public int getPriority() {
        return -1;
    }


    /**
     * Returns the field itself, so changes made by callers change this request's headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }


    public abstract RequestPayload execute() throws ServiceException;

    /**
     * Lazily creates the default fetcher.
     */
    public SessionState getFetcher() {
        // A BaseHandler is created only when no fetcher was assigned, and that same instance is
        // returned on later calls.
        if (fetcher == null) {
            fetcher = new BaseHandler();
        }
        return fetcher;
    }

    public boolean isCancelled() {
        return cancelled;
    }

}
