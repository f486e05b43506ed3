/*
 * A JSON-parsed name and value pair of strings for one app item.
 */
package com.kwad.sdk.commercial.report.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AppItemInfo extends BaseJsonParse {
    public String name;
    public String value;
}
