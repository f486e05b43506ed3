/*
 * Named task base class whose work runs in execute with one typed argument.
 */
package app.widget.core;

public abstract class ParamTask<P> extends BaseTask {
    //参数任务
    public ParamTask(String name) {
        super(name);
    }

    public abstract void execute(P param) ;
}
