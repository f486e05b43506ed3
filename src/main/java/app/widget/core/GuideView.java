package app.widget.core;

/**
 * The view side of the new-user guide (VoiceVipGuideActivity), driven by GuidePresenter.
 */
public interface GuideView extends WebViewHost {
}
