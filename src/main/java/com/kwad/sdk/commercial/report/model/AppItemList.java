/*
 * A JSON-parsed list of app items, each one a name and value pair.
 */
package com.kwad.sdk.commercial.report.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class AppItemList extends BaseJsonParse {
    public List<AppItemInfo> appItems;
}
