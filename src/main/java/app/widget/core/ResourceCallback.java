package app.widget.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

// 结果回调接口
public interface ResourceCallback {
     // 交付结果
     void deliver(Resource<?> resource, DataSource userAgreementSpan);
     // 出错
     void fail(GlideException e);
}
