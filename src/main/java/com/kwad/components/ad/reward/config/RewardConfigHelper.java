/*
 * Wraps RewardConfig items in static getters that unbox values and turn integer flags into
 * booleans. It also combines the coupon flags with the ad's own coupon data to decide whether the
 * coupon dialog may show. Each method reads the config item again on every call, and nothing is
 * cached here.
 */
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.util.AdInfoHelper;

public final class RewardConfigHelper {
   public static int getCloseButtonDelay() {
      return RewardConfig.closeButtonDelay.getIntValue();
   }

   public static int getSkipDelay() {
      return RewardConfig.skipDelay.getIntValue();
   }

   public static boolean isLandscapeEnabled() {
      return RewardConfig.landscapeEnabled.getBooleanValue();
   }

   /**
    * True only for 1 or 3, so a value of 2 or the default 0 returns false.
    */
   public static boolean isFullScreenStyle() {
      return RewardConfig.fullScreenStyle.getIntValue().intValue() == 1 || RewardConfig.fullScreenStyle.getIntValue().intValue() == 3;
   }

   public static boolean isPlayAgainEnabled() {
      return RewardConfig.playAgainEnabled.getBooleanValue();
   }

   public static boolean isAutoPlayEnabled() {
      return RewardConfig.autoPlayEnabled.getBooleanValue();
   }

   public static int getRewardPlayDuration() {
      return RewardConfig.rewardPlayDuration.getIntValue();
   }

   public static String getRewardText() {
      return RewardConfig.rewardText.getValue();
   }

   public static int getPlayableLimit() {
      return RewardConfig.playableLimit.getIntValue();
   }

   public static boolean isCloseOnReward() {
      return RewardConfig.closeOnReward.getBooleanValue();
   }

   public static int getTipsDelay() {
      return RewardConfig.tipsDelay.getIntValue();
   }

   public static boolean isCouponEnabled() {
      return RewardConfig.couponEnabled.getIntValue().intValue() == 1;
   }

   public static float getVideoVolume() {
      return RewardConfig.videoVolume.getFloatValue();
   }

   /**
    * The value must be strictly between 0 and 1. For example, 0.5 gives true, while the default
    * 0.0 and a full 1.0 both give false.
    */
   public static boolean isVideoVolumeAdjustable() {
      return RewardConfig.videoVolume.getFloatValue() > 0.0F && RewardConfig.videoVolume.getFloatValue() < 1.0F;
   }

   public static boolean isShowEndCard() {
      return RewardConfig.showEndCard.getBooleanValue();
   }

   /**
    * Widened to long so it can be passed straight to millisecond delays and animator durations.
    */
   public static long getCountdownMillis() {
      return RewardConfig.countdownMillis.getIntValue().intValue();
   }

   /**
    * Hidden-by-config wins. With a coupon and couponHidden 1, the result is false whatever
    * couponEnabled holds. With couponHidden 0, it needs both a coupon on the ad and couponEnabled
    * 1.
    */
   public static boolean canShowCouponDialog(AdInfo adInfo) {
      return isCouponHiddenByConfig(adInfo)?false:AdInfoHelper.hasCoupon(adInfo) && isCouponEnabled();
   }

   /**
    * Reports hidden only when the ad actually carries a coupon, so an ad without one is never
    * counted as hidden.
    */
   public static boolean isCouponHiddenByConfig(AdInfo adInfo) {
      return AdInfoHelper.hasCoupon(adInfo) && RewardConfig.couponHidden.getIntValue().intValue() == 1;
   }

   /**
    * Gives the same answer as canShowCouponDialog.
    */
   public static boolean isCouponDialogVisible(AdInfo adInfo) {
      return canShowCouponDialog(adInfo);
   }
}
