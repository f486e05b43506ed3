/*
 * One static, app-wide ArrayList of package names; callers add to it and read it directly.
 */
package app.widget.core;

import java.util.ArrayList;
import java.util.List;

/** Package names whose presence {@link SignedRequest} reports with each request. */
public class ChannelConfig {
    public static final List<String> activeConfigs = new ArrayList<String>();
}
