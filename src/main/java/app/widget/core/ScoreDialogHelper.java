/*
 * Builds the rating prompt and keeps a flag in its own preferences file once the user commits to
 * rating. createDialog builds, shows and returns the dialog in one call. isScoreHidden reads the
 * flag that the commit button sets.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dl.niuniu.small.R;

/**
 * The ask-for-a-rating dialog: "rate now" opens the app's page in the store and, once done, the
 * prompt and the "rate us" entry stay hidden.
 */
public final class ScoreDialogHelper {

    public static SharedPreferences prefs() {
        return AppInitializer.Holder.INSTANCE.application.getSharedPreferences(StringDecoder.decode(""), 0);
    }

    public static boolean isScoreHidden() {
        return prefs().getBoolean(StringDecoder.decode(""), false);
    }

    public static Dialog createDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // The title bar is removed and, further down, the window background made transparent, so
        // only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.app_dialog_layout_score_guide_tips, null);
        view.findViewById(R.id.voice_dialog_score_guide_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.voice_dialog_score_guide_btn_commit).setOnClickListener(v -> {
            // The flag is saved before the store is opened, so it stays set even when no activity
            // can take the intent.
            prefs().edit().putBoolean(StringDecoder.decode(""), true).apply();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            // NEW_TASK opens the store page in its own task. A failure to start it is only
            // printed, and the dialog still closes.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        return dialog;
    }
}
