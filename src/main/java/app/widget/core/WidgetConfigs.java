/*
 * Resolves a widget's stored JSON to the config class for its layout type: parseType reads the
 * type, and getConfigClass maps it through a fixed table. Used in that order, malformed JSON, a
 * missing type and an unknown type all end in null. Two layout codes can share one config class.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.BearVoiceConfig;
import com.dl.niuniu.small.widget.widget.config.DianZiBaJiConfig;
import com.dl.niuniu.small.widget.widget.config.FeiTianLingDongConfig;
import com.dl.niuniu.small.widget.widget.config.MemorialDayConfig;
import com.dl.niuniu.small.widget.widget.config.NotePadConfig;
import com.dl.niuniu.small.widget.widget.config.PengZhangBatteryConfig;
import com.dl.niuniu.small.widget.widget.config.PhotoWallConfig;
import com.dl.niuniu.small.widget.widget.config.QuickStartConfig;
import com.dl.niuniu.small.widget.widget.config.XBoardConfig;
import com.dl.niuniu.small.widget.widget.config.YaoYaoLeConfig;
import com.dl.niuniu.small.widget.widget.config.ZhanPaiConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which config class a widget's layout type stores its settings in.
 */
public final class WidgetConfigs {

    /**
     * Eager singleton; every method is static, so the instance holds no state.
     */
    public static final WidgetConfigs INSTANCE = new WidgetConfigs();

    public static WidgetConfigs getInstance() {
        return INSTANCE;
    }

    /**
     * The layout type a config's JSON names (its "layout_type" field), -1 when it names none.
     */
    public static int parseType(String json) {
        try {
            // optInt gives -1 when the field is missing or not a number, and malformed JSON throws
            // and also gives -1; {"layout_type":10210003} gives 10210003.
            return new JSONObject(json).optInt("layout_type", -1);
        } catch (JSONException e) {
            return -1;
        }
    }

    public static Class<? extends BaseConfig> getConfigClass(int layoutType) {
        // Example: 10210003 maps to ZhanPaiConfig, while -1 from parseType falls to default and
        // yields null, which callers must handle.
        switch (layoutType) {
            case 10110001:
                return QuickStartConfig.class;
            case 10210001:
                return YaoYaoLeConfig.class;
            case 10210002:
                return PengZhangBatteryConfig.class;
            case 10210003:
                return ZhanPaiConfig.class;
            case 10210004:
                return DianZiBaJiConfig.class;
            // 10210005 and 10310001 share FeiTianLingDongConfig; XBoard, PhotoWall and NotePad are
            // paired the same way.
            case 10210005:
            case 10310001:
                return FeiTianLingDongConfig.class;
            case 10210006:
            case 10310002:
                return XBoardConfig.class;
            case 10210007:
                return BearVoiceConfig.class;
            case 10210008:
                return MemorialDayConfig.class;
            case 10210009:
            case 10310003:
                return PhotoWallConfig.class;
            case 10210010:
            case 10310004:
                return NotePadConfig.class;
            default:
                return null;
        }
    }
}
