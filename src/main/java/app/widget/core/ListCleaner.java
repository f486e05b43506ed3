/*
 * Glide pool resetter that empties a pooled List before reuse; any non-List argument throws
 * ClassCastException.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public class ListCleaner implements FactoryPools.Resetter {
    @Override
    public void reset(@NonNull Object list) {
        ((List) list).clear();

    }
}
