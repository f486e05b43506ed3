package app.widget.core;

// 结果回调接口
public interface ResultCallback5 {
     // 交付结果
     void deliver(Resource<?> resource, UserAgreementSpan userAgreementSpan);
     // 出错
     void fail(LoadException e);
}
