/*
 * Downloads a bitmap from the first string argument off the UI thread, then puts it into an
 * ImageView held by soft reference. A failed or non-200 fetch leaves the view untouched and writes
 * a log line instead.
 */
package app.widget.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;

import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncImageLoadTask extends AsyncTask {
   public SoftReference<ImageView> imageRef;
   public AsyncImageLoadTask(ImageView imageView) {
      // The soft reference lets the view be collected while the download is still running.
      this.imageRef = new SoftReference(imageView);
   }

   @Override
   public Object doInBackground(Object[] objects) {
      String url = ((String[])objects)[0];
      Bitmap bitmap = null;
      if (url != null) {
         try {
            HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
            connection.setRequestMethod(StringDecoder.decode(""));
            connection.connect();
            // Only HTTP 200 is decoded, so any other code leaves bitmap null.
            if (connection.getResponseCode() == 200) {
               bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            }
         } catch (Throwable throwable) {
            throwable.printStackTrace();
         }
      }
      return bitmap;
   }

   @Override
   public void onPostExecute(Object result) {
      Bitmap bitmap = (Bitmap) result;
      super.onPostExecute(bitmap);
      if (bitmap != null) {
         // The view may have been collected by now, so it is checked before use.
         if (this.imageRef.get() != null) ((ImageView)this.imageRef.get()).setImageBitmap(bitmap);
      } else {
         MediationApiLog.i(StringDecoder.decode(""), StringDecoder.decode(""));
      }
   }
}
