/*
 * Abstract home-screen widget provider that tracks the ids of its placed widgets, routes stored
 * and incoming WidgetEvent objects to them, and renders each event through a layout-specific
 * BaseWidget2. The framework callbacks onUpdate and onDeleted maintain widgetIds and the per-type
 * WidgetEventStore entries, while onReceive registers a WidgetEventHandler on EventBus2 the first
 * time this instance gets a broadcast. handleEvent picks a widget id for an event that lacks one,
 * saves the event and calls showWidget. showWidget builds the RemoteViews, wires a click into
 * WidgetDetailAct and lets the widget push its views back through a callback. dispatchEvent is the
 * static entry point that either shows an event at once or posts it on the bus keyed by its type.
 */
package app.widget.core;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.bean.WidgetTabListBean;
import com.dl.niuniu.small.widget.ui.act.WidgetDetailAct;
import com.dl.niuniu.small.widget.ui.act.WidgetHistoryAct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class BaseWidgetProvider extends AppWidgetProvider {

  /**
   * Ids of placed widgets known to this instance. The list is filled from onUpdate or, when empty,
   * from AppWidgetManager, and pruned in onDeleted; a contains check before each add keeps
   * duplicates out.
   */
  public final List<Integer> widgetIds = new ArrayList<>();

  public final void logMessage(String msg) {
    AppLog2.logWarnTagged(StringDecoder.decode("") + getWidgetType(), msg);
  }


  /**
   * Subclasses return the base layout that onUpdate sends to every id it receives.
   */
  public abstract RemoteViews createRemoteViews();


  /**
   * Type number of this provider, used as the WidgetEventStore key, the handler name suffix, the
   * history PendingIntent request code and, minus one, as an extra for WidgetHistoryAct.
   */
  public abstract int getWidgetType();

  @Override
  public void onEnabled(Context context) {
    super.onEnabled(context);
    logMessage(StringDecoder.decode(""));

  }

  @Override
  public void onDisabled(Context context) {
    super.onDisabled(context);
    logMessage(StringDecoder.decode(""));

  }

  @Override
  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);

    String action = intent.getAction();
    logMessage(StringDecoder.decode("") + action);
    // Register this provider's event handler only once
    if (!registered) {
      registered = true;
      // Built with this provider and a name ending in the widget type, the same suffix
      // dispatchEvent appends when posting.
      WidgetEventHandler exchangeRateHandler = new WidgetEventHandler(this, StringDecoder.decode("") + getWidgetType());
      EventBus2.Holder.INSTANCE.register(exchangeRateHandler);
      logMessage(StringDecoder.decode("") + getWidgetType());
    }
  }

  /**
   * Per-instance flag, set on the first onReceive so later broadcasts to this same object skip
   * registration.
   */
  public boolean registered = false;

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);

    // Merges new ids without duplicates; for example, widgetIds [3] plus appWidgetIds [3,5] gives
    // [3,5].
    for (int appWidgetId : appWidgetIds) {
      if (!this.widgetIds.contains(appWidgetId)) {
        this.widgetIds.add(appWidgetId);
      }
    }

    logMessage(StringDecoder.decode("") + Arrays.toString(appWidgetIds));
    logMessage(StringDecoder.decode("") + widgetIds);

    // 初始化 RemoteViews
    RemoteViews views = createRemoteViews();

    // 设置点击事件
    Intent intent = new Intent(context, WidgetHistoryAct.class);
    intent.putExtra(StringDecoder.decode(""), true);
    intent.putExtra(StringDecoder.decode(""), getWidgetType() - 1);
    // The widget type is the request code, so each provider type keeps its own PendingIntent, and
    // FLAG_UPDATE_CURRENT refreshes its extras instead of sharing another type's.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, getWidgetType(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    views.setOnClickPendingIntent(R.id.widget_container, pendingIntent);

    // 更新小组件
    appWidgetManager.updateAppWidget(appWidgetIds, views);

    // Replays saved events for every known id, including ids from earlier updates, so widgets get
    // their content back after an update.
    for (Integer id : widgetIds) {
      WidgetEvent widgetEvent = WidgetEventStore.getInstance().getEvent(getWidgetType(), id);
      if (widgetEvent != null) {
        logMessage(StringDecoder.decode("") + widgetEvent);
        handleEvent(widgetEvent);
      }
    }
  }

  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
    logMessage(StringDecoder.decode("") + Arrays.toString(appWidgetIds));
    Context context1 = AppInitializer.Holder.INSTANCE.getContext();
    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context1);
    // A fresh instance starts with an empty list, so the list is rebuilt from the ids the manager
    // reports for this provider class before the deleted ones are removed.
    if (widgetIds == null||widgetIds.size()==0) {
      ComponentName componentName = new ComponentName(context1.getPackageName(), this.getClass().getCanonicalName());
      int[] ids = widgetManager.getAppWidgetIds(componentName);
      if (ids != null && ids.length != 0) {
        for (int id : ids) {
          if (!this.widgetIds.contains(id)) {
            this.widgetIds.add(id);
          }
        }
      }
    }
    logMessage(StringDecoder.decode("") + widgetIds);
    // Removes by index found through indexOf, because list.remove(i) with an int would treat the
    // id as a position.
    for (int i : appWidgetIds) {
      List<Integer> list = widgetIds;
      if (list != null && list.size() > 0) {
        int index = list.indexOf(i);
        if (index != -1) {
          list.remove(index);
        }
      }
    }
    logMessage(StringDecoder.decode("") + widgetIds);
    // While widgets remain, only the deleted ids' events are dropped; otherwise the whole per-type
    // preferences file is cleared, so deleting the last widget [7] wipes every stored event of
    // that type.
    if (this.widgetIds != null && this.widgetIds.size() != 0) {
      WidgetEventStore store = WidgetEventStore.getInstance();
      int type = getWidgetType();
      AppLog2.logDebug(StringDecoder.decode("") + appWidgetIds);
      for (int id : appWidgetIds) {
        store.removeEvent(type, id);
      }
    } else {
      WidgetEventStore.getInstance();
      // The name is PREFS_PREFIX followed by the type, built the same way WidgetEventStore names
      // its per-type file.
      String prefsName = WidgetEventStore.PREFS_PREFIX + getWidgetType();
      AppInitializer.Holder.INSTANCE.getContext().getSharedPreferences(prefsName, 0).edit().clear().apply();
    }


  }

  /**
   * Chooses a target for an event whose widget id is -1: first the earliest known id with no
   * stored event, then a stored event with the same sessionId, then the first known id; the event
   * is then saved and shown.
   */
  public void handleEvent(WidgetEvent widgetEvent) {
    Context context1 = AppInitializer.Holder.INSTANCE.getContext();
    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context1);

    if (widgetIds == null||widgetIds.size()==0) {
      ComponentName componentName = new ComponentName(context1.getPackageName(), this.getClass().getCanonicalName());
      int[] ids = widgetManager.getAppWidgetIds(componentName);
      for (int id : ids) {
        if (!widgetIds.contains(id)) {
          widgetIds.add(id);
        }
      }
    }

    // An empty list at this point means no widget of this type is placed, so the event is dropped
    // without being saved.
    if (widgetIds == null||widgetIds.size()==0) {
      AppLog2.logInfo(StringDecoder.decode(""));
      return;
    }

    AppLog2.logDebug(StringDecoder.decode("") + this.widgetIds);
    // For example, ids [4,9] where only 4 holds a stored event gives 9.
    if (widgetEvent.getWidgetId() == -1) {
      for (Integer id : this.widgetIds) {
        AppLog2.logDebug(StringDecoder.decode("") + id);
        WidgetEvent event = WidgetEventStore.getInstance().getEvent(getWidgetType(), id);
        if (event == null) {
          widgetEvent.setWidgetId(id);
          AppLog2.logDebug(StringDecoder.decode("") + widgetEvent);
          break;
        }
      }
    }
    if (widgetEvent.getWidgetId() == -1) {
      List<WidgetEvent> widgetEvents = WidgetEventStore.getInstance().getEvents(getWidgetType());
      if (widgetEvents.size() > 0) {
        // The loop does not break, so when several stored events share the sessionId, the last
        // one's id wins.
        for (WidgetEvent event : widgetEvents) {
          if (event.getConfig().sessionId.equals(widgetEvent.getConfig().sessionId)) {
            widgetEvent.setWidgetId(event.getWidgetId());
            AppLog2.logInfo(StringDecoder.decode("") + event.getWidgetId());
          }
        }
      }
      // When every id is taken and no session matches, the first id's event is overwritten.
      if (widgetEvent.getWidgetId() == -1) {
        widgetEvent.setWidgetId(widgetIds.get(0));
        AppLog2.logInfo(StringDecoder.decode("") + (widgetIds.get(0)));
      }
    }
    // Saving before showing lets showWidget remove the entry again if the id is no longer a live
    // widget.
    WidgetEventStore.getInstance().saveEvent(widgetEvent);
    BaseWidgetProvider.showWidget(widgetEvent, StringDecoder.decode(""));
  }

  /**
   * Renders one event onto its widget id; s appears only in the log line.
   */
  public static void showWidget(WidgetEvent event, String s) {
    int layoutType = event.getConfig().layoutType;
    Context context = AppInitializer.Holder.INSTANCE.getContext();
    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
    AppLog2.logDebug(StringDecoder.decode("") + event + StringDecoder.decode("") + s);
    AppWidgetProviderInfo info = widgetManager.getAppWidgetInfo(event.getWidgetId());
    AppLog2.logDebug(StringDecoder.decode("") + info);
    // No provider info means the id is not a live widget, so its stored event is removed and
    // nothing is drawn.
    if (info == null) {
      WidgetEventStore.getInstance().removeEvent(event.getConfig().type, event.getWidgetId());
      return;
    }

    BaseWidget2 baseWidget = null;
    // Each layoutType number selects one widget implementation; an unlisted number leaves
    // baseWidget null and returns without drawing.
    if (layoutType == 10210001) {
      baseWidget = new YaoyaoleAnimWidget(event);
    } else if (layoutType == 10210002) {
      baseWidget = new PengZhangBatteryWidget(event);
    } else if (layoutType == 10210003) {
      baseWidget = new ZhanPaiWidgetItem(event);
    } else if (layoutType == 10210004) {
      baseWidget = new DianZiBaJiWidget2(event);
    } else if (layoutType == 10310001) {
      baseWidget = new WifiBluetoothWidget(event);
    } else if (layoutType == 10210005) {
      baseWidget = new BatteryWidgetItem(event);
    } else if (layoutType == 10310002) {
      baseWidget = new XBoard42Widget(event);
    } else if (layoutType == 10210006) {
      baseWidget = new XBoardWidgetView(event);
    } else if (layoutType == 10110001) {
      baseWidget = new QuickStartWidget2(event);
    }else if (layoutType == 10210007) {
      baseWidget = new BearVoiceWidget2(event);
    }else if (layoutType == 10210008) {
      baseWidget = new MemorialDayItem(event);
    } else if (layoutType == 10210009) {
      baseWidget = new PhotoWallWidget(event);
    } else if (layoutType == 10310003) {
      baseWidget = new PhotoWallItem(event);
    }else if (layoutType == 10210010) {
      baseWidget = new  NotePad22Widget(event);
    }else if (layoutType == 10310004) {
      baseWidget = new  NotePadWidget(event);
    }
    if (baseWidget == null) {
      return;
    }

    // Finished views from the widget are sent only to this event's id.
    BaseWidget2.Callback callback = remoteViews -> {
      AppLog2.logInfo(StringDecoder.decode("") + event);
      widgetManager.updateAppWidget(event.getWidgetId(), remoteViews);
    };

    baseWidget.setCallback(callback);

    Context context1 = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
    // The widget's own layout gets fresh views, and then the root background is made transparent
    // and the close button hidden.
    baseWidget.setRemoteViews(new RemoteViews(context1.getPackageName(), baseWidget.getWidgetLayout()));
    baseWidget.getRemoteViews().setInt(R.id.item_widget_list_root, StringDecoder.decode(""), Color.TRANSPARENT);
    baseWidget.getRemoteViews().setViewVisibility(R.id.view_widget_history_list_close, View.GONE);

    WidgetTabListBean.WidgetTabItemBean item = new WidgetTabListBean.WidgetTabItemBean();
    item.setLayoutType(baseWidget.getEvent().getConfig().layoutType);
    item.setTitle(baseWidget.getEvent().getConfig().title);
    item.setType(baseWidget.getEvent().getConfig().type);
    item.setSessionId(baseWidget.getEvent().getConfig().sessionId);
    item.setId(baseWidget.getEvent().getConfig().id);

    Context context3 = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
    Intent intent = new Intent(context3, WidgetDetailAct.class);
    intent.putExtra(StringDecoder.decode(""), item);
    intent.putExtra(StringDecoder.decode(""), baseWidget.getEvent().getWidgetId());
    intent.putExtra(StringDecoder.decode(""), false);

    Context context2 = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
    // The request code is the sessionId hash (0 for null), so each session gets its own
    // PendingIntent; two sessions with equal hashes share one, and the later extras replace the
    // earlier ones.
    PendingIntent pendingIntent = PendingIntent.getActivity(
        context2,
        Objects.hashCode(baseWidget.getEvent().getConfig().sessionId),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
    );
    baseWidget.getRemoteViews().setOnClickPendingIntent(R.id.item_widget_list_root_content, pendingIntent);

    // Runs after the views, background and click intent are in place, so the refresh works on the
    // prepared views.
    baseWidget.refresh();

    // A per-widget flag is consumed once: it is cleared and a counter is incremented, so each
    // widget id counts at most once until the flag is set again.
    if (AppHelper.getFlag(StringDecoder.decode("") + baseWidget.getEvent().getWidgetId())) {
      AppHelper.clearFlag(StringDecoder.decode("") + baseWidget.getEvent().getWidgetId());
      AppHelper.incrementCounter(StringDecoder.decode(""));
    }

    RemoteViews remoteViews = baseWidget.getRemoteViews();
  }

  // Shows the event directly when it already has a widget id, otherwise hands it to the provider of its type
  public static void dispatchEvent(WidgetEvent event) {
    if (event.getWidgetId() != -1) {
      showWidget(event, StringDecoder.decode(""));
      return;
    }
    AppLog2.logInfo(StringDecoder.decode("") + event.getConfig().type);
    // Posted under a key ending in the type, the same suffix onReceive uses when it registers the
    // handler.
    EventBus2.Holder.INSTANCE.post(StringDecoder.decode("") + event.getConfig().type, event);
  }
}
