package app.widget.core;

import androidx.annotation.NonNull;

import java.util.List;

public class ListCleaner implements Pools.ListItemClearer {
    @Override
    public void clearList(@NonNull Object list) {
        ((List) list).clear();

    }
}
