/*
 * Glide pool factory that supplies a new empty ArrayList on every create call.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

// 获得集合的工厂方法
public class ListFactory implements FactoryPools.Factory {
    @NonNull
    @Override
    public Object create() {
        return new ArrayList();
    }
}
