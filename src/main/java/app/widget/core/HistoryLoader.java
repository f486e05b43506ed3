/*
 * Loads the saved configurations for one widget type and hands them to the attached ConfigView. It
 * reads every entry of a preferences file whose name is built from the type. It decrypts each
 * stored string with PreferenceStore's cipher, picks the config class from the decrypted JSON's
 * type, parses it and keeps only the entries that parse.
 */
package app.widget.core;

import android.content.Context;

import com.dl.niuniu.small.widget.bean.WidgetHistoryDataList;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * 历史数据处理presenter
 */
public final class HistoryLoader extends BasePresenter<ConfigView> {

    /**
     * 加载历史数据，更新列表UI
     */
    public void loadHistory(@Nullable WidgetHistoryDataList.WidgetHistoryDetailList ele) {
        if (ele == null) {
            return;
        }
        WidgetConfigs configs = WidgetConfigs.getInstance();
        int type = ele.getType();
        if (configs == null) {
            throw new NullPointerException();
        }
        String prefsName = StringBuilderUtil.append("", new StringBuilder(), type);
        Context context = AppInitializer.Holder.INSTANCE.application;
        Map<String, ?> historyMap = PreferenceStore.holder.INSTANCE.getPreferences(context, prefsName).getAll();
        AppLog2.debug(StringDecoder.decode("") + historyMap);
        Set<String> localWidgetIdSet = historyMap.keySet();
        AppLog2.debug(StringDecoder.decode("") + localWidgetIdSet);
        ArrayList<BaseConfig> configList = new ArrayList<>();
        for (String s : localWidgetIdSet) {
            PreferenceStore store = PreferenceStore.holder.INSTANCE;
            // Each value is cast to String, so an entry stored under another type in this file
            // throws ClassCastException and aborts the whole load.
            String value = (String) historyMap.get(s);
            String json = store.cipher.decrypt(value);
            AppLog2.debug(StringDecoder.decode("") + json);
            // The JSON is read twice: once to get its type, which selects the BaseConfig subclass,
            // and then into that class; a null result is dropped.
            BaseConfig config = AppUtils.fromJson2(json, WidgetConfigs.getConfigClass(WidgetConfigs.parseType(json)));
            if (config != null) {
                configList.add(config);
            }
        }
        log(StringDecoder.decode("") + configList);
        ConfigView view = this.handler;
        // With no attached view, the parsed list is discarded; when a view exists, it still
        // receives an empty list.
        if (view != null) {
            Preconditions.requireNonNullWithText(configList, StringDecoder.decode(""));
            view.setConfigs(configList);
        }
    }

    public HistoryLoader(@Nullable ConfigView configView) {
        super(configView);
    }
}
