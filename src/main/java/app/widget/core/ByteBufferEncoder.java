/*
 * Writes a ByteBuffer to a file and reports whether the write succeeded. An IOException is logged
 * at debug level and turned into a false result instead of being thrown.
 */
package app.widget.core;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferEncoder implements Encoder {
    public static final String TAG = StringDecoder.decode("");

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        // The data must be a ByteBuffer; any other type throws ClassCastException, which is not
        // caught.
        ByteBuffer byteBuffer = (ByteBuffer) data;
        boolean success;
        try {
            ByteBufferUtils.writeToFile(byteBuffer, file);
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for TAG.
            if (Log.isLoggable(TAG, 3)) {
                Log.d(TAG, StringDecoder.decode(""), e);
            }
            success = false;
        }
        return success;
    }
}
