/*
 * Hides the preview activity's guide animation layer on tap. GONE is used, so the layer also stops
 * taking up layout space.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.ui.act.StaticWallPreviewAct;

/**
 * A tap on the preview's guide animation puts it away.
 */
public final class LottieClickListener implements View.OnClickListener {
    public final StaticWallPreviewAct activity;

    public LottieClickListener(StaticWallPreviewAct staticWallPreviewAct) {
        this.activity = staticWallPreviewAct;
    }

    @Override
    public void onClick(View v) {
        // The view is looked up on every click rather than cached in a field.
        activity.findViewById(R.id.act_call_pre_lottie_layer).setVisibility(View.GONE);
    }
}
