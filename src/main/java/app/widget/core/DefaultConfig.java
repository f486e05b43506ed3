/*
 * ConfigProvider implementation that declares no members of its own.
 */
package app.widget.core;

public final class DefaultConfig implements ConfigProvider {
}
