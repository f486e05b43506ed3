/*
 * Three string fields with no logic; nothing here compares h5Checksum against any content.
 */
package com.kwad.sdk.core.response.model;

public class TemplateConfig extends BaseJsonParse {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
