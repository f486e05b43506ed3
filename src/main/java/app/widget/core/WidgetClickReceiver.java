/*
 * Handles click broadcasts from home-screen widgets. One action toggles the camera torch and flips
 * the shared WidgetActions.widgetVisible flag, which serves as the torch's on/off state. Another
 * looks up a WidgetEvent by its type and position extras, marks BearVoiceWidget2 as animating,
 * plays a click sound, and dispatches the event on the main handler after a delay.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;

/**
 * 接收小部件点击事件
 * <p>
 * 开关灯
 * 熊语音
 */
public final class WidgetClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();

        if (TextUtils.equals(EncodedStrings.decode(""), action)) {
            // 开关灯
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    CameraManager mCameraManager = (CameraManager) context.getSystemService(EncodedStrings.decode(""));
                    // The flag is flipped only after setTorchMode succeeds, so a failed call
                    // leaves it matching the old torch state.
                    mCameraManager.setTorchMode(EncodedStrings.decode(""), !WidgetActions.widgetVisible);
                    WidgetActions.widgetVisible = !WidgetActions.widgetVisible;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(EncodedStrings.decode(""), action)) {
            int type = intent.getIntExtra(EncodedStrings.decode(""), -1);
            int position = intent.getIntExtra(EncodedStrings.decode(""), -1);
            AppLog2.logDebug(EncodedStrings.decode("") + type + EncodedStrings.decode("") + position);
            // -1 is the default for a missing extra, so a click without both extras is dropped.
            if (type != -1 && position != -1) {
                final WidgetEvent widgetEvent = WidgetEventStore.getInstance().getEvent(type, position);
                if (widgetEvent != null) {
                    BearVoiceWidget2.animating = true;

                    // Dispatch waits 300 ms on the main handler, while the click sound starts
                    // right away below.
                    AppInitializer.Holder.INSTANCE.mainHandler.postDelayed(() -> WidgetActions.dispatch(widgetEvent), 300);

                    try {
                        SoundPlayer.getInstance().play(R.raw.bear_click_voice, false, new BearVoiceListener());
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
    }
}
