/*
 * Runs doStart at most once, on the first onStart. Runs doStop at most once, and only after
 * onStart has been called. The flags are never reset, so each instance handles a single start and
 * stop.
 */
package com.kwad.sdk.core.lifecycle;

public abstract class AbstractLifecycle implements LifecycleCallback {
	public boolean started = false;
	public boolean stopHandled = false;
	public boolean startHandled = false;

	public abstract void doStart();

	public abstract void doStop();

	@Override
	public final void onStart() {
		this.started = true;
		if (!this.startHandled) {
			this.doStart();
			this.startHandled = true;
		}
	}

	@Override
	public final void onStop() {
		if (!this.started) {
			return;
		}
		if (!this.stopHandled) {
			this.doStop();
			this.stopHandled = true;
		}
	}
}
