/*
 * Presenter specialised to TaskParam that passes its possibly null parameter straight to
 * BasePresenter.
 */
package app.widget.core;

import org.jetbrains.annotations.Nullable;

// 持有任务参数的 presenter 对象
public final class TsHolder extends BasePresenter<TaskParam> {
    public TsHolder(@Nullable TaskParam param) {
        super(param);
    }
}
