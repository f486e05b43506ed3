/*
 * Opens a wallpaper preview screen when a list item is released. The enter animation is chosen
 * from the screen quadrant where the finger lifted. Screen size, context, tab id and tab type all
 * come from the adapter. The activity is started from the current activity held by ActivityHolder,
 * which then gets the transition. Wallpapers of type 1 open the static preview behind a click
 * filter, and all other types open the dynamic preview without one.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.adapter.WallPaperListAdapter;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;
import com.dl.niuniu.small.widget.ui.act.DynamicWallPreviewAct;
import com.dl.niuniu.small.widget.ui.act.StaticWallPreviewAct;

public class WallItemTouchListener implements View.OnTouchListener {
    public final WallPaperListAdapter                adapter;
    public final StaticWallListBean.StaticWallListDetailBean bean;
    public WallItemTouchListener(WallPaperListAdapter adapter, StaticWallListBean.StaticWallListDetailBean localWall) {
        this.adapter = adapter;
        this.bean = localWall;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int anim = R.anim.act_left_top;
            // A point counts as right or bottom past 60% of the adapter's screen size. For
            // example, with a width of 1080, a raw x of 700 gives about 0.648, which is right,
            // while 600 gives about 0.556, which is left.
            boolean right = event.getRawX() / adapter.screenWidth > 0.6;
            boolean bottom = event.getRawY() / adapter.screenHeight > 0.6;
            // The four checks cover each right/bottom combination exactly once, so exactly one of
            // them sets the animation.
            if (!right && !bottom) {
                anim = R.anim.act_left_top;
            }
            if (right && !bottom) {
                anim = R.anim.act_right_top;
            }
            if (!right && bottom) {
                anim = R.anim.act_left_bottom;
            }
            if (right && bottom) {
                anim = R.anim.act_right_bottom;
            }

            // Type 1 opens the static preview only when ClickFilter allows the click. Every other
            // type skips the filter.
            if (bean.getWallType() == 1) {
                StaticWallPreviewAct.Companion instance = StaticWallPreviewAct.Companion;
                Context context = adapter.getContext();
                String tabId = adapter.tabId;
                int tabType = adapter.tabType;
                // These checks run before the intent is built, so a missing context, bean or tab
                // id fails early.
                Preconditions.requireParameter(context, StringDecoder.decode(""));
                Preconditions.requireParameter(bean, StringDecoder.decode(""));
                Preconditions.requireParameter(tabId, StringDecoder.decode(""));
                if (ClickFilter.INSTANCE.isClickAllowed()) {
                    Intent intent = new Intent(context, StaticWallPreviewAct.class);
                    intent.putExtra(StringDecoder.decode(""), bean);
                    intent.putExtra(StringDecoder.decode(""), tabId);
                    intent.putExtra(StringDecoder.decode(""), tabType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityHolder stack = ActivityHolder.Holder.instance;
                    Preconditions.requireNonNullWithMessage(stack, StringDecoder.decode(""));
                    // The intent is launched through the activity that ActivityHolder currently
                    // holds, not the adapter's context.
                    stack.current.startActivity(intent);
                    ActivityHolder currentStack = ActivityHolder.Holder.instance;
                    Preconditions.requireNonNullWithMessage(currentStack, StringDecoder.decode(""));
                    Activity activity = currentStack.current;
                    if (activity == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    // Called right after startActivity so that anim becomes the new screen's enter
                    // animation; 0 means no exit animation for the current screen.
                    activity.overridePendingTransition(anim, 0);
                }
            } else {
                Context context = adapter.getContext();
                String tabId = adapter.tabId;
                int tabType = adapter.tabType;
                Preconditions.requireParameter(context, StringDecoder.decode(""));
                Preconditions.requireParameter(bean, StringDecoder.decode(""));
                Preconditions.requireParameter(tabId, StringDecoder.decode(""));
                Intent intent = new Intent(context, DynamicWallPreviewAct.class);
                intent.putExtra(StringDecoder.decode(""), bean);
                intent.putExtra(StringDecoder.decode(""), tabId);
                intent.putExtra(StringDecoder.decode(""), tabType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityHolder stack = ActivityHolder.Holder.instance;
                Preconditions.requireNonNullWithMessage(stack, StringDecoder.decode(""));
                stack.current.startActivity(intent);
                ActivityHolder currentStack = ActivityHolder.Holder.instance;
                Preconditions.requireNonNullWithMessage(currentStack, StringDecoder.decode(""));
                Activity activity = currentStack.current;
                if (activity == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                activity.overridePendingTransition(anim, 0);
            }
        }
        // Returns true for every event, including down and move, so the view consumes the whole
        // gesture and no separate click handling fires.
        return true;
    }
}
