/*
 * Tries an ordered list of decode paths for one data, resource and transcode class triple, and
 * returns the first resource any path produces. decodeResource borrows a throwable list from a
 * shared pool, passes it to decodeResourceWithList and returns it to the pool in a finally block.
 * Each path's GlideException is collected in that list. If no path yields a resource, a
 * GlideException is thrown with the prebuilt failure message and a copy of the collected causes.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DecodePath<DataType, ResourceType, Transcode> {
    public final Pools.Pool<List<Throwable>> listPool;
    public final List<? extends DecodePath2<DataType, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;

    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass,
                      Class<Transcode> transcodeClass,
                      List<DecodePath2<DataType, ResourceType, Transcode>> decodePaths, Pools.Pool<List<Throwable>> listPool) {
        this.listPool = listPool;
        // At least one path is required. With an empty list the loop would never run, and every
        // call would fail.
        if (decodePaths.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.decodePaths = decodePaths;
        failureMessage = StringDecoder.decode("") + dataClass.getSimpleName()
                + StringDecoder.decode("") + resourceClass.getSimpleName()
                + StringDecoder.decode("") + transcodeClass.getSimpleName()
                + StringDecoder.decode("");
    }

    public Resource<Transcode> decodeResource(DataRewinder<DataType> rewinder,
                                              @NonNull Options options, int width, int height, DecodePath2.DecodeCallback<ResourceType> decodeCallback)
            throws GlideException {
        // The pooled list is shared across calls, so it must go back to the pool after use and
        // must not escape this method.
        List<Throwable> throwables = AppUtils.checkNotNull(listPool.acquire());
        try {
            return decodeResourceWithList(rewinder, width, height, options, decodeCallback,
                    throwables);
        } finally {
            listPool.release(throwables);
        }
    }

    private Resource<Transcode> decodeResourceWithList(DataRewinder<DataType> rewinder, int width,
                                                       int height, @NonNull Options options, DecodePath2.DecodeCallback<ResourceType> decodeCallback,
                                                       List<Throwable> exceptions) throws GlideException {
        Resource<Transcode> result = null;
        for (int i = 0, size = decodePaths.size(); i < size; i++) {
            DecodePath2<DataType, ResourceType, Transcode> path = decodePaths.get(i);
            try {
                result = path.decode(rewinder, width, height, options, decodeCallback);
            } catch (GlideException e) {
                exceptions.add(e);
            }
            // A path that returns null without throwing falls through to the next one. Example:
            // with three paths, if the first throws and the second returns a resource, the third
            // is never tried.
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            // The collected causes are copied because the original list goes back to the pool in
            // decodeResource's finally block, where another call may reuse it.
            throw new GlideException(failureMessage, new ArrayList<>(exceptions));
        }

        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + Arrays.toString(decodePaths.toArray()) + "";
    }
}
