/*
 * Declares the reward ad's tunable settings as public static config items, each built from a
 * decoded key and a default value. RewardConfigHelper reads these items and turns the raw numbers
 * into typed answers, and CouponDialog gets its countdown through that helper. The empty init
 * method is meant to be invoked from SdkConfig's config list setup. Calling any static method
 * forces Java class initialization, so that call constructs every field here.
 */
package com.kwad.components.ad.reward.config;

import app.widget.core.StringDecoder;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringItem;

public final class RewardConfig {
   public static IntConfigItem rewardPlayDuration = new IntConfigItem(StringDecoder.decode(""), 0);
   public static IntConfigItem playableLimit = new IntConfigItem(StringDecoder.decode(""), 15);
   public static IntConfigItem tipsDelay = new IntConfigItem(StringDecoder.decode(""), 0);
   public static BooleanConfigItem closeOnReward = new BooleanConfigItem(StringDecoder.decode(""), false);
   public static StringItem rewardText = new StringItem(StringDecoder.decode(""), "");
   public static StringItem rewardTitle = new StringItem(StringDecoder.decode(""), "");
   public static IntConfigItem couponEnabled = new IntConfigItem(StringDecoder.decode(""), 0);
   public static IntConfigItem extraDelay = new IntConfigItem(StringDecoder.decode(""), 0);
   public static IntConfigItem couponHidden = new IntConfigItem(StringDecoder.decode(""), 0);
   /**
    * Default of 3000 is read through getCountdownMillis as milliseconds. CouponDialog waits this
    * long before dismissing and fades its background over the same span.
    */
   public static IntConfigItem countdownMillis = new IntConfigItem(StringDecoder.decode(""), 3000);
   public static IntConfigItem closeButtonDelay = new IntConfigItem(StringDecoder.decode(""), 1);
   public static FloatConfigItem videoVolume = new FloatConfigItem(StringDecoder.decode(""), 0.0F);
   public static BooleanConfigItem showEndCard = new BooleanConfigItem(StringDecoder.decode(""), false);
   public static IntConfigItem skipDelay = new IntConfigItem(StringDecoder.decode(""), 0);
   public static BooleanConfigItem landscapeEnabled = new BooleanConfigItem(StringDecoder.decode(""), false);
   /**
    * RewardConfigHelper treats only 1 and 3 as full-screen, so the default 0 does not count.
    */
   public static IntConfigItem fullScreenStyle = new IntConfigItem(StringDecoder.decode(""), 0);
   public static BooleanConfigItem playAgainEnabled = new BooleanConfigItem(StringDecoder.decode(""), false);
   public static BooleanConfigItem autoPlayEnabled = new BooleanConfigItem(StringDecoder.decode(""), false);


   /**
    * The body is empty; the effect of the call is the class initialization that builds the fields
    * above.
    */
   @InvokeBy(
      invokerClass = SdkConfig.class,
      methodId = "initConfigList"
   )
   public static void init() {
   }
}
