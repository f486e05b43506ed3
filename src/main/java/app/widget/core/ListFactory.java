package app.widget.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;

// 获得集合的工厂方法
public class ListFactory implements Pools.Factory {
    @NonNull
    @Override
    public Object create() {
        return new ArrayList();
    }
}
