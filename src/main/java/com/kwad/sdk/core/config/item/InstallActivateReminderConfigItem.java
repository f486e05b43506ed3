/*
 * Wraps InstallActivateReminderConfig, four int counts and times that ComponentRegistrar11 maps to
 * InstallActivateReminderConfigJsonHelper.
 */
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class InstallActivateReminderConfigItem extends BaseJsonParse {

    public static class InstallActivateReminderConfig extends BaseJsonParse {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
