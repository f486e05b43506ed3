/*
 * Cloneable base for configuration objects, with five empty subclasses. clone returns a shallow
 * field-by-field copy from Object.clone, typed as ConfigBase.
 */
package app.widget.core;

public class ConfigBase implements Cloneable {

    public static class OptionA extends ConfigBase {
    }

    public static class OptionB extends ConfigBase {
    }

    public static class OptionC extends ConfigBase {
    }

    public static class OptionD extends ConfigBase {
    }

    public static class OptionE extends ConfigBase {
    }

    @Override
    public ConfigBase clone() {
        try {
            return (ConfigBase) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here. The checked
            // exception is wrapped instead of declared.
            throw new RuntimeException(e);
        }
    }

}
