/*
 * Loads drawables named by resource URIs. handles accepts a model whose URI scheme matches a
 * decoded constant, and decode casts the model to Uri and defers to loadUri. loadUri turns the
 * path into a resource id, picks a Context for the URI's authority package, and wraps the drawable
 * in NonOwnedDrawableResource.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ResourceDrawableDecoder implements ResourceLoader {
    public final Context context;

    public ResourceDrawableDecoder(Context context) {
        // Keeps the application context rather than the context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Object model, @NonNull Options options) {
        return ((Uri) model).getScheme().equals(StringDecoder.decode(""));
    }

    @Override
    @Nullable
    public Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) {
        return loadUri((Uri) model);
    }

    @Nullable
    public Resource loadUri(@NonNull Uri uri) {
        String packageName;
        List<String> segments = uri.getPathSegments();
        Integer resId = null;
        Context targetContext;
        // Two segments are read as type then name, so /drawable/icon gives type drawable and name
        // icon, looked up in the authority package's resources; an unknown package leaves the id
        // null.
        if (segments.size() == 2) {
            packageName = uri.getAuthority();
            try {
                resId = this.context.getPackageManager().getResourcesForApplication(packageName).getIdentifier((String) segments.get(1), (String) segments.get(0), packageName);
            } catch (PackageManager.NameNotFoundException e) {
                resId = null;
            }
        } else if (segments.size() == 1) {
            // One segment must be a numeric id, so /123 gives 123, while non-digits leave the id
            // null.
            try {
                resId = Integer.valueOf(Integer.parseInt((String) segments.get(0)));
            } catch (NumberFormatException e) {
                resId = null;
            }
        }
        // Any other segment count also leaves the id null.
        if (resId == null) {
            throw new IllegalArgumentException(StringHelper.join("", new StringBuilder(), uri));
        }
        // getIdentifier returns 0 for a name it can't find, so 0 is rejected as well.
        if (resId.intValue() == 0) {
            throw new IllegalArgumentException(StringHelper.join("", new StringBuilder(), uri));
        }
        packageName = uri.getAuthority();
        // Another package needs its own package context, created with flags 0, to read its
        // resources.
        if (packageName.equals(this.context.getPackageName())) {
            targetContext = this.context;
        } else {
            try {
                targetContext = this.context.createPackageContext(packageName, 0);
            } catch (PackageManager.NameNotFoundException e2) {
                throw new IllegalArgumentException(StringHelper.join("", new StringBuilder(), uri), e2);
            }
        }
        Drawable drawable = DrawableDecoderCompat.getDrawable(this.context, targetContext, resId.intValue());
        // A null drawable becomes a null result rather than an exception.
        if (drawable != null) {
            return new NonOwnedDrawableResource(drawable);
        }
        return null;
    }
}
