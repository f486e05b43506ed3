/*
 * Builds one text tag per complaint type for a flow layout. The tag at selectedPosition gets the
 * selected background and every other tag gets the default one. Each tag's click goes to a
 * ReportItemClickListener, which is given this adapter, the position and the bean.
 */
package app.widget.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.setting.bean.ComplainReportListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 投诉类型标签
 */
public class ComplainTagAdapter extends TagAdapter<ComplainReportListBean.ComplainReportDetailBean> {
    public final Context context;
    public OnItemClickListener onItemClickListener;
    /** The tag shown as chosen; the page starts with the first type chosen. */
    public int selectedPosition;

    public ComplainTagAdapter(Context context, List<ComplainReportListBean.ComplainReportDetailBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ComplainReportListBean.ComplainReportDetailBean bean) {
        // Inflated with attachToRoot false so the flow layout adds the view itself. The layout's
        // root is cast to TextView, so it must be one.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_comlain_report, parent, false);
        tv.setText(bean.getContent());
        // The background is chosen when the tag is bound, so a new selectedPosition shows only
        // after the tags are bound again.
        tv.setBackgroundResource(position == selectedPosition
                ? R.drawable.shape_complain_report_select_state : R.drawable.shape_complain_report_default_state);
        tv.setOnClickListener(new ReportItemClickListener(this, position, bean));
        return tv;
    }

    public interface OnItemClickListener {
        void onItemClick(ComplainReportListBean.ComplainReportDetailBean bean);
    }
}
