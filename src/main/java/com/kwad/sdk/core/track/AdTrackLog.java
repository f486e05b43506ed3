/*
 * A flat holder of fifteen values, three strings and twelve ints, with no logic. Ints start at 0
 * and strings at null, so an int never set can't be told from one set to 0.
 */
package com.kwad.sdk.core.track;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdTrackLog extends BaseJsonParse {
    public String templateId;
    public String sceneId;
    public int preLandingPageSwitch;
    public int preLandingPageShowType;
    public int adLiveSwitch;
    public int adTkLiveSwitch;
    public int adLiveComponentReady;
    public int serverCheckSwitch;
    public int rewardAdvanceSwitch;
    public int rewardSkipShowTime;
    public int isPlugin;
    public String apiSdkVersion;
    public int rewardDetailStatusBarHeight;
    public int rewardDetailCallPositionY;
    public int screenOrientation;
}
