/*
 * Shows a single image whose path arrives in an intent extra. start does nothing for an empty
 * path. initData reads the extra under the same decoded key: paths containing a decoded marker are
 * loaded through AppUtils.loadImage, and others are decoded locally to fit the screen.
 */
package com.dl.niuniu.small.widget.setting.ui;

import app.widget.core.AppHelper;
import app.widget.core.AppUtils;
import app.widget.core.BasePresenter;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dl.common.base.BaseActivity;
import com.dl.niuniu.small.R;

public class ImagePreviewActivity extends BaseActivity {

    public ImageView previewIv;

    public static void start(Context context, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra key must match the one read in initData; both come from the same decoded
        // string.
        intent.putExtra(StringDecoder.decode(""), imagePath);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_layout_image_preview;
    }

    @Override
    public BasePresenter createPresenter() {
        // Has no presenter; all the work is done in initData.
        return null;
    }

    @Override
    public void initData() {
        previewIv = findViewById(R.id.app_image_pre_view_iv);

        findViewById(R.id.view_common_title_bar_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.view_common_title_bar_tv).setVisibility(View.GONE);

        String imagePath = getIntent().getStringExtra(StringDecoder.decode(""));
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        if (imagePath.contains(StringDecoder.decode(""))) {
            AppUtils.loadImage(this, imagePath, previewIv);
            return;
        }

        // Requests a bitmap no larger than the shorter screen side in both dimensions. On a
        // 1080×2340 screen both targets are 1080.
        int side = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        Bitmap bitmap = AppHelper.decodeSampledBitmap(imagePath, side, side);
        // A file that cannot be decoded closes the screen instead of showing an empty view.
        if (bitmap == null) {
            finish();
            return;
        }

        previewIv.setImageBitmap(bitmap);
    }
}
