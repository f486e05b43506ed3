/*
 * Binds one widget preview item in a list adapter: it loads the configured image into the item's
 * head image view, then applies the item's alpha and background settings. The item is treated as a
 * YaoYaoLe configuration, and each argument is checked for null before any view is touched.
 */
package app.widget.core;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.YaoYaoLeConfig;

import org.jetbrains.annotations.NotNull;

public final class YaoYaoLeItemBinder extends WidgetBackgroundBinder {
    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder helper, @NotNull BaseItemBean item) {
        Preconditions.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(helper, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(item, StringDecoder.decode(""));
        // The cast requires the item to be a YaoYaoLeConfig; any other BaseItemBean throws
        // ClassCastException here.
        YaoYaoLeConfig it = (YaoYaoLeConfig) item;
        RequestOptions requestOptions = new RequestOptions();
        Preconditions.requireNonNullWithText(requestOptions, StringDecoder.decode(""));
        String imagePath = BaseConfig.ConfigStore.getImagePath(it);
        AppLog2.logDebug(StringDecoder.decode("")+imagePath);
        // The image loads with default request options, so no transform or placeholder is applied.
        AppUtils.loadImageWithOptions(context, imagePath, (ImageView) helper.getView(R.id.item_widget_yaoyaole_head_iv), requestOptions);
        // Alpha and background config are applied after the image request is started, and both
        // work on the same cast item.
        bindAlpha(helper, it);
        bindBackgroundConfig(context, helper, it);
    }

}
