/*
 * Watches the local-app search field of SelectLocalAppAct and acts only after each text change.
 * When the field holds nothing but whitespace, it shows the full app list and hides the result
 * list. A non-blank query leaves both lists as they are here.
 */
package app.widget.core;

import android.text.Editable;
import android.text.TextUtils;

import kotlin.text.StringsKt;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.ui.act.SelectLocalAppAct;

import org.jetbrains.annotations.Nullable;

public final class LocalAppSearchWatcher implements TextWatcher {
    public final SelectLocalAppAct activity;

    public LocalAppSearchWatcher(SelectLocalAppAct activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(@Nullable CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
    }

    /**
     * Reads the query back from the activity's EditText by id, instead of using the editable
     * passed in.
     */
    public void afterTextChanged(@Nullable Editable editable) {
        EditText searchInput = (EditText) this.activity.findViewById(R.id.act_select_local_et);
        Preconditions.requireNonNullWithText(searchInput, StringDecoder.decode(""));
        String query = searchInput.getText().toString();
        if (query == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (TextUtils.isEmpty(StringsKt.trim((CharSequence) query).toString())) {
            // an empty query shows the full list again
            ViewGroup allAppsList = (RecyclerView) this.activity.findViewById(R.id.act_select_local_app_all_rlv);
            Preconditions.requireNonNullWithText(allAppsList, StringDecoder.decode(""));
            allAppsList.setVisibility(View.VISIBLE);
            ViewGroup resultList = (RecyclerView) this.activity.findViewById(R.id.act_select_local_app_result_rlv);
            Preconditions.requireNonNullWithText(resultList, StringDecoder.decode(""));
            resultList.setVisibility(View.GONE);
        }
    }
}
