/*
 * Base class for binding a widget item's background in a list view holder. Subclasses implement
 * bindBackground, and the shared helpers read a BaseConfig's stored values. They either show a
 * color resource or load an image URL into the gallery background view, and they apply a stored
 * alpha to the color view and the image view.
 */
package app.widget.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

public abstract class WidgetBackgroundBinder {
    public abstract void bindBackground(Context context, BaseViewHolder helper, BaseItemBean item);

    public void bindBackgroundConfig(Context context, BaseViewHolder helper, final BaseConfig config) {
        // The stored int serves only as the key into the color map below, which is used when no
        // image URL is stored.
        int alpha = BaseConfig.ConfigStore.getStoredInt(config);
        String imageUrl = BaseConfig.ConfigStore.getStoredValue(config);

        ImageView imageView = (ImageView) helper.getView(R.id.item_widget_bg_gallery);
        // A null or empty URL falls back to a color resource and returns; otherwise the image
        // loads with default RequestOptions.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(WidgetColors.colorMap.getColorRes(alpha));
            return;
        }

        AppUtils.loadImageWithOptions(context, imageUrl, imageView, new RequestOptions());
    }

    public void bindAlpha(BaseViewHolder helper, BaseConfig config) {
        int alpha = BaseConfig.ConfigStore.getAlpha(config);
        View bgColor = helper.getView(R.id.item_widget_bg_gallery);
        View bgImage = helper.getView(R.id.item_widget_bg_gallery_img);
        // Either view may be missing from the item layout, so each one is null-checked separately
        // before its alpha is set.
        if (bgColor != null) {
            bgColor.setAlpha(alpha);
        }
        if (bgImage != null) {
            bgImage.setAlpha(alpha);
        }
    }
}
