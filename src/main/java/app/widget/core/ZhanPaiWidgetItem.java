/*
 * Widget item that fills its layout's title and description. Each text comes from the config
 * store, which is given a decoded key and the matching ZhanPaiConfig field. Both texts are then
 * pushed through the callback as remote views.
 */
package app.widget.core;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.ZhanPaiConfig;

import org.jetbrains.annotations.NotNull;

public final class ZhanPaiWidgetItem extends BaseWidget2 {

   @NotNull
   public final WidgetEvent event;

   @Override
   @NotNull
   public WidgetEvent getEvent() {
      return this.event;
   }

   @Override
   public int getWidgetLayout() {
      return R.layout.item_widget_zhanpai;
   }

   @Override
   public void refresh() {
      // Background alpha and image are applied before the text, so the single update below carries
      // all of them.
      applyBackgroundAlpha(); applyBackgroundImage();
      AppLog2.logDebug(StringDecoder.decode("") + this.event.getConfig());
      BaseConfig config = this.event.getConfig();
      Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
      String titleKey = StringDecoder.decode("");
      BaseConfig eventConfig = this.event.getConfig();
      // The config is fetched again and must be non-null before it is cast to ZhanPaiConfig to
      // read zhanPaiTitle.
      if (eventConfig == null) {
         throw new NullPointerException(StringDecoder.decode(""));
      } else {
         String title = BaseConfig.ConfigStore.getStoredTextWithKey(config, titleKey, ((ZhanPaiConfig)eventConfig).zhanPaiTitle);
         config = this.event.getConfig();
         Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
         String descKey = StringDecoder.decode("");
         eventConfig = this.event.getConfig();
         if (eventConfig == null) {
            throw new NullPointerException(StringDecoder.decode(""));
         } else {
            String finalTitle = title;
            String finalDesc = BaseConfig.ConfigStore.getStoredTextWithKey(config, descKey, ((ZhanPaiConfig)eventConfig).zhanPaiDesc);
            this.getRemoteViews().setTextViewText(R.id.item_widget_list_zhanpai_title, finalTitle);
            this.getRemoteViews().setTextViewText(R.id.item_widget_list_zhanpai_desc, finalDesc);
            // The callback receives the remote views only after both texts are set, so a throw
            // earlier in refresh sends no update.
            this.getCallback().update(this.getRemoteViews());
         }
      }
   }

   public ZhanPaiWidgetItem(@NotNull WidgetEvent event) {
      super(event);
      // This check runs only after super(event), which has already received the event unchecked.
      Preconditions.requireNonNullWithMessage(event, StringDecoder.decode(""));
      this.event = event;
   }
}
