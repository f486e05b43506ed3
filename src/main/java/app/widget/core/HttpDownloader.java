/*
 * Fetches a URL over HttpURLConnection and returns the whole response body as a byte array. It
 * uses a 20-second connect timeout and a 30-second read timeout, and it follows redirects. On an
 * error status or any exception it returns null rather than throwing.
 */
package app.widget.core;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {
    public byte[] download(String urlStr) {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setRequestMethod(StringDecoder.decode(""));
            urlConn.setDoInput(true);
            urlConn.setRequestProperty(
                    StringDecoder.decode(""), StringDecoder.decode(""));

            urlConn.setConnectTimeout(20000);
            urlConn.setReadTimeout(30000);
            urlConn.setInstanceFollowRedirects(true);

            urlConn.connect();

            int code = urlConn.getResponseCode();


            // Any status of 400 or higher gives null without reading the error body; 2xx and 3xx
            // codes go on to read the input stream.
            if (code >= 400)
                return null;
            BufferedInputStream in = new BufferedInputStream(urlConn.getInputStream());
            ByteArrayOutputStream tOut = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int N = 0;
            // The loop stops when read returns -1 at end of stream; a zero-length read would also
            // end it.
            while (true) {
                N = in.read(buf);
                if (N > 0) {
                    tOut.write(buf, 0, N);
                } else {
                    break;
                }
            }
            tOut.flush();
            byte[] stringByte = tOut.toByteArray();
            tOut.close();
            return stringByte;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


}
