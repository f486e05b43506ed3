/*
 * Binds a two-column grid of widget configs. Each cell is sized from the screen width with a 16:9
 * height. Tapping a cell either re-dispatches a widget event and then starts an activity after a
 * delay, or opens the widget detail screen. The constructor maps each layoutType to a layout.
 * convert creates one WidgetBackgroundBinder per type on first use, caches it in itemProviders and
 * reuses it for every later row of that type. The close view opens a confirmation popup whose
 * callback receives this adapter and the row's config. scaleItemContent scales a cell's content
 * container and recursively shrinks the padding and margins of its leaf views.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AppInitializer;
import app.widget.core.AppLog2;
import app.widget.core.ActivityHolder;
import app.widget.core.AppUtils;
import app.widget.core.BatteryItemAdapter;
import app.widget.core.BatteryItemRenderer;
import app.widget.core.BearVoiceRenderer;
import app.widget.core.BaseWidgetProvider;
import app.widget.core.DebouncedClickListener;
import app.widget.core.DianZiBaJiRenderer;
import app.widget.core.HistoryDeleteCallback;
import app.widget.core.MemorialDayProvider;
import app.widget.core.NotePadItemConverter;
import app.widget.core.NotePadViewBinder;
import app.widget.core.PhotoWallItemConverter;
import app.widget.core.PhotoWallItemConverter2;
import app.widget.core.PopupHelper;
import app.widget.core.PengZhangBatteryItemBinder;
import app.widget.core.QuickStartViewBinder;
import app.widget.core.StringDecoder;
import app.widget.core.WidgetBackgroundBinder;
import app.widget.core.WidgetEventStore;
import app.widget.core.XBoardItemBinder22;
import app.widget.core.XBoardItemBinder42;
import app.widget.core.YaoYaoLeItemBinder;
import app.widget.core.ZhanPaiBinder;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.bean.WidgetTabListBean;
import com.dl.niuniu.small.widget.ui.act.WidgetDetailAct;
import com.dl.niuniu.small.widget.ui.act.WidgetHistoryAct;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import java.util.List;

public abstract class BaseWidgetListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    /**
     * Binders keyed by layoutType and filled lazily in convert. A type with no matching branch is
     * stored as null, so each bind of that type runs the creation branch again and logs.
     */
    public final SparseArray<WidgetBackgroundBinder> itemProviders = new SparseArray<>();
    /**
     * Cell width in pixels, computed once at construction and shared by every row.
     */
    public final float itemWidth;

    public BaseWidgetListAdapter(List<BaseItemBean> data) {
        super(data);
        // Two columns with a fixed 24-px outer margin on each side. On a 1080-px screen: (1080 -
        // 48) / 2 = 516 px per cell.
        float screenWidth = AppUtils.getScreenWidth(AppInitializer.Holder.INSTANCE.application);
        int margin = 24;
        this.itemWidth = (screenWidth - margin * 2) / 2;

        // These type constants are also the branch keys in convert, so adding a widget type means
        // registering its layout here and adding its binder there.
        addItemType(10210001, R.layout.item_widget_yaoyaole);
        addItemType(10210002, R.layout.item_widget_pengzhangbattery);
        addItemType(10210003, R.layout.item_widget_zhanpai);
        addItemType(10210004, R.layout.item_widget_dianzibaji);
        addItemType(10310001, R.layout.item_widget_feitianlingdong42);
        addItemType(10210005, R.layout.item_widget_feitianlingdong22);
        addItemType(10310002, R.layout.item_widget_xboard42);
        addItemType(10210006, R.layout.item_widget_xboard22);
        addItemType(10110001, R.layout.item_widget_quick_start);
        addItemType(10210007, R.layout.item_widget_bear_voice);
        addItemType(10210008, R.layout.item_widget_memorial_day);

        addItemType(10210009, R.layout.item_widget_photo_wall22);
        addItemType(10310003, R.layout.item_widget_photo_wall42);

        addItemType(10210010, R.layout.item_widget_note_pad22);
        addItemType(10310004, R.layout.item_widget_note_pad42);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseItemBean item) {
        // Every registered layout must contain this root and the close view, because both are
        // fetched for every type.
        final View root = helper.getView(R.id.item_widget_list_root);

        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = (int) itemWidth;
        // Height is 9/16 of the width: 516 px wide gives 516 * 9 / 16 = 290.25, which truncates to
        // 290.
        params.height = (int) (itemWidth * 9.0f / 16.0f);
        root.setLayoutParams(params);

        View close = helper.getView(R.id.view_widget_history_list_close);
        close.setVisibility(View.VISIBLE);

        // Every list item must be a BaseConfig. Both click listeners capture this config, so they
        // act on the item bound at this moment.
        BaseConfig config = (BaseConfig) item;
        root.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                // When the static hasIndex flag is set, the tap re-sends an event instead of
                // opening the detail screen.
                if (WidgetHistoryAct.hasIndex) {
                    boolean send = false;
                    // Stored events are fetched by widget type and matched on sessionId. The first
                    // match is dispatched and ends the loop.
                    List<WidgetEvent> listEvent = WidgetEventStore.getInstance().getEvents(config.type);
                    if (!listEvent.isEmpty()) {
                        for (WidgetEvent event : listEvent) {
                            if (TextUtils.equals(event.getConfig().sessionId, config.sessionId)) {
                                AppLog2.logDebug(StringDecoder.decode("") + event);
                                BaseWidgetProvider.dispatchEvent(event);
                                send = true;
                                break;
                            }
                        }
                    }

                    // No stored event shares this sessionId, so a new event built from the config
                    // is dispatched instead.
                    if (!send) {
                        BaseWidgetProvider.dispatchEvent(WidgetEvent.create(config));
                    }
                    // One second after dispatch, an intent with FLAG_ACTIVITY_NEW_TASK and an
                    // added category is started from the adapter's context on the main handler.
                    AppInitializer.Holder.INSTANCE.mainHandler.postDelayed(() -> {
                        int flag = Intent.FLAG_ACTIVITY_NEW_TASK;
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setFlags(flag);
                        final String category = StringDecoder.decode("");
                        intent.addCategory(category);
                        getContext().startActivity(intent);
                    }, 1000L);
                } else {
                    // Without hasIndex, the config's layout type, title, type, sessionId and id
                    // are copied into a tab bean for the detail screen.
                    WidgetTabListBean.WidgetTabItemBean tabBean = new WidgetTabListBean.WidgetTabItemBean();
                    tabBean.setLayoutType(config.layoutType);
                    tabBean.setTitle(config.title);
                    tabBean.setType(config.type);
                    tabBean.setSessionId(config.sessionId);
                    tabBean.setId(config.id);
                    WidgetDetailAct.launch(tabBean);
                }
            }
        });
        close.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The popup is shown on the activity held by ActivityHolder. Its callback gets
                // this adapter and the captured config so it can act on this row.
                PopupHelper.showWithButtons(ActivityHolder.Holder.instance.current, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false, new HistoryDeleteCallback(BaseWidgetListAdapter.this, config));
            }
        });

        final int itemType = config.layoutType;
        // Lookup comes first, so a non-null binder is built only once per type and reused across
        // rows.
        WidgetBackgroundBinder provider = itemProviders.get(itemType);
        if (provider == null) {
            if (itemType == 10210001) {
                provider = new YaoYaoLeItemBinder();
            } else if (itemType == 10210002) {
                provider = new PengZhangBatteryItemBinder();
            } else if (itemType == 10210003) {
                provider = new ZhanPaiBinder();
            } else if (itemType == 10210004) {
                provider = new DianZiBaJiRenderer();
            } else if (itemType == 10310001) {
                provider = new BatteryItemAdapter();
            } else if (itemType == 10210005) {
                provider = new BatteryItemRenderer();
            } else if (itemType == 10310002) {
                provider = new XBoardItemBinder42();
            } else if (itemType == 10210006) {
                provider = new XBoardItemBinder22();
            } else if (itemType == 10110001) {
                provider = new QuickStartViewBinder();
            } else if (itemType == 10210007) {
                provider = new BearVoiceRenderer();
            } else if (itemType == 10210008) {
                provider = new MemorialDayProvider();
            } else if (itemType == 10210009) {
                provider = new PhotoWallItemConverter();
            } else if (itemType == 10310003) {
                provider = new PhotoWallItemConverter2();
            } else if (itemType == 10210010) {
                provider = new NotePadItemConverter();
            } else if (itemType == 10310004) {
                provider = new NotePadViewBinder();
            }
            itemProviders.put(itemType, provider);
        }

        // The binder draws the type-specific content. A type without one is only logged with its
        // number and keeps the bare layout.
        if (provider != null) {
            provider.bindBackground(getContext(), helper, item);
        } else {
            AppLog2.logDebug(StringDecoder.decode("") + itemType);
        }
    }

    /**
     * Visual scale is applied to the content container, and its leaf views' padding and margins
     * are also multiplied by the same factor. With 0.5, a 20-px padding becomes 10.
     */
    public void scaleItemContent(BaseViewHolder holder, float scaleFactor) {
        final RelativeLayout root = holder.getView(R.id.item_widget_list_root_content);
        root.setScaleX(scaleFactor);
        root.setScaleY(scaleFactor);
        scaleChildViews(root, scaleFactor);
    }

    /**
     * Recurses into nested groups and changes only non-group views, leaving the groups' own
     * padding and margins as they are. Each call multiplies the current values and truncates to
     * int, so two calls with 0.5 turn 20 into 5.
     */
    public final void scaleChildViews(ViewGroup viewGroup, float scaleFactor) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                scaleChildViews((ViewGroup) child, scaleFactor);
            } else {
                // 调整子 View 的 padding 和 margin
                int paddingStart = (int) (child.getPaddingLeft() * scaleFactor);
                int paddingTop = (int) (child.getPaddingTop() * scaleFactor);
                int paddingBottom = (int) (child.getPaddingBottom() * scaleFactor);
                int paddingEnd = (int) (child.getPaddingRight() * scaleFactor);
                child.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
                // The cast requires each leaf's parent to supply MarginLayoutParams.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                layoutParams.leftMargin = (int) (layoutParams.leftMargin * scaleFactor);
                layoutParams.rightMargin = (int) (layoutParams.rightMargin * scaleFactor);
                layoutParams.topMargin = (int) (layoutParams.topMargin * scaleFactor);
                layoutParams.bottomMargin = (int) (layoutParams.bottomMargin * scaleFactor);
                child.setLayoutParams(layoutParams);
            }
        }
    }
}
