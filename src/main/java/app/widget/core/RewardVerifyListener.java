/*
 * Abstract base for Kuaishou reward-video listeners; it implements only the step-verify callback
 * and leaves the rest to subclasses.
 */
package app.widget.core;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Random;

public  abstract class RewardVerifyListener implements KsRewardVideoAd.RewardAdInteractionListener {

  public int seed = 12333;

  @Override
  public void onRewardStepVerify(int i, int i1) {

    if (i == 1111) {
      Random random = new Random();
      random.nextInt(random.nextInt(seed) > 10 ? 12 : 11122);

    }
  }
}
