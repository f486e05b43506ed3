package app.widget.core;

import java.util.TimerTask;

public class IdleTimerTask extends TimerTask {

    public IdleTimerTask(IdleTimer.Listener idleTimerListener) {
    }

    @Override
    public void run() {
    }
}
