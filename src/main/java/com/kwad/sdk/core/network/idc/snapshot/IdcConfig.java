/*
 * Holds a map from domain names to lists of IP strings, read from and written to a JSON object
 * whose keys are domains and whose values are string arrays. parseJson and copyFrom both replace
 * the whole content rather than merging into it. fromJson wraps parseJson and turns malformed JSON
 * into an empty config. getIps and getDomains are the read side, and unknown domains give an empty
 * list.
 */
package com.kwad.sdk.core.network.idc.snapshot;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdcConfig implements JsonModel {
    /**
     * ConcurrentHashMap accepts no null keys or values, so every entry put here must be non-null.
     */
    public final Map<String, List<String>> domainIps = new ConcurrentHashMap<>();

    @NonNull
    private Map<String, List<String>> getDomainIps() {
        return this.domainIps;
    }

    public static IdcConfig fromJson(String str) {
        IdcConfig idcConfig = new IdcConfig();
        try {
            idcConfig.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
        }
        return idcConfig;
    }

    @NonNull
    public final Set<String> getDomains() {
        // The returned set is a live view of the map's keys, so later parses or copies show
        // through it.
        return this.domainIps.keySet();
    }

    public final void copyFrom(IdcConfig idcConfig) {
        // The clear runs before the null check, so copyFrom(null) leaves this config empty.
        this.domainIps.clear();
        if (idcConfig != null) {
            // putAll copies references, so both configs share the same list objects afterwards.
            this.domainIps.putAll(idcConfig.getDomainIps());
        }
    }

    public final boolean isEmpty() {
        return this.domainIps.isEmpty();
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        // Entries are gathered in a separate map first, so the old content stays in place until
        // the whole object has been walked.
        HashMap hashMap = new HashMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // Empty keys are skipped, so a JSON key "" never becomes a domain.
            if (!TextUtils.isEmpty(next)) {
                hashMap.put(next, JsonUtils.toStringList(json.optJSONArray(next)));
            }
        }
        this.domainIps.clear();
        this.domainIps.putAll(hashMap);
    }

    @Override
    public final JSONObject toJson() {
        Map<String, List<String>> domainIps = this.domainIps;
        JSONObject json = new JSONObject();
        for (String domain : domainIps.keySet()) {
            JsonUtils.putValue(json, domain, JsonUtils.toJsonArray(domainIps.get(domain)));
        }
        return json;
    }

    @NonNull
    public final List<String> getIps(String str) {
        List<String> list = this.domainIps.get(str);
        // For an unknown domain the shared immutable empty list is returned, and callers must not
        // add to it.
        return list == null ? Collections.emptyList() : list;
    }
}
