/*
 * Dialog button handler for a StaticWallAdapter: the left button does nothing, and the right one
 * requests permissions through the adapter's context, which must be an Activity for the cast to
 * succeed.
 */
package app.widget.core;

import android.app.Activity;

import com.dl.niuniu.small.widget.adapter.StaticWallAdapter;

public class WallAdapterListener implements CommonTipsDialog2.ButtonListener {

    public final StaticWallAdapter adapter;

    public WallAdapterListener(StaticWallAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        CommonUtils.requestPermissions((Activity) adapter.context, StringDecoder.decode(""), StringDecoder.decode(""), null);
    }
}
