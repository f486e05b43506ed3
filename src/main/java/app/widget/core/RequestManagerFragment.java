/*
 * A framework Fragment that passes its start, stop and destroy callbacks to its own
 * LifecycleManager and links itself into a parent-child tree of such fragments. On attach it asks
 * GlideApi's errorHandler for the fragment tied to the activity's fragment manager and, when that
 * is a different fragment, adds itself to that parent's child set. Detach and destroy remove it
 * again.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public   class RequestManagerFragment extends Fragment {
  public static final String TAG = StringUtil.decode("");
  /**
   * Tree-node view of this fragment, created once for each instance.
   */
  public final RequestManagerTreeNode fragmentLifecycleListener = new FragmentLifecycleListener();
  public final LifecycleManager lifecycle;

  @Nullable public RequestManagerFragment parentRequestManagerFragment;
  @Nullable public RequestManager requestManager;
  /**
   * Direct children; fragments add and remove themselves here, and because it is a HashSet a
   * repeated add has no effect.
   */
  public final Set<RequestManagerFragment> childRequestManagerFragments = new HashSet<>();


  @Nullable public Fragment parentFragmentHint;

  public RequestManagerFragment() {
      lifecycle = new LifecycleManager();
  }

    public class FragmentLifecycleListener implements RequestManagerTreeNode{
        public String toString() {
            StringBuilder sb = new StringBuilder();
            StringBuilderUtil.appendObject(sb,super.toString(), "");
            sb.append(RequestManagerFragment.this); sb.append(StringUtil.decode("")); return sb.toString();
        }
    }


  public final void registerWithActivity(@NonNull Activity activity) {
      // Unregistering first means a fragment attached again is never held in two parents' child
      // sets.
      unregisterFromParent();
      parentRequestManagerFragment =
              GlideApi.get(activity).errorHandler.getRequestManagerFragment(activity.getFragmentManager(),
                      null,
                      !activity.isFinishing());
      // The activity-level fragment may be this very fragment; the check keeps a fragment out of
      // its own child set.
      if (!equals(parentRequestManagerFragment)) {
          parentRequestManagerFragment.childRequestManagerFragments.add(this);
      }
  }


  public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(super.toString()); sb.append(StringUtil.decode(""));
      Fragment parent = getParentFragment();
      // When the framework reports no parent fragment, parentFragmentHint is printed in its place.
      sb.append(parent == null ? parentFragmentHint : parent);
      sb.append(StringUtil.decode(""));
      return sb.toString();

  }


  public final void unregisterFromParent() {
      if (parentRequestManagerFragment != null) {
          parentRequestManagerFragment.childRequestManagerFragments.remove(this);
          parentRequestManagerFragment = null;
      }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An IllegalStateException from registration is logged at WARN and swallowed, so attaching
    // still completes without a parent link.
    try {
      registerWithActivity(activity);
    } catch (IllegalStateException e) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, StringUtil.decode(""), e);
      }
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    unregisterFromParent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The lifecycle is destroyed first, then the fragment leaves its parent's child set.
    lifecycle.destroy();
    unregisterFromParent();
  }

  @Override
  public void onStart() {
    super.onStart();
    lifecycle.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    lifecycle.stop();
  }
}
