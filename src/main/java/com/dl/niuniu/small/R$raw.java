/*
 * Four names with consecutive int values from 2131558400 to 2131558403, in name order.
 */
package com.dl.niuniu.small;

public final class R$raw {
    public static final int bear_click_voice = 2131558400;
    public static final int keep = 2131558401;
    public static final int voice_vip_guide_sc = 2131558402;
    public static final int zeus_keep_res_live = 2131558403;
}
