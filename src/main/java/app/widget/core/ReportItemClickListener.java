/*
 * Click handler for one tag in a ComplainTagAdapter. It records its position as the selected one,
 * notifies the adapter's data-changed listener so the layout can refresh, then passes its
 * ComplainReportDetailBean to the item click listener.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.setting.bean.ComplainReportListBean;
import com.zhy.view.flowlayout.TagAdapter;

public class ReportItemClickListener implements View.OnClickListener {
    public final ComplainTagAdapter owner;

    public final int position;

    public final ComplainReportListBean.ComplainReportDetailBean detailBean;

    public ReportItemClickListener(ComplainTagAdapter owner, int position, final ComplainReportListBean.ComplainReportDetailBean detailBean) {
        this.owner = owner;
        this.position = position;
        this.detailBean = detailBean;
    }

    @Override
    public void onClick(View v) {
        owner.selectedPosition = position;
        TagAdapter.OnDataChangedListener changedListener = owner.dataChangedListener;
        // The selection is stored before the change notification so the refreshed tags see the new
        // position; both listeners are optional.
        if (changedListener != null) {
            changedListener.onChanged();
        }
        final ComplainTagAdapter.OnItemClickListener listener = this.owner.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(detailBean);
        }
    }
}
