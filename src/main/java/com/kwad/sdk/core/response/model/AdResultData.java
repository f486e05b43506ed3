/*
 * Wraps the AdTemplate list that one result carries. A first-item accessor returns null on an
 * empty or null list, and clone gives a new list that still shares the same templates. This class
 * is not a JsonModel, so BaseJsonParse never parses it.
 */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

// The ad templates one ad request returned.
public class AdResultData implements Cloneable {
    /**
     * Starts as an empty list, but the setter accepts null, so each reader below checks for null.
     */
    public List<AdTemplate> adTemplateList = new ArrayList<>();

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }

    public AdTemplate getFirstAdTemplate() {
        return adTemplateList == null || adTemplateList.isEmpty() ? null : adTemplateList.get(0);
    }

    @Override
    public AdResultData clone() {
        try {
            AdResultData copy = (AdResultData) super.clone();
            // Copies only the list: adding to or removing from the copy leaves the original alone,
            // but changes to a shared AdTemplate show in both.
            copy.adTemplateList = adTemplateList == null ? null : new ArrayList<>(adTemplateList);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Not expected to be reached, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
