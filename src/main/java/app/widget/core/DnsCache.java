package app.widget.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Dns;

public class DnsCache {
    public static volatile DnsCache instance;
    public DiskCache diskCache = new DiskCache(AppInitializer.Holder.INSTANCE.application);
    public DnsResolver resolver = new DnsResolver();
    public Map<String, List<InetAddress>> hostCache = new ConcurrentHashMap<>();
    public Executor executor = Executors.newSingleThreadExecutor();

    public static DnsCache getInstance() {
        if (instance == null) {
            synchronized (DnsCache.class) {
                if (instance == null) {
                    instance = new DnsCache();
                }
            }
        }
        return instance;
    }

    public static class DnsResolver {
        public int retryLimit = 2;
        public List<String> hostHistory = new LinkedList<>();

        public final List<InetAddress> resolve(String host, int retryCount) {
            if (retryCount < 0) {
                return null;
            }
            try {
                return Dns.SYSTEM.lookup(host);
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return resolve(host, retryCount - 1);
            }
        }
    }

    public static class DiskCache {
        public String cachePath;

        public DiskCache(Context context) {
            if (context != null) {
                cachePath = context.getCacheDir().getAbsolutePath().concat(StringDecoder.decode(""));
            }
        }

        public void save(Map<String, List<InetAddress>> data) {
            if (cachePath == null) return;

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] bytes = null;
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(bos);
                objectOutputStream.writeObject(data);
                objectOutputStream.flush();
                bytes = bos.toByteArray();
                objectOutputStream.close();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(cachePath);
                fileOutputStream.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    public interface DnsCallback {
        void onComplete();
    }
}
