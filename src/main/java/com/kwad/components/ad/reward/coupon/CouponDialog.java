/*
 * Shows a reward-ad coupon card as a page view. It inflates the card layout, fills its texts from
 * the first coupon of the ad's product info, and animates the card in and out, optionally toward a
 * screen point. onBind drives the sequence: the show animation runs on a posted task. When it
 * ends, it reports an event, fades the background over the countdown from RewardConfigHelper, and
 * schedules the dismiss animation after the same countdown. The end of the dismiss animation calls
 * onDismissed and the action button calls onActionClicked, both through one optional Listener.
 */
package com.kwad.components.ad.reward.coupon;

import app.widget.core.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.n.PageData;
import com.kwad.components.ad.reward.n.ViewPage;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReport2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.core.response.util.AdInfoHelper;
import com.kwad.sdk.core.response.util.AdTemplateHelper;
import com.kwad.sdk.config.ViewInflater;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThrowableUtils;

public final class CouponDialog extends ViewPage implements View.OnClickListener {
   /**
    * Screen point the card moves toward on dismiss. Null, or fewer than two entries, means no
    * move.
    */
   public int[] targetLocation;
   @Nullable
   public Listener listener;
   public final ViewGroup rootView;
   public View cardView;
   public ImageView bgView;
   public TextView titleView;
   public TextView contentView;
   public TextView descView;
   public Button actionButton;

   /**
    * Inflates without attaching to the parent, then looks up the child views at once so the view
    * fields are set before onBind uses them. bindData still null-checks the text views.
    */
   public CouponDialog(Context context, @Nullable ViewGroup parent, @Nullable int[] targetLocation) {
      this.targetLocation = targetLocation;
      this.rootView = (ViewGroup)ViewInflater.inflate(context, R.layout.ksad_reward_coupon_dialog, parent, false);
      this.initViews(this.rootView);
   }

   /**
    * Animates the property named by the decoded string from the view's current alpha down to 0
    * over the given milliseconds. onBind passes the countdown, so this fade ends when the dismiss
    * starts.
    */
   public static Animator createFadeOutAnimator(ImageView view, long duration) {
      float alpha = view.getAlpha();
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{alpha, 0.0F});
      animator.setDuration(duration);
      return animator;
   }

   /**
    * Both animators go from 0 to 1 on the same view and play together for the set's 300 ms.
    */
   public static Animator createShowAnimator(View view) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{0.0F, 1.0F});
      ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{0.0F, 1.0F});
      AnimatorSet set = new AnimatorSet();
      set.setDuration(300L);
      set.playTogether(animator, secondAnimator);
      return set;
   }

   private void initViews(ViewGroup root) {
      this.cardView = root.findViewById(R.id.ksad_coupon_dialog_card);
      this.bgView = (ImageView)root.findViewById(R.id.ksad_coupon_dialog_bg);
      this.titleView = (TextView)root.findViewById(R.id.ksad_coupon_dialog_title);
      this.contentView = (TextView)root.findViewById(R.id.ksad_coupon_dialog_content);
      this.descView = (TextView)root.findViewById(R.id.ksad_coupon_dialog_desc);
      this.actionButton = (Button)root.findViewById(R.id.ksad_coupon_dialog_btn_action);
      this.actionButton.setOnClickListener(this);
   }

   /**
    * Builds a fresh dismiss animation for the card and notifies the listener only after it has
    * finished, not when it starts.
    */
   private void playDismissAnimation() {
      final Animator dismissAnimator = this.createDismissAnimator(this.cardView);
      dismissAnimator.addListener(new AnimatorListenerAdapter() {
         @Override
         public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            dismissAnimator.removeListener(this);
            if(CouponDialog.this.listener != null) {
               CouponDialog.this.listener.onDismissed();
            }

         }
      });
      dismissAnimator.start();
   }

   /**
    * A null coupon leaves the inflated layout's texts unchanged. Otherwise each non-null view gets
    * its text, and the content view gets the spanned value from buildValueText.
    */
   private void bindData(CouponData data) {
      if(data != null) {
         if(this.titleView != null) {
            this.titleView.setText(data.getTitle());
         }

         if(this.contentView != null) {
            this.contentView.setText(data.buildValueText(this.rootView.getContext()));
         }

         if(this.descView != null) {
            this.descView.setText(data.getBaseText());
         }

         if(this.actionButton != null) {
            this.actionButton.setText(data.getActionText());
         }

      }
   }

   /**
    * Plays three parts at once: two animators taking the card from 1 to 0 on an easing curve, and
    * a hold-then-fade sequence. The third part is a move along each axis, added only when a target
    * point and the card's location are both known.
    */
   private Animator createDismissAnimator(View view) {
      final Interpolator interpolator = PathInterpolatorCompat.create(0.89F, 0.02F, 0.72F, 1.0F);
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{1.0F, 0.0F});
      ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{1.0F, 0.0F});
      animator.setInterpolator(interpolator);
      secondAnimator.setInterpolator(interpolator);
      ObjectAnimator moveAnimatorX = null;
      ObjectAnimator moveAnimatorY;
      // Moves the card toward the target location when one is given
      if(this.targetLocation != null && this.targetLocation.length >= 2) {
         int[] viewLocation = com.kwad.sdk.widget.util.ViewLocationUtils.getLocation(view);
         // The move animators stay null until the card's location is found, and the null check
         // further down then leaves them out of the set.
         moveAnimatorY = moveAnimatorX;
         if(viewLocation != null) {
            Interpolator moveInterpolator = PathInterpolatorCompat.create(0.33F, 0.0F, 0.83F, 1.0F);
            // Animates to the offset between target and card. For example, a target of {400, 900}
            // with the card at {100, 300} gives 300 and 600.
            moveAnimatorX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{this.targetLocation[0] - viewLocation[0]});
            moveAnimatorY = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{this.targetLocation[1] - viewLocation[1]});
            moveAnimatorX.setInterpolator(moveInterpolator);
            moveAnimatorY.setInterpolator(moveInterpolator);
         }
      } else {
         moveAnimatorY = moveAnimatorX;
      }

      // Stays at 1 at first, then the fade takes it from 1 to 0, so this value drops only late in
      // the dismiss.
      ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{1.0F, 1.0F});
      holdAnimator.setDuration(200L);
      ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{1.0F, 0.0F});
      fadeAnimator.setDuration(200L);
      AnimatorSet sequenceSet = new AnimatorSet();
      sequenceSet.playSequentially(holdAnimator, fadeAnimator);
      AnimatorSet resultSet = new AnimatorSet();
      // AnimatorSet hands this 500 ms duration to the child animations it plays.
      resultSet.setDuration(500L);
      if(moveAnimatorX != null) {
         resultSet.playTogether(animator, secondAnimator, sequenceSet, moveAnimatorX, moveAnimatorY);
      } else {
         resultSet.playTogether(animator, secondAnimator, sequenceSet);
      }

      return resultSet;
   }

   /**
    * Only one listener is kept; passing null stops both callbacks.
    */
   public final void setListener(@Nullable Listener listener) {
      this.listener = listener;
   }

   @Override
   public final void onBind(final PageData pageData) {
      super.onBind(pageData);
      // CouponData is null when the ad has no coupon list, and bindData then does nothing.
      this.bindData(CouponData.fromAdTemplate(pageData.getAdTemplate()));
      // Read once per bind so the background fade and the dismiss delay use the same value, 3000
      // ms by default.
      final long countdownMillis = RewardConfigHelper.getCountdownMillis();
      // Posted to the root view, so the show animation starts from the view's message queue rather
      // than inside onBind.
      this.rootView.post(new Task() {
         @Override
         public final void doTask() {
            final Animator showAnimator = createShowAnimator(CouponDialog.this.cardView);
            showAnimator.addListener(new AnimatorListenerAdapter() {
               @Override
               public final void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  showAnimator.removeListener(this);
                  // Logged once the card has fully appeared, not when onBind runs.
                  AdLogReport2.reportEvent(pageData.getAdTemplate(), 169, null);
                  createFadeOutAnimator(CouponDialog.this.bgView, countdownMillis).start();
                  // The dismiss is timed to match the end of the background fade. With the default
                  // countdown, both happen 3000 ms after the show animation finishes.
                  ThrowableUtils.postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        CouponDialog.this.playDismissAnimation();
                     }
                  }, null, countdownMillis);
               }
            });
            showAnimator.start();
         }
      });
   }

   @Override
   public final ViewGroup getRootView() {
      return this.rootView;
   }

   @Override
   public final void onClick(View view) {
      // Only the action button has this click listener. Without a Listener the click is ignored.
      if(view.equals(this.actionButton) && this.listener != null) {
         this.listener.onActionClicked();
      }

   }

   public interface Listener {
      void onActionClicked();

      void onDismissed();
   }

   /**
    * Holds the display texts of one coupon. baseText is already formatted, or empty when the
    * coupon has no base text.
    */
   public static final class CouponData {
      public CharSequence actionWords;
      public CharSequence baseText;
      public CharSequence title;
      public CharSequence value;

      public CouponData(@NonNull CouponInfo info) {
         this.title = info.displayTitle;
         this.value = info.displayValue;
         String base;
         // An empty or null base stores an empty string instead of going through the format call.
         if(TextUtils.isEmpty(info.displayBase)) {
            base = "";
         } else {
            base = String.format(StringDecoder.decode(""), info.displayBase);
         }

         this.baseText = base;
         this.actionWords = info.displayActionWords;
      }

      @Nullable
      public static CouponData fromAdTemplate(AdTemplate template) {
         AdProductInfo productInfo = AdInfoHelper.getProductInfo(AdInfoHelper.getAdInfo(template));
         if(productInfo != null && productInfo.couponList != null && productInfo.couponList.size() > 0) {
            return fromCouponInfo(productInfo.couponList.get(0));
         } else {
            return null;
         }
      }

      @Nullable
      public static CouponData fromCouponInfo(CouponInfo info) {
         return info == null?null:new CouponData(info);
      }

      public final CharSequence getActionText() {
         return this.actionWords;
      }

      public final CharSequence getBaseText() {
         return this.baseText;
      }

      public final CharSequence getTitle() {
         return this.title;
      }

      /**
       * Prepends a decoded prefix to the value and sets the first character to the prefix text
       * size, read in pixels from resources.
       */
      public final CharSequence buildValueText(Context context) {
         int prefixTextSize = context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
         AbsoluteSizeSpan span = new AbsoluteSizeSpan(prefixTextSize);
         SpannableString text = new SpannableString((new StringBuilder()).append(StringDecoder.decode("")).append(this.value).toString());
         // The first character is drawn in the prefix text size
         text.setSpan(span, 0, 1, 17);
         return text;
      }
   }
}
