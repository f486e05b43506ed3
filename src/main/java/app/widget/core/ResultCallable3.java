package app.widget.core;

import java.util.concurrent.Callable;

public class ResultCallable3 implements Callable {
    public final ExtraInfoProvider source;

    public ResultCallable3(ExtraInfoProvider source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.readExtraInfo();
    }
}
