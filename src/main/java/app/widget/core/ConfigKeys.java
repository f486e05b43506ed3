package app.widget.core;

public final class ConfigKeys {

    public static final CacheOption<SettingMode> modeOption = CacheOption
            .of(StringDecoder.decode("")
                    , SettingMode.DEFAULT);

    public static final CacheOption<Boolean> flagOption = CacheOption
            .of(StringDecoder.decode("")
                    , false);
}
