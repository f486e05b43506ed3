/*
 * Lets the complaint page's presenter show the loaded complaint types and a picked picture.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.setting.bean.ComplainReportListBean;

public interface ComplainReportView extends WebViewHost {

    void showComplainList(ComplainReportListBean bean);

    void showPicture(int requestCode, String path);
}
