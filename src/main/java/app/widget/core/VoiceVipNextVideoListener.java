/*
 * On each click, advances the activity's guide video through its URL list and reattaches the
 * looping completion listener.
 */
package app.widget.core;

import android.net.Uri;
import android.view.View;

import com.dl.niuniu.small.widget.ui.act.VoiceVipGuideActivity;

public class VoiceVipNextVideoListener implements View.OnClickListener {
   public final VoiceVipGuideActivity activity;
   public VoiceVipNextVideoListener(VoiceVipGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // With one URL or none there is no other video to switch to.
      if (this.activity.videoUrls.length <= 1) {
         return;
      }
      this.activity.guideStep++;
      // The modulo wraps the index: with 3 URLs, step 3 plays index 0.
      this.activity.videoView.setVideoURI(Uri.parse(this.activity.videoUrls[this.activity.guideStep % this.activity.videoUrls.length]));
      this.activity.videoView.setOnCompletionListener(VoiceVipGuideActivity::loopPlayer);
   }
}
