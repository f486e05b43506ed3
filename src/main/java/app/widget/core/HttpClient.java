package app.widget.core;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    public final HttpURLConnection openConnection2(String url, String method) {
        HttpURLConnection httpdns = null;
        try {
            URL url2 = new URL(url);
            httpdns = (HttpURLConnection) url2.openConnection();
            httpdns.setConnectTimeout(5000);
            httpdns.setReadTimeout(5000);
            httpdns.setDoInput(true);
            httpdns.setDoOutput(true);
            httpdns.setUseCaches(false);
            httpdns.setRequestMethod(method);
            httpdns.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            Exception e2 = e;
            HookUtils.logDebugIfEnabled(StringDecoder.decode(""), MessageBuilder.formatError("", new StringBuilder(), e2));
            e2.printStackTrace();
        }
        return httpdns;
    }

    public void postRequest(String url, String params, HttpCallback callback) {
        HttpURLConnection connection = null;
        BufferedWriter mBufferedWriter = null;
        BufferedReader mBufferedReader = null;
        try {
            connection = openConnection2(url, StringDecoder.decode(""));
            connection.connect();
            mBufferedWriter = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
            mBufferedWriter.write(params);
            mBufferedWriter.flush();
            if (connection.getResponseCode() == 200) {
                mBufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String str = mBufferedReader.readLine();
                    if (TextUtils.isEmpty(str)) {
                        break;
                    }
                    sb.append(str);
                }
                callback.onError(sb.toString());
            } else {
                HookUtils.logDebugIfEnabled(StringDecoder.decode(""), StringDecoder.decode("") + connection.getResponseCode());
                callback.onResult(new HttpResponse(connection.getResponseCode(), connection.getResponseMessage()));
            }
        } catch (Throwable th) {
            HookUtils.logDebugIfEnabled(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
            callback.onResult(new HttpResponse(-1, th.getMessage()));
            th.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (mBufferedWriter != null) {
                try {
                    mBufferedWriter.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            if (mBufferedReader != null) {
                try {
                    mBufferedReader.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
        }
    }
}
