/*
 * Five fields, thirdSource to thirdInterest; age and gender are ints that start at 0, the rest are
 * strings that start null.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class UserTargetingInfo extends BaseJsonParse {
    public String thirdSource;
    public String thirdTag;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
