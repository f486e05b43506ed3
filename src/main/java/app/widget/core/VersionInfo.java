/*
 * Plain data holder with three public string fields and no behaviour; each stays null until set.
 */
package app.widget.core;

/**
 * A version entry as read from the version XML: its code, message and extra text.
 */
public class VersionInfo {
    public String code;
    public String message;
    public String extra;
}
