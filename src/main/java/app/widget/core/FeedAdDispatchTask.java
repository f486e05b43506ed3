/*
 * Runnable wrapper that lets a feed ad item's render be posted to whichever thread runs it.
 */
package app.widget.core;

/**
 * Renders a loaded Kuaishou feed ad on the thread it is posted to.
 */
public class FeedAdDispatchTask implements Runnable {
    public final AdLoadHelper.FeedAdItem item;

    public FeedAdDispatchTask(AdLoadHelper.FeedAdItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.render();
    }
}
