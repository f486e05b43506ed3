/*
 * An empty final subclass of BaseAdConfig that adds no members of its own.
 */
package app.widget.core;

public final class KsAdConfig extends BaseAdConfig {
}
