/*
 * Guarantees one RequestManagerFragment per FragmentManager. Lookup goes first by tag, then by a
 * pending map that covers the gap between committing an add and the manager applying it; only
 * after both fail is a fragment created. A main-thread message clears the pending entry
 * afterwards.
 */
package app.widget.core;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds or adds the {@link RequestManagerFragment} of an activity's fragment manager, so that
 * the activity's lifecycle reaches its requests.
 */
public class ErrorHandler implements Handler.Callback {
    public static final String FRAGMENT_TAG = RequestManagerFragment.class.getName();
    public static final int ID_REMOVE_FRAGMENT_MANAGER = 1;

    /** Fragments added but not yet found by tag, until their transaction has run. */
    public final Map<FragmentManager, RequestManagerFragment> pendingRequestManagerFragments = new HashMap<>();
    /**
     * Runs handleMessage on the main looper, whatever thread created this object.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    @NonNull
    public RequestManagerFragment getRequestManagerFragment(
            @NonNull FragmentManager fm, @Nullable Fragment parentHint, boolean isParentVisible) {
        RequestManagerFragment current = (RequestManagerFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (current == null) {
            current = pendingRequestManagerFragments.get(fm);
            if (current == null) {
                current = new RequestManagerFragment();
                current.parentFragmentHint = parentHint;
                // A fragment created while its parent is visible starts its lifecycle at once.
                if (isParentVisible) {
                    current.lifecycle.start();
                }
                pendingRequestManagerFragments.put(fm, current);
                // commitAllowingStateLoss lets the add go through even after the activity's state
                // has been saved.
                fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
                // Queued behind the committed transaction, so the pending entry is removed once
                // findFragmentByTag can see the fragment.
                handler.obtainMessage(ID_REMOVE_FRAGMENT_MANAGER, fm).sendToTarget();
            }
        }
        return current;
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        if (message.what == ID_REMOVE_FRAGMENT_MANAGER) {
            pendingRequestManagerFragments.remove((FragmentManager) message.obj);
            return true;
        }
        // Other message codes are left for other handling.
        return false;
    }
}
