package app.widget.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskDispatcher {

    public final EventDispatcher.EventHandler executorConfig;
    public final List<WorkerLane> lanes;

    public TaskDispatcher(int poolSize, EventDispatcher.EventHandler executorConfig) {
        this.executorConfig = executorConfig;
        this.lanes = new ArrayList<>();
        for (int i = 0; i < poolSize; i++) {
            lanes.add(new WorkerLane(i));
        }
    }


    public class WorkerLane {
        public final Executor executor;
        public final List<Integer> taskIds;

        public WorkerLane(int i) {
            /**  创建执行线程 */
            executor = CommonUtils.createThreadPool(1, StringDecoder.decode("QVRXOBU=") + i);;
            /** 待执行队列 */
            taskIds = new ArrayList<>();
        }
    }


    public void dispatch(DownloadEvent event) {
        WorkerLane lane = null;
        //加锁，防止数据紊乱
        synchronized (lanes) {
            //拿到任务事件的ID
            int taskId = event.id;
            //遍历所有的线程池，看当前的事件是否已在某一个线程池中排队，如果有，则继续交给该线程池
            for (WorkerLane thread : lanes) {
                if (thread.taskIds.contains(taskId)) {
                    lane = thread;
                    break;
                }
            }
            if (lane == null) {
                int minimum = 0;
                for (WorkerLane pool : lanes) {
                    if (pool.taskIds.size() <= 0) {
                        lane = pool;
                        break;
                    } else if (minimum == 0 || pool.taskIds.size() < minimum) {
                        minimum = pool.taskIds.size();
                        lane = pool;
                    }
                }
            }
            lane.taskIds.add(taskId);
        }
        lane.executor.execute(new LaneRunnable(lane, event));
    }

    /** Hands the event to the receiver on its lane, then frees the lane of the task. */
    public class LaneRunnable implements Runnable {
        public final WorkerLane lane;
        public final DownloadEvent event;

        public LaneRunnable(WorkerLane lane, DownloadEvent event) {
            this.lane = lane;
            this.event = event;
        }

        @Override
        public void run() {
            executorConfig.onEvent(event);
            synchronized (lanes) {
                lane.taskIds.remove((Integer) event.id);
            }
        }
    }
}
