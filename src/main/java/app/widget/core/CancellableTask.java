/*
 * Runs a continuation step for a Task chain and completes a TaskCompletionSource with the outcome.
 * run() checks the token, calls the continuation to get a follow-up Task, then chains onto that
 * task on Task.DEFAULT_EXECUTOR. The chained step copies cancellation, error or result into the
 * source. A null follow-up completes the source with null.
 */
package app.widget.core;

import java.util.concurrent.CancellationException;

public final class CancellableTask implements Runnable {
  public final DelegateWrapper token;
  public final TaskCompletionSource callback;
  public final Continuation fetcher;
  public final Task request;

  public CancellableTask(DelegateWrapper delegateWrapper, TaskCompletionSource taskCompletionSource, Continuation continuation, Task task) {
    this.token = delegateWrapper;
    this.callback = taskCompletionSource;
    this.fetcher = continuation;
    this.request = task;
  }

  @Override
  public void run() {
    DelegateWrapper token = this.token;
    // When the token reports enabled, the continuation is skipped and the source is completed
    // through ensureCompleted.
    if (token != null && token.isEnabled()) {
      this.callback.ensureCompleted();
      return;
    }

    try {
      // The continuation must return a Task or null; any other type fails the cast and lands in
      // the generic catch as an exception.
      Task delegate = (Task) fetcher.continueWith(request);
      if (delegate == null) {
        this.callback.setResult(null);
        return;
      }

      delegate.continueWith(new Continuation() {
        @Override
        public Object continueWith(Task task) {
          DelegateWrapper token = CancellableTask.this.token;
          // The token is checked again because it can change while the follow-up task runs. A
          // cancelled follow-up is treated the same way.
          if (token != null && token.isEnabled() || task.isCancelled()) {
            CancellableTask.this.callback.ensureCompleted();
            return null;
          }
    
          if(task.isFaulted()){
            CancellableTask.this.callback.setException(task.getError());
          }else{
            CancellableTask.this.callback.setResult(task.getResult());
          }
          return null;
        }
      }, Task.DEFAULT_EXECUTOR, null);
    } catch (CancellationException ex) {
      this.callback.ensureCompleted();
    } catch(Exception ex){
      this.callback.setException(ex);
    }
  }
}
