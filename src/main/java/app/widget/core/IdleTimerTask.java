/*
 * TimerTask built from a host circuit, with an empty run method.
 */
package app.widget.core;

import java.util.TimerTask;

public class IdleTimerTask extends TimerTask {

    public IdleTimerTask(RetryInterceptor.HostCircuit hostCircuit) {
    }

    @Override
    public void run() {
    }
}
