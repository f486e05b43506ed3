package com.velbeno.kuaishou.addfp.android.storage;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.velbeno.kuaishou.addfp.android.util.AddFpUtils;
import com.velbeno.kuaishou.addfp.android.util.StorageCrypto;
import com.velbeno.kuaishou.addfp.device.DeviceIdProvider;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class FingerprintStore {
    public static volatile FingerprintStore instance = null;
    public PreferenceStore preferenceStore = null;
    public Context context;
    public ConcurrentHashMap cache = new ConcurrentHashMap(10);
    public int targetSdkVersion = 0;

    public FingerprintStore(Context context) {
        try {
            this.context = context;
            this.preferenceStore = new PreferenceStore(context);
            if (Build.VERSION.SDK_INT >= 30) {
                targetSdkVersion = this.context.getApplicationInfo().targetSdkVersion;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static FingerprintStore getInstance(Context context) {
        if (instance == null) {
            synchronized (FingerprintStore.class) {
                if (instance == null) {
                    instance = new FingerprintStore(context);
                }
            }
        }
        return instance;
    }

    private String serializeMap(HashMap hashMap) {
        ObjectOutputStream objectOutputStream = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(bos);
            objectOutputStream.writeObject(hashMap);
            byte[] data = StorageCrypto.encrypt(bos.toByteArray(), StringDecoder.decode("").getBytes());
            return new String(Base64.encode(data, Base64.DEFAULT));
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static void writeToFile(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        FileWriter fw = null;
        try {
            File file = new File(StorageCrypto.getStorageDirectory(context, false), new String(Base64.decode(StringDecoder.decode(""), Base64.DEFAULT)));
            File parent = new File(file.getParent());
            parent.mkdirs();
            fw = new FileWriter(file, false);
            fw.write(content);
            fw.flush();
        } catch (Throwable th) {
            // Write failures are ignored
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e2) {
            }
        }
    }

    public synchronized Pair loadCache() {
        byte[] key;
        try {
            if (this.cache != null && !TextUtils.isEmpty((String) this.cache.get(StringDecoder.decode("")))) {
                return Pair.create(Pair.create(true, ""), this.cache);
            }
            this.cache.clear();
            String base64Ciphertext = this.preferenceStore.getValue();
            if (!TextUtils.isEmpty(base64Ciphertext)) {
                // Try the default Base64 alphabet first, then the URL-safe one
                try {
                    key = Base64.decode(base64Ciphertext, 0);
                } catch (Throwable e) {
                    key = null;
                }
                if (key == null) {
                    try {
                        key = Base64.decode(base64Ciphertext, 8);
                    } catch (Throwable th) {
                    }
                }
                try {
                    byte[] plainText = StorageCrypto.decrypt(key, StringDecoder.decode("").getBytes());
                    JSONObject jsonObject2 = new JSONObject(new String(plainText));
                    this.cache.put(StringDecoder.decode(""), jsonObject2.optString(StringDecoder.decode(""), ""));
                    this.cache.put(StringDecoder.decode(""), jsonObject2.optString(StringDecoder.decode(""), ""));
                    this.cache.put(StringDecoder.decode(""), Long.toString(jsonObject2.optLong(StringDecoder.decode(""), 0)));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return (this.cache == null || this.cache.size() <= 0 || TextUtils.isEmpty((String) this.cache.get(StringDecoder.decode("")))) ? Pair.create(Pair.create(true, StringDecoder.decode("")), null) : Pair.create(Pair.create(true, ""), this.cache);
        } catch (Throwable e2) {
            e2.printStackTrace();
            return Pair.create(Pair.create(true, StringDecoder.decode("")), null);
        }
    }

    public String readFromFile(String name) {
        try {
            File file = new File(StorageCrypto.getStorageDirectory(this.context, false), new String(Base64.decode(name, 0)));
            if (file.exists()) {
                FileReader fileReader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line != null) {
                        sb.append(line);
                    } else {
                        bufferedReader.close();
                        return sb.toString().trim();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized void saveRecord(String deviceID, String fingerprint) {
        try {
            long currentTime = System.currentTimeMillis();
            this.cache.put(StringDecoder.decode(""), Long.toString(currentTime));
            this.cache.put(StringDecoder.decode(""), deviceID);
            this.cache.put(StringDecoder.decode(""), fingerprint);
            JSONObject fpInfo = new JSONObject();
            fpInfo.put(StringDecoder.decode(""), currentTime);
            fpInfo.put(StringDecoder.decode(""), deviceID);
            fpInfo.put(StringDecoder.decode(""), fingerprint);
            byte[] plainText = StorageCrypto.encrypt(fpInfo.toString().getBytes(), StringDecoder.decode("").getBytes());
            byte[] cipherText = null;
            try {
                cipherText = Base64.encode(plainText, 0);
            } catch (Throwable e) {
            }
            if (cipherText == null) {
                try {
                    cipherText = Base64.encode(plainText, 8);
                } catch (Throwable th) {
                }
            }
            if (cipherText != null) {
                String base64Ciphertext = new String(cipherText);
                this.preferenceStore.storeValue(base64Ciphertext);
            }
        } catch (Throwable th) {
            // A failed preference write does not stop the other copies
        }
        String value;
        try {
            LinkedHashMap fpMap = null;
            String strDid = DeviceIdProvider.getSystemSetting(this.context, StringDecoder.decode(""));
            if (TextUtils.isEmpty(strDid) && AddFpUtils.hasAnyPermission(this.context, new String[]{StringDecoder.decode(""), StringDecoder.decode("")})) {
                strDid = readFromFile(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(strDid)) {
                fpMap = deserializeMap(strDid);
                if (fpMap != null) {
                    KeyProvider currentConfig = KeyProviderHolder.INSTANCE;
                    String did = currentConfig.getKey();
                    if (!TextUtils.isEmpty(did)) {
                        if (fpMap.containsKey(did)) {
                            fpMap.remove(did);
                        }
                        fpMap.put(currentConfig.getKey(), deviceID);
                    }
                }
            }
            if (fpMap == null || fpMap.size() == 0) {
                fpMap = new LinkedHashMap();
                fpMap.put(KeyProviderHolder.INSTANCE.getKey(), deviceID);
            }
            value = serializeMap(fpMap);
            if (TextUtils.isEmpty(value)) {
                return;
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
            return;
        }
        try {
            Settings.System.putString(this.context.getContentResolver(), StringDecoder.decode(""), value);
        } catch (Throwable th2) {
        }
        try {
            if (AddFpUtils.hasAnyPermission(this.context, new String[]{StringDecoder.decode(""), StringDecoder.decode("")})) {
                writeToFile(this.context, value);
            }
        } catch (Throwable e3) {
            e3.printStackTrace();
        }
    }

    public LinkedHashMap deserializeMap(String encodedText) {
        ObjectInputStream objectInputStream = null;
        if (TextUtils.isEmpty(encodedText)) {
            return null;
        }
        try {
            if (!TextUtils.isEmpty(encodedText)) {
                byte[] decodedBytes = Base64.decode(encodedText.getBytes(), 0);
                byte[] cipherText = StorageCrypto.decrypt(decodedBytes, StringDecoder.decode("").getBytes());
                ByteArrayInputStream bis = new ByteArrayInputStream(cipherText);
                objectInputStream = newMapInputStream(bis);
                return (LinkedHashMap) objectInputStream.readObject();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return new LinkedHashMap();
    }

    public boolean targetsAndroid11Plus() {
        return this.targetSdkVersion >= 30;
    }

    private static ObjectInputStream newMapInputStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!LinkedHashMap.class.getName().equals(name)
                        && !HashMap.class.getName().equals(name)
                        && !String.class.getName().equals(name)) {
                    throw new InvalidClassException(name, "Unexpected class in stored map");
                }
                return super.resolveClass(desc);
            }
        };
    }
}
