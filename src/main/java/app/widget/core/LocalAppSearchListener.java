/*
 * Filters the local app list of a SelectLocalAppAct when the user presses search on the keyboard.
 * The trimmed query is matched case-sensitively as a substring of each item's name. Matches go
 * into a new adapter whose click handler calls back into the activity, and the full-list
 * RecyclerView is hidden while the four-column result RecyclerView is shown. An empty query or an
 * empty app list only logs an error and leaves the views alone. The handler always returns false,
 * so the editor action is not marked as consumed.
 */
package app.widget.core;

import android.text.TextUtils;

import kotlin.text.StringsKt;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.adapter.SelectLocalAppListAdapter;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.ui.act.SelectLocalAppAct;
import com.dl.niuniu.small.widget.utils.SelectLocalAppDecoration;

import java.util.ArrayList;
import java.util.List;

public final class LocalAppSearchListener implements TextView.OnEditorActionListener {
    public final SelectLocalAppAct activity;

    public LocalAppSearchListener(SelectLocalAppAct selectLocalAppAct) {
        this.activity = selectLocalAppAct;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String str;
        // 3 is the IME search action
        if (actionId == 3) {
            EditText findCachedView = (EditText) this.activity.findViewById(R.id.act_select_local_et);
            Preconditions.requireNonNullWithText(findCachedView, StringDecoder.decode(""));
            String obj = findCachedView.getText().toString();
            if (obj != null) {
                // Leading and trailing whitespace is dropped, so a query of only spaces counts as
                // empty.
                String trimmed = StringsKt.trim((CharSequence) obj).toString();
                SelectLocalAppAct selectLocalAppAct = this.activity;
                if (selectLocalAppAct != null) {
                    String queryWords = trimmed;
                    if (TextUtils.isEmpty(queryWords)) {
                        str = "";
                    } else {
                        // A null or empty app list falls through to the error log below without
                        // touching the views.
                        List localAppList = selectLocalAppAct.appList;
                        if (localAppList != null) {
                            Preconditions.requireNonNull(localAppList);
                            if (!localAppList.isEmpty()) {
                                ArrayList<BaseItemBean> tempAppList = new ArrayList<>();
                                Iterable appItems = selectLocalAppAct.appList;
                                Preconditions.requireNonNull(appItems);
                                // Items are filtered in list order, so results keep the order of
                                // the full list.
                                for (BaseItemBean element : (Iterable<BaseItemBean>) appItems) {
                                    if (element != null) {
                                        // Every item is cast to IconImgDetailBean, so an item of
                                        // another BaseItemBean type throws ClassCastException.
                                        IconDetailItemBean.IconImgDetailBean it = (IconDetailItemBean.IconImgDetailBean) element;
                                        // Items with an empty name never match.
                                        if (!TextUtils.isEmpty(it.getName())) {
                                            String name = it.getName();
                                            Preconditions.requireNonNullWithText(name, StringDecoder.decode(""));
                                            // Matching is case-sensitive: the query "Cal" keeps
                                            // "Calendar" and skips "calendar", and an exact match
                                            // is also a substring match.
                                            if (!StringsKt.contains(name, queryWords, false) && !TextUtils.equals(it.getName(), queryWords)) {
                                                continue;
                                            }
                                            tempAppList.add(element);
                                        }
                                    } else {
                                        // A null element aborts the whole search with a
                                        // NullPointerException.
                                        throw new NullPointerException(StringDecoder.decode(""));
                                    }
                                }
                                // No match only logs, and an empty result grid is still shown.
                                if (tempAppList.isEmpty()) {
                                    ErrorLogger.logError(StringDecoder.decode(""));
                                }
                                // A fresh adapter is built for each search, holding only this
                                // search's matches.
                                SelectLocalAppListAdapter mAdapter = new SelectLocalAppListAdapter(tempAppList, 4);
                                mAdapter.appClickListener = new AppSelectCallback(selectLocalAppAct);
                                RecyclerView findCachedView2 = (RecyclerView) selectLocalAppAct.findViewById(R.id.act_select_local_app_all_rlv);
                                Preconditions.requireNonNullWithText(findCachedView2, StringDecoder.decode(""));
                                // 8 is View.GONE and 0 below is View.VISIBLE, which swaps the full
                                // list for the results.
                                findCachedView2.setVisibility(8);
                                RecyclerView findCachedView3 = (RecyclerView) selectLocalAppAct.findViewById(R.id.act_select_local_app_result_rlv);
                                Preconditions.requireNonNullWithText(findCachedView3, StringDecoder.decode(""));
                                findCachedView3.setVisibility(0);
                                RecyclerView findCachedView4 = (RecyclerView) selectLocalAppAct.findViewById(R.id.act_select_local_app_result_rlv);
                                Preconditions.requireNonNullWithText(findCachedView4, StringDecoder.decode(""));
                                // The decoration is added only once, because repeated searches
                                // would otherwise stack decorations on the same RecyclerView.
                                if (findCachedView4.getItemDecorationCount() < 1) {
                                    ((RecyclerView) selectLocalAppAct.findViewById(R.id.act_select_local_app_result_rlv))
                                            .addItemDecoration(new SelectLocalAppDecoration());
                                }
                                RecyclerView findCachedView6 = (RecyclerView) selectLocalAppAct.findViewById(R.id.act_select_local_app_result_rlv);
                                Preconditions.requireNonNullWithText(findCachedView6, StringDecoder.decode(""));
                                // A new four-column GridLayoutManager is set on every search.
                                findCachedView6.setLayoutManager(new GridLayoutManager(selectLocalAppAct, 4));
                                RecyclerView findCachedView7 = (RecyclerView) selectLocalAppAct.findViewById(R.id.act_select_local_app_result_rlv);
                                Preconditions.requireNonNullWithText(findCachedView7, StringDecoder.decode(""));
                                findCachedView7.setAdapter(mAdapter);
                                return false;
                            }
                        }
                        str = "";
                    }
                    ErrorLogger.logError(StringDecoder.decode(str));
                } else {
                    // Throwing null raises a NullPointerException; this is reached only if
                    // activity is null.
                    throw null;
                }
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        }
        return false;
    }
}
