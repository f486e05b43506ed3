package app.widget.core;

public final class ConfigKeys {

    public static final Option<SettingMode> modeOption = Option
            .of(StringDecoder.decode("")
                    , SettingMode.DEFAULT);

    public static final Option<Boolean> flagOption = Option
            .of(StringDecoder.decode("")
                    , false);
}
