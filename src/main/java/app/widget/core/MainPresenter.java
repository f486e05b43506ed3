package app.widget.core;

/**
 * The main screen's presenter: it holds the screen while it lives (BaseActivity lets go of it when the
 * screen is destroyed).
 */
public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }
}
