/*
 * Handles a tap on an icon-adding list item. It stores the item's current adapter position in the
 * adapter's selectedPosition field, then opens the local app selection screen. The screen is
 * started from the application context rather than from an Activity. The class extends a debounced
 * click base class and puts its work in onSafeClick.
 */
package app.widget.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.widget.adapter.IconCustomAddAdapter;
import com.dl.niuniu.small.widget.ui.act.SelectLocalAppAct;

public class AddIconClickListener extends DebouncedClickListener{

    public final IconCustomAddAdapter adapter;
    public final BaseViewHolder holder;

    public AddIconClickListener(IconCustomAddAdapter  adapter, BaseViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSafeClick(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item's layout is
        // pending, and that value would be stored as is.
        adapter.selectedPosition = holder.getAdapterPosition();

        //打开选择app页面
        Context context = AppInitializer.Holder.INSTANCE.application;
        Intent intent = new Intent(context, SelectLocalAppAct.class);
        // Starting an Activity from a non-Activity context such as the application throws unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
