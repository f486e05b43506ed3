package app.widget.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskExecutor {

    public final ExecutorHolder executor = new ExecutorHolder();

    // Wraps the listener and hands it to the pool.
    public synchronized void execute(Callbacks.Listener task) {
        this.executor.executor.execute(new ExecutableTask(task));
    }

    // Class to hold the ThreadPoolExecutor instance
    public static class ExecutorHolder {
        public ThreadPoolExecutor executor;
        public LinkedBlockingQueue<Runnable> queue;
        public ExecutorHolder() {
            queue = new LinkedBlockingQueue<>();
            executor = CommonUtils.createThreadPoolWithQueue(3, queue, StringDecoder.decode(""));
        }
    }

    public static class ExecutableTask implements Runnable {
        public final Callbacks.Listener task;
        public boolean cancelled;

        // Here the object passed is being associated with the Runnable
        // object of the this class.
        public ExecutableTask(Callbacks.Listener task) {
            this.task = task;
            this.cancelled = false;
        }

        @Override
        public boolean equals(Object object) {
            return super.equals(object)
                    || object == task;
        }

        @Override
        public void run() {
            if (!cancelled) ((ListenerTask) task).start();
        }
    }

    /**
     * Holds the shared instance and wires up the event dispatcher when first loaded.
     */
    public static class SingletonHolder {
        public static final TaskExecutor instance = new TaskExecutor();

        static {
            EventDispatcher dispatcher = EventDispatcher.Holder.INSTANCE;
            DefaultEventHandler handler = (DefaultEventHandler) (dispatcher.errorListener = new DefaultEventHandler());
            dispatcher.eventListener = new TaskDispatcher(5, handler);
        }
    }
}
