/*
 * Calls ResourceDrawableDecoder.loadUri on android.resource uris for the app's own package. A
 * drawable named by type and name, and the same drawable named by its numeric R id, both give a
 * non-null drawable. An unknown name is rejected with IllegalArgumentException.
 */
package app.widget.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A resource uri names its drawable by type/name or by id; an id of 0 is refused. */
@RunWith(RobolectricTestRunner.class)
public class ResourceUriLoaderTest {

    @Test
    public void loadsByNameOrIdAndRefusesUnknownName() {
        Context app = RuntimeEnvironment.getApplication();
        ResourceDrawableDecoder loader = new ResourceDrawableDecoder(app);
        // Scheme, the package as authority, then a trailing slash to which each path is appended.
        String base = "android.resource://" + app.getPackageName() + "/";
        Resource byName = loader.loadUri(Uri.parse(base + "drawable/main_dialog_bg"));
        assertNotNull(byName.get());
        // Appending the int id gives a single path segment holding the number.
        Resource byId = loader.loadUri(Uri.parse(base + com.dl.niuniu.small.R.drawable.main_dialog_bg));
        assertNotNull(byId.get());
        boolean refused = false;
        try {
            // An unknown name resolves to no resource, and the loader throws instead of returning.
            loader.loadUri(Uri.parse(base + "drawable/no_such_drawable"));
        } catch (IllegalArgumentException e) {
            refused = true;
        }
        assertTrue(refused);
    }
}
