/*
 * Persists widget events as JSON in private SharedPreferences, with one preferences file per
 * widget type and one key per widget id, and rebuilds them on read. saveEvent writes an event, and
 * getEvents parses each stored entry of a type back into a WidgetEvent. getEvent picks one event
 * by widget id, removeEvent deletes one, and dispatchEvents passes each stored event with a usable
 * id to BaseWidgetProvider.showWidget. A single shared instance is reached through getInstance.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetEventStore {

    /**
     * The file name is this prefix plus the type number, and the key is KEY_PREFIX plus the widget
     * id. saveEvent, getEvents and removeEvent must build both the same way or entries will not be
     * found.
     */
    public static final String PREFS_PREFIX = StringDecoder.decode("");
    public static final String KEY_PREFIX = StringDecoder.decode("");

    // ====== save prefs ======

    public void saveEvent(WidgetEvent event) {
        String json = AppUtils.toJson2(event);
        AppLog2.logDebug(StringDecoder.decode("") + json);
        String preferencesName = PREFS_PREFIX + event.getConfig().type;
        String key = KEY_PREFIX + event.getWidgetId();
        AppInitializer app = AppInitializer.Holder.INSTANCE;
        Context AppContext = app.getContext();
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // getEvents in this process sees the entry immediately.
        AppContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                .edit()
                .putString(key, json)
                .apply();
    }

    /**
     * Returns null both when the type has no stored events and when no event matches the id; the
     * first match in iteration order is returned.
     */
    public WidgetEvent getEvent(int type, int widgetId) {
        List<WidgetEvent> events = getEvents(type);
        if(events.isEmpty()) {
            return null;
        }
        for(WidgetEvent event: events) {
            int eventWidgetId = event.getWidgetId();
            if(eventWidgetId == widgetId){
                return event;
            }
        }
        return null;
    }

    public List<WidgetEvent> getEvents(int type) {
        String preferencesName = PREFS_PREFIX + type;
        AppInitializer app = AppInitializer.Holder.INSTANCE;
        Context AppContext = app.getContext();
        Map<String, ?> map = AppContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getAll();
        AppLog2.logDebug(StringDecoder.decode("") + type + StringDecoder.decode("") + map);
        Set<String> keys = map.keySet();
        AppLog2.logDebug(StringDecoder.decode("") + keys);
        List<WidgetEvent> eventList = new ArrayList<WidgetEvent>();
        for(String key: keys) {
            // The cast assumes every value in this preferences file is a String; any other stored
            // type throws ClassCastException.
            String eventJson = (String) map.get(key);
            WidgetEvent event = null;
            if(TextUtils.isEmpty(eventJson)) {
                AppLog2.logDebug(StringDecoder.decode(""));
            } else {
                String configType = null;
                int widgetId = -1;
                // Malformed JSON is printed via printStackTrace and leaves configType null, so
                // only that entry is skipped below rather than the whole read failing.
                try {
                    JSONObject json = new JSONObject(eventJson);
                    configType = json.optString(StringDecoder.decode(""));
                    // A missing or non-numeric widget id becomes -1, which dispatchEvents later
                    // skips.
                    widgetId = json.optInt(StringDecoder.decode(""), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(TextUtils.isEmpty(configType)) {
                    AppLog2.logDebug(StringDecoder.decode(""));
                } else {
                    // A result of -1 from parseType drops the entry without building a config.
                    int type2 = WidgetConfigs.parseType(configType);
                    if(type2 == -1) {
                        AppLog2.logDebug(StringDecoder.decode(""));
                    } else {
                        // Deserialises the configType text into the config class that
                        // WidgetConfigs maps to type2; a null result drops the entry.
                        BaseConfig config = AppHelper.fromJson(configType, WidgetConfigs.getConfigClass(type2));
                        if(config != null) {
                            AppLog2.logDebug(StringDecoder.decode("") + config + StringDecoder.decode("") + widgetId);
                            event = WidgetEvent.create(config, widgetId);
                        } else {
                            AppLog2.logDebug(StringDecoder.decode(""));
                        }
                    }
                }
            }
            // Only fully rebuilt events are returned; skipped entries stay in preferences until
            // removeEvent deletes them.
            if(event != null) {
                eventList.add(event);
            }
        }
        // Order follows the key set returned by getAll and is not sorted by widget id.
        return eventList;
    }

    public void removeEvent(int type, int widgetId) {
        String preferencesName = PREFS_PREFIX + type;
        String key = KEY_PREFIX + widgetId;
        AppInitializer app = AppInitializer.Holder.INSTANCE;
        Context AppContext = app.getContext();
        // Removing a key that is not present leaves the file unchanged.
        AppContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                .edit()
                .remove(key)
                .apply();
    }

    // ====== dispatch prefs ======

    public final void dispatchEvents(int type) {
        List<WidgetEvent> events = getEvents(type);
        if(events.isEmpty()) {
            return;
        }
        for(WidgetEvent event: events) {
            int widgetId = event.getWidgetId();
            // Events whose stored id was missing or unparsable carry -1 and are not shown.
            if(widgetId == -1) {
                continue;
            }
            BaseWidgetProvider.showWidget(event, StringDecoder.decode(""));
        }
    }

    // ====== instance state ======

    public static WidgetEventStore getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The nested holder's static field is created on first access to Holder, so class
     * initialisation gives lazy, thread-safe creation of the single instance.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final WidgetEventStore INSTANCE = new WidgetEventStore();
    }

}
