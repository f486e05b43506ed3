/*
 * Holds only the nested RewardInfo: a style number and nine texts, namely title, subtitle,
 * description, highlight, tip, positive, negative, footer and extra.
 */
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class RewardHelper extends BaseJsonParse {

    public static class RewardInfo extends BaseJsonParse {
        public int style;
        public String title;
        public String subtitle;
        public String description;
        public String highlightText;
        public String tipText;
        public String positiveText;
        public String negativeText;
        public String footerText;
        public String extraText;
    }
}
