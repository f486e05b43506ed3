package app.widget.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SignedRequest {

    public static final String keyFlag              = StringDecoder.decode("");
    public static final String keyTokens             = StringDecoder.decode("");
    public static final String keyAppVersion       = StringDecoder.decode("");
    public static final String keyPlatform         = StringDecoder.decode("");
    public static final String keyOsVersion        = StringDecoder.decode("");
    public static final String keyLocale             = StringDecoder.decode("");
    public static final String keyTimestamp      = StringDecoder.decode("");

    public static final String keyBrand               = StringDecoder.decode("");
    public static final String keyManufacturer     = StringDecoder.decode("");
    public static final String keyVersion             = StringDecoder.decode("");

    public static final String keyEnvelope             = StringDecoder.decode("");
    public static final String keyExtras               = StringDecoder.decode("");
    public static final String keyCode                     = StringDecoder.decode("");
    public static final String keyModel     = StringDecoder.decode("");
    public static final String keyHeader          = StringDecoder.decode("");
    public static final String keyName            = StringDecoder.decode("");
    public static final String keyValue            = StringDecoder.decode("");

    public boolean encrypt = true;
    public boolean signed = true;

    public abstract JSONObject getExtraParams();

    public FetchResult fetch(StatsCallback as, Context context, String tab) {
        String accessKey = UserAgentUtils.getServerUrl(context);
        return requestWith(as, context, tab, accessKey, true);
    }

    public FetchResult requestWith(StatsCallback as, Context context, String tab, String accessKey, boolean shouldRetry) {
        try {
            ErrorReporter2.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + accessKey);
            boolean mgr = signed;
            String sessions = AppUtils.randomString(24);
            String info = buildDeviceInfo();
            String customizeMap = buildPayload(as, tab, getExtraParams());
            boolean deviceId = false;
            Map<String, String> headerMap = buildHeaders(false, tab);
            boolean isGzip = encrypt;
            String key = headerMap.get(StringDecoder.decode(""));

            byte[] t1 = info.getBytes();
            byte[] t2 = customizeMap.getBytes();
            if (isGzip) {
                try {
                    t2 = AppUtils.gzipCompress(t2);
                } catch (Exception e) {
                    isGzip = false;
                }
            }
            byte[] body;
            if (mgr) {
                byte[] encryptedKey = RsaEncryptor.encryptWithPublicKey(sessions, ConfigStrings.SDK_VERSION);
                byte[] encryptedPayload = Crypto.encrypt(sessions, t2, key);
                body = Packer.pack(t1, encryptedKey, encryptedPayload);
            } else {
                body = Packer.pack(t1, t2);
            }

            Map<String, String> combinedHeaders = buildHeaders(isGzip, tab);
            HttpClient.HttpRequest request = new HttpClient.HttpRequest(accessKey,
                    combinedHeaders, body);
            HttpClient.HttpResponse httpResponse = HttpClient.execute(context, request);
            /**
             * 请求失败抛异常
             */
            if (null == httpResponse) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            boolean boxingRespdt = isSuccess(httpResponse);
            body = httpResponse.body;
            String charset = headerMap.get(StringDecoder.decode(""));
            key = null;
            String respdt = null;
            ByteArrayInputStream inStream = null;
            try {
                // 解包
                inStream = new ByteArrayInputStream(body);

                //消息头
                byte[] lenHeaderBuffer = new byte[5];
                inStream.read(lenHeaderBuffer);
                byte[] headerBuffer = new byte[Integer.parseInt(new String(lenHeaderBuffer))];
                inStream.read(headerBuffer);
                key = new String(headerBuffer);

                //消息体
                byte[] lenBodyBuffer = new byte[5];
                inStream.read(lenBodyBuffer);

                int bodyLength = Integer.parseInt(new String(lenBodyBuffer));
                if (bodyLength > 0) {
                    byte[] bodyBuffer = new byte[bodyLength];
                    inStream.read(bodyBuffer);
                    if (mgr) {
                        bodyBuffer = Crypto.decrypt(sessions, bodyBuffer, charset);
                    }
                    if (boxingRespdt) {
                        bodyBuffer = AppUtils.gzipDecompress(bodyBuffer);
                    }

                    respdt = new String(bodyBuffer);
                }

            } catch (Exception e) {
                ErrorReporter2.report(e);
            } finally {
                try {
                    if (inStream != null) {
                        inStream.close();
                    }
                } catch (Exception localException) {
                }

            }

            /**  wrapper 封装 */
            FetchResult result = key != null || respdt != null ?
                    new FetchResult(key, respdt) : null;
            // 提取返回的设备标识，拿到后重新请求
            if (null != result && !TextUtils.isEmpty(result.header)) {
                try {
                    JSONObject json = new JSONObject(result.header).getJSONObject(keyEnvelope);
                    if (json.has(keyExtras)) {
                        json = json.getJSONObject(keyExtras);
                        String code = json.optString(keyCode, null);
                        if (!TextUtils.isEmpty(code)) {
                            DeviceIdentity.saveDeviceId(code);
                            deviceId = true;
                        }
                    }
                } catch (JSONException e) {
                    ErrorReporter2.report(e);
                }
            }

            // 重试
            if (deviceId && shouldRetry) {
                result = requestWith(as, context, tab, accessKey, false);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 构建请求内容
     */
    public String buildPayload(StatsCallback as, String tab, JSONObject customizeMap) {
        DeviceIdProvider config = DeviceIdProvider.getInstance();
        SessionManager sessionManager = SessionManager.getInstance(config.appContext);
        /**  创建空载荷节点 */
        JSONObject reqJO = new JSONObject();
        /**  创建客户自定义载荷节点 */
        JSONObject cusJSON = customizeMap;

        JSONObject resJO = new JSONObject();
        try {
            JSONObject[] packages = new JSONObject[]{reqJO, cusJSON};
            for (JSONObject pkg : packages) {
                if (pkg == null) {
                    continue;
                }
                Iterator<String> keys = pkg.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = pkg.get(key);
                    resJO.put(key, value);
                }
            }
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }

        try {
            resJO.put(StringDecoder.decode(""), tab);
            resJO.put(StringDecoder.decode(""), sessionManager.appId);
            /*  设备信息  */
            resJO.put(StringDecoder.decode(""), DeviceIdentity.getInstance().buildDeviceInfo(as, sessionManager));
            resJO.put(StringDecoder.decode(""),
                    AppUtils.anyPackageInstalled(as, config.appContext, ChannelConfig.activeConfigs));
            boolean hasAppZfb = false;
            Context context = config.appContext;
            try {
                if (context.getPackageManager().getPackageInfo(AppUtils.EMPTY, PackageManager.GET_META_DATA) != null) {
                    hasAppZfb = true;
                }
            } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            }
            resJO.put(StringDecoder.decode(""), hasAppZfb);
            resJO.put(StringDecoder.decode(""), StringDecoder.decode(""));
            resJO.put(StringDecoder.decode(""), config.getUtdid());
            resJO.put(StringDecoder.decode(""), sessionManager.userId);
            resJO.put(StringDecoder.decode(""), DeviceIdentity.getAppVersion(config.appContext));

        } catch (Throwable e) {
            CounterStore.record(as, StringDecoder.decode(""), StringDecoder.decode(""), e);
            ErrorReporter2.report(e);
        }
        return resJO.toString();

    }

    /**
     * 请求报文头获取
     */
    public Map<String, String> buildHeaders(boolean flag, String tab) {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put(keyFlag, String.valueOf(flag));
        headers.put(keyAppVersion, StringDecoder.decode(""));
        headers.put(keyPlatform, StringDecoder.decode(""));
        headers.put(keyOsVersion, StringDecoder.decode(""));
        headers.put(keyLocale, StringDecoder.decode(""));

        String tokens = "";
        if (!TextUtils.isEmpty(tab)) {
            String[] strs = tab.split(StringDecoder.decode(""));
            int size = strs.length;
            if (size != 0) {

                String str1=null;
                String str2=null;
                String str3=null;
                String str4=null;

                String str = null;

                for (int i = 0; i < size; i++) {
                    str = strs[i];
                    if (TextUtils.isEmpty(str1)){
                        if (!str.contains(StringDecoder.decode("")) ) {
                            str1 = null;
                        } else {
                            str1 = AppUtils.extractSecondPart(str);
                        }
                    }
                    if (TextUtils.isEmpty(str2)){
                        if (!str.contains(StringDecoder.decode(""))) {
                            str2 = null;
                        } else {
                            str2 = AppUtils.extractSecondPart(str);
                        }
                    }
                    if (TextUtils.isEmpty(str3)){
                        if (str.contains(StringDecoder.decode("")) && !str.startsWith(StringDecoder.decode(""))) {
                            str3 = AppUtils.extractSecondPart(str);
                        } else {
                            str3 = null;
                        }
                    }
                    if (TextUtils.isEmpty(str4)) {
                        if (!str.contains(StringDecoder.decode(""))) {
                            str4 = null;
                        } else {
                            str4 = AppUtils.extractSecondPart(str);
                        }
                    }
                }
                StringBuilder sb = new StringBuilder();

                if (!TextUtils.isEmpty(str1)) {
                    str = StringDecoder.decode("") + str1 + StringDecoder.decode("");
                    sb.append(str);
                }
                if (!TextUtils.isEmpty(str2)) {
                    str = StringDecoder.decode("") + str2 + StringDecoder.decode("");
                    sb.append(str);
                }
                if (!TextUtils.isEmpty(str3)) {
                    str = StringDecoder.decode("") + str3 + StringDecoder.decode("");
                    sb.append(str);
                }
                if (!TextUtils.isEmpty(str4)) {
                    str = StringDecoder.decode("") + str4 + StringDecoder.decode("");
                    sb.append(str);
                }
                str = sb.toString();
                if (str.endsWith(StringDecoder.decode(""))) {
                    String localstr = str.substring(0, str.length() - 1);
                    tokens = localstr;
                } else {
                    tokens = str;
                }
            }
        }

        headers.put(keyTokens, tokens);
        headers.put(keyTimestamp, StringDecoder.decode(""));
        return headers;
    }

    public String getVersion() {
        return StringDecoder.decode("");
    }

    public String buildDeviceInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(keyModel, Build.MODEL);
        map.put(keyBrand, StringDecoder.decode(""));
        map.put(keyManufacturer, StringDecoder.decode(""));
        map.put(keyVersion, getVersion());
        return toJson(map, new HashMap<String, String>());
    }

    public String toJson(HashMap<String, String> map, HashMap<String, String> map2) {
        try {
            JSONObject rootObj = new JSONObject();
            JSONObject envelopeObj = new JSONObject();

            if (map != null) {
                for (Map.Entry<String, String> config : map.entrySet()) {
                    String value = config.getValue();
                    envelopeObj.put(config.getKey(), value);
                }
            }

            if (map2 != null) {
                JSONObject extrasObj = new JSONObject();
                for (Map.Entry<String, String> config2 : map2.entrySet()) {
                    extrasObj.put(config2.getKey(), config2.getValue());
                }
                envelopeObj.put(keyExtras, extrasObj);
            }

            rootObj.put(keyEnvelope, envelopeObj);
            return rootObj.toString();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static boolean isSuccess(HttpClient.HttpResponse response) {
        String FLAG = null;

        if (response != null && keyFlag != null &&
                response.headers != null) {
            Map<String, List<String>> map = response.headers;
            List<String> list = map.get(keyFlag);
            if (list != null) {
                FLAG = TextUtils.join(StringDecoder.decode(""), list);
            }

            return Boolean.valueOf(FLAG);
        } else {
            return false;
        }
    }


    public static JSONObject wrapPair(String s, String s1) {
        try {
            JSONObject jsonobject = new JSONObject();
            JSONObject jsonobject1 = new JSONObject();
            jsonobject1.put(keyName, s);
            jsonobject1.put(keyValue, s1);
            jsonobject.put(keyHeader, jsonobject1);
            return jsonobject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
