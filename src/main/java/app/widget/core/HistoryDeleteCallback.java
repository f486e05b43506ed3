/*
 * Deletes one saved widget config when the right button is pressed. The config's entry, keyed by
 * its session id, is removed from the preferences file named after its type, and the config is
 * then dropped from the adapter. The left button does nothing.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.adapter.BaseWidgetListAdapter;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

/**
 * The widget history's delete dialog: on confirm the config leaves the history store and the list.
 */
public final class HistoryDeleteCallback implements PopupHelper.PopupCallback {
    public final BaseWidgetListAdapter adapter;
    public final BaseConfig config;

    public HistoryDeleteCallback(BaseWidgetListAdapter adapter, BaseConfig config) {
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        String prefsName = StringBuilderUtil.append("", new StringBuilder(), config.type);
        String key = MessageBuilder.appendString("", new StringBuilder(), config.sessionId);
        // apply writes in the background, so the list is updated without waiting for the disk.
        PreferenceStore.holder.INSTANCE.getPreferences(AppInitializer.Holder.INSTANCE.application, prefsName)
                .edit().remove(key).apply();
        adapter.remove(config);
    }
}
