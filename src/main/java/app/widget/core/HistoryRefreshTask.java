/*
 * A named task that asks the history page fragment's presenter to load history for the fragment's
 * current detail. It does nothing while the presenter is null.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.ui.frag.WidgetHistoryPageFragment;

public final class HistoryRefreshTask extends NamedTask {

    public final WidgetHistoryPageFragment pageFragment;

    public HistoryRefreshTask(WidgetHistoryPageFragment pageFragment, String taskName, String scopeName) {
        super(taskName, scopeName);
        this.pageFragment = pageFragment;
    }

    @Override
    public void execute() {
        AppLog2.logDebug(StringDecoder.decode(""));
        // The cast assumes the presenter is a HistoryLoader; any other type throws
        // ClassCastException.
        HistoryLoader startupPresenter = (HistoryLoader) this.pageFragment.presenter;
        if (startupPresenter != null) {
            startupPresenter.loadHistory(this.pageFragment.getDetail());
        }
    }
}
