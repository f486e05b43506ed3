/*
 * Immutable load setting made of a priority, an enabled flag and a fallback flag, with five
 * predefined constants whose priorities run 0 to 4. DEFAULT, PREFER_CACHE and PREFER_NETWORK share
 * the same flags, so only priority tells them apart. NETWORK_ONLY is the only one with enabled
 * false.
 */
package app.widget.core;

public class LoadMode {
  public final int priority;
  public final boolean enabled;
  public final boolean fallback;

  public LoadMode(int priority, boolean enabled, boolean fallback) {
    this.priority = priority;
    this.enabled = enabled;
    this.fallback = fallback;
  }

  public static final LoadMode DEFAULT = new LoadMode(
          0,
          true,
          false);
  @Deprecated
  public static final LoadMode LEGACY = new LoadMode(
          1,
          true,
          true);
  public static final LoadMode NETWORK_ONLY = new LoadMode(
          2,
          false,
          false);
  public static final LoadMode PREFER_CACHE = new LoadMode(
          3,
          true,
          false);
  public static final LoadMode PREFER_NETWORK = new LoadMode(
          4,
          true,
          false);

  /**
   * Listed in priority order, so ALL[i].priority equals i.
   */
  public static final LoadMode[] ALL = {
          LoadMode.DEFAULT,
          LoadMode.LEGACY,
          LoadMode.NETWORK_ONLY,
          LoadMode.PREFER_CACHE,
          LoadMode.PREFER_NETWORK};
}
