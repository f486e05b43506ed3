/*
 * Runs posted Runnables one at a time on a single named HandlerThread, and accepts posts before
 * that thread's looper exists. Until onLooperPrepared creates the Handler under the lock,
 * postDelayed parks each task in a queue. The looper thread then drains the queue into the
 * Handler, and later posts go to it directly. Nothing runs until start is called.
 */
package com.ss.android.socialbase.downloader.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SerialHandlerThread {
	public Object lock = new Object();
	// Tasks posted before the looper thread has created its handler
	public Queue<PendingTask> queue = new ConcurrentLinkedQueue<>();
	public Handler handler;

	public LooperThread looperThread;

	public SerialHandlerThread(String name) {
		looperThread = new LooperThread(name);
	}

	public void start(){
		looperThread.start();
	}

	public void post(Runnable runnable){
		postDelayed(runnable, 0L);
	}

	public void postDelayed(Runnable runnable, long delay){
		if(this.handler == null) {
			synchronized (lock){
				// Checked again under the lock that guards the handler's assignment, so each task
				// is either queued before the assignment and later drained, or posted directly.
				if(this.handler == null) {
					queue.add(new PendingTask(runnable,delay));
					return;
				}
			}
		}
		this.handler.postDelayed(runnable, delay);
	}

	public void quit() {
		looperThread.quit();
	}

	public class LooperThread extends HandlerThread {
		public LooperThread(String name) {
			super(name);
		}

		@Override
		public void onLooperPrepared() {
			super.onLooperPrepared();
			Looper looper = getLooper();
			synchronized (lock) {
				handler = new Handler(looper);
			}

			while (!queue.isEmpty()) {
				final PendingTask task = queue.poll();
				if (task != null) {
					// A parked task's delay counts from this drain, not from when it was posted.
					handler.postDelayed(task.runnable, task.delayMillis);
				}
			}
		}
	}

	public class PendingTask {
		public Runnable runnable;
        public long delayMillis;

		public PendingTask(Runnable runnable, long delayMillis) {
			this.runnable = runnable;
			this.delayMillis = delayMillis;
		}
	}
}
