/*
 * Base class for targets bound to an Android view. It keeps the current request in the view's tag
 * and works out the load size from the layout params, the measured size and the padding. If no
 * valid size is known yet, size callbacks are queued and one pre-draw listener is registered. On
 * the first pre-draw with a valid size, every queued callback receives it and the listener is
 * removed. For a wrap-content view that is not waiting on a layout, the longest display dimension
 * is cached statically and used as the size.
 */
package app.widget.core;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
    public final SizeDeterminer sizeDeterminer;
    public final T view;

    static {
        StringDecoder.decode("");
    }

    public ViewTarget(@NonNull T view) {
        AppUtils.checkNotNull(view);
        this.view = view;
        sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + view;
    }

    @Override
    @CallSuper
    public void getSize(@NonNull SizeReadyCallback cb) {
        // If the view already gives a usable size, the callback is answered at once and nothing is
        // registered.
        int currentWidth = sizeDeterminer.getTargetWidth();
        int currentHeight = sizeDeterminer.getTargetHeight();
        if (sizeDeterminer.isValidDimensions(currentWidth, currentHeight)) {
            cb.onSizeReady(currentWidth, currentHeight);
            return;
        }
        // A callback that is already queued is not added again, so it is told the size only once
        // per wait.
        if (!sizeDeterminer.cbs.contains(cb)) {
            sizeDeterminer.cbs.add(cb);
        }
        // One pre-draw listener serves all waiting callbacks of a determiner.
        if (sizeDeterminer.preDrawListener == null) {
            ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
            sizeDeterminer.preDrawListener = new SizeDeterminer.PreDrawListener(sizeDeterminer);
            observer.addOnPreDrawListener(sizeDeterminer.preDrawListener);
        }
    }

    @Override
    @CallSuper
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        // The pre-draw listener stays registered and does nothing on each pre-draw while no
        // callbacks are queued.
        sizeDeterminer.cbs.remove(cb);
    }

    @Override
    public void setRequest(@Nullable Request request) {
        // The plain view tag holds the request, so any other use of that tag on the same view
        // conflicts with getRequest.
        view.setTag(request);
    }

    @Override
    @Nullable
    public Request getRequest() {
        Object tag = view.getTag();
        Request request = null;
        if (tag != null) {
            if (tag instanceof Request) {
                request = (Request) tag;
            } else {
                // A non-null tag that is not a Request throws rather than being treated as no
                // request.
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }
        return request;
    }

    @VisibleForTesting
    public static final class SizeDeterminer {
        @Nullable
        @VisibleForTesting
        public static Integer maxDisplayLength;
        public final View view;
        public final List<SizeReadyCallback> cbs = new ArrayList<>();
        @Nullable
        public PreDrawListener preDrawListener;

        public SizeDeterminer(@NonNull View view) {
            this.view = view;
        }

        /**
         * The listener is only removed while the observer is alive, since a dead ViewTreeObserver
         * rejects such calls.
         */
        public void clearCallbacks() {
            final ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(preDrawListener);
            }
            preDrawListener = null;
            cbs.clear();
        }

        // Integer.MIN_VALUE requests the original size
        public final boolean isValidDimensions(int width, int height) {
            // Zero, or a negative value other than MIN_VALUE, means the size is not known yet. A
            // width of 0 before layout is one example.
            return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
        }

        public final int getTargetHeight() {
            int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int layoutParamSize = layoutParams != null ? layoutParams.height : 0;
            return getTargetDimen(view.getHeight(), layoutParamSize, verticalPadding);
        }

        public final int getTargetWidth() {
            int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int layoutParamSize = layoutParams != null ? layoutParams.width : 0;
            return getTargetDimen(view.getWidth(), layoutParamSize, horizontalPadding);
        }

        /**
         * The layout param minus padding wins if positive, for example 200 - 20 gives 180.
         * Otherwise the measured size minus padding is used, so MATCH_PARENT (-1) with a 300-wide
         * view and 20 padding gives 280.
         */
        public final int getTargetDimen(int viewSize, int paramSize, int padding) {
            int adjustedPaddingSize = paramSize - padding;
            if (adjustedPaddingSize > 0) {
                return adjustedPaddingSize;
            }
            int adjustedViewSize = viewSize - padding;
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            }
            // -2 is WRAP_CONTENT: fall back to the largest screen dimension
            if (view.isLayoutRequested() || paramSize != -2) {
                // Returning 0, an invalid size, makes the caller wait for a pre-draw with a real
                // size.
                return 0;
            }
            if (Log.isLoggable(StringDecoder.decode(""), Log.INFO)) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            Context context = view.getContext();
            // The value is computed once as the longer side of the default display, so a 1080 by
            // 2340 display gives 2340.
            if (maxDisplayLength == null) {
                WindowManager windowManager =
                        (WindowManager) context.getSystemService(StringDecoder.decode(""));
                AppUtils.checkNotNull(windowManager);
                Display display = windowManager.getDefaultDisplay();
                Point displayDimensions = new Point();
                display.getSize(displayDimensions);
                maxDisplayLength = Math.max(displayDimensions.x, displayDimensions.y);
            }
            return maxDisplayLength;
        }

        public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
            /**
             * The weak reference keeps the view tree's listener from holding the determiner alive.
             * Once it is collected, onPreDraw does nothing.
             */
            public final WeakReference<SizeDeterminer> determiner;
            public PreDrawListener(@NonNull SizeDeterminer determiner) {
                this.determiner = new WeakReference<>(determiner);
            }
            @Override
            public boolean onPreDraw() {
                if (Log.isLoggable(StringDecoder.decode(""), Log.VERBOSE)) {
                    Log.v(StringDecoder.decode(""), StringDecoder.decode("") +this);
                }
                SizeDeterminer sizeDeterminer = determiner.get();
                if (sizeDeterminer != null && !sizeDeterminer.cbs.isEmpty()) {
                    int currentWidth = sizeDeterminer.getTargetWidth();
                    int currentHeight = sizeDeterminer.getTargetHeight();
                    // Returning true lets drawing go on, and the callbacks stay queued for the
                    // next pre-draw.
                    if (!sizeDeterminer.isValidDimensions(currentWidth, currentHeight)) {
                        return true;
                    }
                    // Iterating a copy lets a callback call getSize or removeCallback without
                    // disturbing the loop.
                    for (SizeReadyCallback cb : new ArrayList<>(sizeDeterminer.cbs)) {
                        cb.onSizeReady(currentWidth, currentHeight);
                    }
                    sizeDeterminer.clearCallbacks();
                }
                return true;
            }
        }
    }
}
