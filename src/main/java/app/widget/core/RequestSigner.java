/*
 * Signs a request and attaches the signature as a header. handle stores the key's value on the
 * fetcher's handler state. It chooses the header and query names to sign when none are preset, and
 * adds body-derived and date headers when they are among those names. It then builds a
 * newline-separated canonical string: the lowercased relativeUrl, the URL-decoded path, sorted
 * query pairs and sorted header pairs. That string is hashed, and the encoded hash is signed with
 * the key. The signature and the lowercased lists of signed names form the header value, and the
 * request is then passed to the handler state.
 */
package app.widget.core;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;

/**
 * Signs a request: builds a canonical string from the method, path, query parameters and
 * selected headers, signs it with the key and sets the resulting authorization header.
 */
public class RequestSigner implements ResponseHandler {
    /**
     * The name of the header that is removed and then re-added for ExtendedKeyed keys.
     */
    public static final String DEFAULT_VALUE = NAMBUFFER.decode("");

    @Override
    public void handle(ProviderLoader requestParams, Keyed authKey) throws ResourceException {
        String baseSig = null;
        // Both the key and the request's fetcher are required. Either one missing raises
        // ResourceException before any header changes.
        if (authKey == null) {
            throw new ResourceException(new ErrorDetail(NAMBUFFER.decode("")));
        }
        BaseHandler evt = (BaseHandler) requestParams.fetcher;
        if (evt == null) {
            throw new ResourceException(new ErrorDetail(NAMBUFFER.decode("")));
        }
        StringBuilder state = new StringBuilder();
        // The cast requires a KeyedEntry. Any other Keyed type fails with ClassCastException.
        KeyedEntry usekey = (KeyedEntry)authKey;
        String keyId = usekey.getValue();
        // Storing the value on evt puts it into the text that is signed below.
        evt.key = keyId;

        String dateHeader = null;
        // The candidate header names are every current request header plus three fixed names.
        List<String> headerList = new LinkedList<>(requestParams.headers.keySet());
        headerList.add(NAMBUFFER.decode(""));
        headerList.add(NAMBUFFER.decode(""));
        headerList.add(NAMBUFFER.decode(""));

        // Header names are chosen only when evt has none yet, so names already present are kept.
        // Names listed in requestParams.headerNames are skipped.
        if(evt.headerNames.size() < 1) {
            for (String header: headerList) {
                if(requestParams.headerNames.contains(header)) continue;
                evt.headerNames.add(header);
            }
        }
        // Query names likewise default to every distinct parameter name in the URL query, in
        // first-seen order. A name is the text before the first separator. When the separator is
        // missing or at index 0, the whole piece is the name.
        if(evt.queryNames.size() < 1) {
            URL url = requestParams.url;
            Map<String, List<String>> m = new LinkedHashMap<>();
            if (url.getQuery() != null) {
                for (String param : url.getQuery().split(NAMBUFFER.decode(""))) {
                    int i = param.indexOf(NAMBUFFER.decode(""));
                    String name = param;
                    if(i> 0) {
                        name = param.substring(0, i);
                    }
                    if (!m.containsKey(name)) {
                        m.put(name, new LinkedList<>());
                    }
                    String value = null;
                    // The pre-increment moves past the separator, so a value exists only when text
                    // follows it. A piece that ends at the separator gets a null value.
                    if(i> 0 && param.length() > ++i) {
                        value = param.substring(i);
                    }
                    List<String> curParamValue = m.get(name);
                    curParamValue.add(value);
                }
            }
            evt.queryNames.addAll(m.keySet());
        }
        // The next three blocks act only on names chosen for signing, which are compared
        // case-insensitively.
        if(evt.headerNames.size() > 0) {
            Set<String> lowerCaseNames = null;
            if (evt.headerNames != null && evt.headerNames.size() > 0) {
                lowerCaseNames = new HashSet<>();
                for(String h: evt.headerNames) {
                    if(h != null) lowerCaseNames.add(h.toLowerCase());
                }
            }
            if(lowerCaseNames != null && lowerCaseNames.contains(NAMBUFFER.decode("").toLowerCase())) {
                // The body's content type is added only when there is a body and it reports a
                // type.
                if(requestParams.body != null) {
                    MediaType t = requestParams.body.contentType();
                    String ctype = t != null? t.toString(): null;
                    if(ctype != null) {
                        requestParams.addHeader(NAMBUFFER.decode(""), ctype);
                    }
                }
            }
            if(lowerCaseNames != null && lowerCaseNames.contains(NAMBUFFER.decode("").toLowerCase())) {
                if(requestParams.body != null) {
                    long length = -1;
                    try {
                        length = requestParams.body.contentLength();
                        // A known length is written as a header, and another header is removed. An
                        // unknown length (-1) writes a fixed value instead. An IOException from
                        // contentLength is wrapped in ResourceException.
                        if(length != -1) {
                            requestParams.addHeader(NAMBUFFER.decode(""), Long.toString(length));
                            requestParams.removeHeader(NAMBUFFER.decode(""));
                        } else {
                            requestParams.addHeader(NAMBUFFER.decode(""), NAMBUFFER.decode(""));
                            requestParams.removeHeader(NAMBUFFER.decode(""));
                        }
                    } catch (IOException e) {
                        throw new ResourceException(NAMBUFFER.decode(""), e);
                    }
                }
            }
            // The date header carries the current time formatted by HttpDateFormat, so the signed
            // value matches what is sent.
            if(lowerCaseNames != null && lowerCaseNames.contains(NAMBUFFER.decode("").toLowerCase())) {
                dateHeader = NAMBUFFER.decode("");
                Date date = new Date();
                requestParams.addHeader(dateHeader, HttpDateFormat.get().format(date));
            }
        }
        // The first two lines of the canonical string are the lowercased relativeUrl and the
        // URL-decoded path.
        state.append(requestParams.relativeUrl.toLowerCase()).append("\n");
        String resPath = requestParams.url.getPath();
        baseSig = CommonUtils.urlDecode(resPath);
        state.append(baseSig).append("\n");
        // ---------------------------------------------------
        URL url = requestParams.url;
        Set<String> qNames = evt.queryNames;
        Set<String> used = evt.usedQueryNames;
        StringBuilder query = new StringBuilder();
        // The signed query names are lowercased and then ordered by StringComparator.
        List<String> lq = new LinkedList<>();
        for(String name: qNames) {
            lq.add(name.toLowerCase());
        }
        Collections.sort(lq, new StringComparator(evt));
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (url.getQuery() != null) {
            // The query is parsed again, this time URL-decoding names and values, so the signed
            // text uses decoded forms.
            for (String param : url.getQuery().split(NAMBUFFER.decode(""))) {
                int i = param.indexOf(NAMBUFFER.decode(""));
                String name = param;
                if(i> 0) {
                    name = CommonUtils.urlDecode(param.substring(0, i));
                }
                if (!m.containsKey(name)) {
                    m.put(name, new LinkedList<>());
                }
                String value = null;
                if(i> 0 && param.length() > ++i) {
                    value = CommonUtils.urlDecode(param.substring(i));
                }
                List<String> curParamValue = m.get(name);
                curParamValue.add(value);
            }
        }
        Set<String> proposedNames = m.keySet();
        boolean insideQuery = true;
        Map<String, String> lnMap = new HashMap<>();
        // Maps lowercased names back to the actual keys, so matching ignores case. When two names
        // differ only in case, the later one wins.
        for(String x: proposedNames) {
            lnMap.put(x.toLowerCase(), x);
        }
        // Each value of a signed parameter becomes name=value with the name lowercased, and the
        // pairs are joined by '&'. An empty or null value gives "name=". Every emitted name is
        // recorded in usedQueryNames.
        for(String name: lq) {
            List<String> values = (List<String>) m.get(lnMap.get(name));
            if (values != null) {
                for(String value: values) {
                    if(!insideQuery) {
                        query.append('&');
                    }
                    used.add(name.toLowerCase());
                    query.append(name.toLowerCase());
                    query.append('=');
                    if(!TextUtils.isEmpty(value)) {
                        query.append(CommonUtils.encodeUrlSpaces(value));
                    }
                    insideQuery = false;
                }
            }
        }
        state.append(query.toString()).append("\n");
        // ---------------------------------------------------

        String extendedSigHeader;
        // Headers are signed from evt.formParams, which defaults to the request headers. The
        // pairing is the same as for the query line, and the emitted names go into
        // usedHeaderNames.
        if(evt.formParams == null) {
            evt.formParams = requestParams.headers;
        }
        if(evt.formParams != null) {
            Set<String> qNames2 = evt.headerNames;
            Set<String> used2 = evt.usedHeaderNames;
            StringBuilder query2 = new StringBuilder();
            List<String> lq2 = new LinkedList<>();
            for(String name: qNames2) {
                lq2.add(name.toLowerCase());
            }
            Collections.sort(lq2, new StringComparator2(evt));
            Set<String> proposedNames2 = evt.formParams.keySet();
            boolean insideQuery2 = true;
            Map<String, String> lnMap2 = new HashMap<>();
            for(String x: proposedNames2) {
                lnMap2.put(x.toLowerCase(), x);
            }
            for(String name: lq2) {
                List<String> values = (List<String>) evt.formParams.get(lnMap2.get(name));
                if (values != null) {
                    for(String value: values) {
                        if(!insideQuery2) {
                            query2.append('&');
                        }
                        used2.add(name.toLowerCase());
                        query2.append(name.toLowerCase());
                        query2.append('=');
                        if(!TextUtils.isEmpty(value)) {
                            query2.append(CommonUtils.encodeUrlSpaces(value));
                        }
                        insideQuery2 = false;
                    }
                }
            }
            extendedSigHeader = query2.toString();
        } else {
            extendedSigHeader = "";
        }

        state.append(extendedSigHeader).append("\n");

        StringBuilder sigBuffer = new StringBuilder();
        StringHelper.join("", sigBuffer, "\n");
        // The text to sign is sigBuffer, then the key value and a newline, then the encoded digest
        // of the canonical string and a newline.
        sigBuffer.append(evt.key).append("\n");
        byte[] digest = Crypto.digestBytes(state.toString());
        digest = Crypto.sign(StringBuilderUtil.append(sigBuffer, new String(Crypto.encode(digest)), "\n"),
                usekey.getKey());
        // A null signature leaves baseSig empty, and the header is still built.
        baseSig = "";
        if(digest != null) {
            baseSig = new String(Crypto.encode(digest));
        }
        // The header value combines the cache key, the key value twice, the lowercased joined
        // lists of signed header and query names, and the signature, with fixed text between them.
        String resource = new StringBuilder()
                .append(NAMBUFFER.decode("")).append(NAMBUFFER.decode("")).append(NAMBUFFER.decode(""))
                .append(NAMBUFFER.decode("")).append(NAMBUFFER.decode("")).append(NAMBUFFER.decode(""))
                .append(authKey.getCacheKey()).append(NAMBUFFER.decode(""))
                .append(NAMBUFFER.decode("")).append(NAMBUFFER.decode("")).append(keyId).append(NAMBUFFER.decode(""))
                .append(NAMBUFFER.decode("")).append(NAMBUFFER.decode("")).append(usekey.getValue())
                .append(NAMBUFFER.decode(""))
                .append(NAMBUFFER.decode("")).append(NAMBUFFER.decode(""))
                .append(evt.join(evt.usedHeaderNames).toLowerCase())
                .append(NAMBUFFER.decode("")).append(NAMBUFFER.decode("")).append(NAMBUFFER.decode(""))
                .append(evt.join(evt.usedQueryNames).toLowerCase()).append(NAMBUFFER.decode(""))
                .append(NAMBUFFER.decode(""))
                .append(NAMBUFFER.decode("")).append(baseSig).toString();

        // Removing first drops any earlier value of the header before the new one is added.
        requestParams.removeHeader(NAMBUFFER.decode(""));
        requestParams.addHeader(NAMBUFFER.decode(""), resource);

        if (authKey instanceof ExtendedKeyed) {
            ExtendedKeyed ekey = (ExtendedKeyed)authKey;
            requestParams.removeHeader(DEFAULT_VALUE);
            requestParams.addHeader(DEFAULT_VALUE, null);
        }

        // The signed request and the header value go to evt for the remaining handling.
        evt.handleRequest(requestParams, authKey, resource);
    }
}
