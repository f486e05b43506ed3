/*
 * Builds a flat string map describing the device: telephony and Wi-Fi identifiers, the Android ID,
 * screen size, sensors, CPU, memory and storage figures, presence flags for files, system
 * properties and a class, battery state, and locale and network data. A single static method runs
 * each probe in turn. Each probe is wrapped so that a failure leaves an empty string, "0" or a
 * decoded default rather than stopping the whole collection. The four identifiers are read live
 * first, filled in from a stored record where blank, and written back through SecureStorage before
 * entering the map, so a later call has something to fall back on. Every key comes from
 * StringDecoder, so the decoded values fix the key set; two keys that decode alike would overwrite
 * each other in the HashMap.
 */
package com.alipay.apmobilesecuritysdk.device;

import app.widget.core.NamePatternFilter;
import app.widget.core.AppUtils;
import app.widget.core.DeviceUtils;
import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;


import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceInfoCollector {
    /**
     * Returns a new HashMap on each call, so entry order is not kept. Every probe runs on the
     * calling thread, including file reads and system-service calls, and the method returns only
     * after the last DeviceUtils lookup.
     */
    public static Map<String, String> collectDeviceInfo(Context context) {
        // Used only as the argument to NamePatternFilter in the CPU-count probe further down.
        DeviceUtils instance = DeviceUtils.INSTANCE;
        HashMap<String, String> hashMap = new HashMap<>();
        // The stored record is read before any live probe. If it is null, the blank-value fallback
        // below is skipped entirely and blank live values stay blank.
        com.alipay.apmobilesecuritysdk.e.DeviceIds storedInfo = com.alipay.apmobilesecuritysdk.e.DeviceIdStore.read(context);
        String deviceId;
        // Without the decoded permission the telephony call is not attempted and the device ID
        // stays "".
        if (DeviceUtils.hasPermission(context, StringDecoder.decode(""))) {
            String telephonyDeviceId;
            try {
                String value = ((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getDeviceId();
                telephonyDeviceId = value == null ? "" : value;
            } catch (Throwable t) {
                telephonyDeviceId = null;
            }
            deviceId = telephonyDeviceId == null ? "" : telephonyDeviceId;
        } else {
            deviceId = "";
        }
        String subscriberId;
        // Same pattern as the device ID: a missing permission, a null result or an exception all
        // yield "".
        if (DeviceUtils.hasPermission(context, StringDecoder.decode(""))) {
            try {
                String value = ((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getSubscriberId();
                if (value == null) {
                    value = "";
                }
                subscriberId = value;
            } catch (Throwable t) {
                subscriberId = "";
            }
            if (subscriberId == null) {
                subscriberId = "";
            }
        } else {
            subscriberId = "";
        }
        String macAddress;
        // The MAC probe is gated on its own decoded permission, separately from the telephony
        // reads.
        if (DeviceUtils.hasPermission(context, StringDecoder.decode(""))) {
            // Preset to "" so the value stays "" if getSystemService or getConnectionInfo throws
            // before the assignment completes.
            macAddress = "";
            try {
                macAddress = ((WifiManager) context.getSystemService(StringDecoder.decode(""))).getConnectionInfo().getMacAddress();
                // A null or empty result, or one equal to a decoded sentinel, sends the lookup to
                // DeviceUtils.getMacAddress instead of keeping the Wi-Fi manager's answer.
                if (macAddress == null || macAddress.length() == 0 || StringDecoder.decode("").equals(macAddress)) {
                    macAddress = DeviceUtils.getMacAddress();
                }
            } catch (Throwable t) {
            }
        } else {
            macAddress = "";
        }
        String androidId;
        try {
            // Read from Settings.Secure under a decoded key. A null result and an exception both
            // end up as "".
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Throwable t) {
            androidId = "";
        }
        if (androidId == null) {
            androidId = "";
        }
        // values that could not be read now fall back to the stored ones
        if (storedInfo != null) {
            // Each field is replaced only when AppUtils.isBlank reports the live value blank, so a
            // fresh non-blank value always wins over the stored one.
            if (AppUtils.isBlank(deviceId)) {
                deviceId = storedInfo.deviceId;
            }
            if (AppUtils.isBlank(subscriberId)) {
                subscriberId = storedInfo.subscriberId;
            }
            if (AppUtils.isBlank(macAddress)) {
                macAddress = storedInfo.macAddress;
            }
            if (AppUtils.isBlank(androidId)) {
                androidId = storedInfo.androidId;
            }
        }
        // The record is rebuilt with "" as its fourth field. Whatever the stored record held in
        // that position is therefore not carried forward.
        com.alipay.apmobilesecuritysdk.e.DeviceIds deviceInfo = new com.alipay.apmobilesecuritysdk.e.DeviceIds(deviceId, subscriberId, macAddress, "", androidId);
        try {
            // The merged values are serialised as one JSON object with five decoded keys and
            // written both as a file copy and into preferences. A JSON or storage exception is
            // caught here so that collection continues, and the map values below are unaffected.
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), deviceInfo.deviceId);
            json.put(StringDecoder.decode(""), deviceInfo.subscriberId);
            json.put(StringDecoder.decode(""), deviceInfo.macAddress);
            json.put(StringDecoder.decode(""), deviceInfo.d);
            json.put(StringDecoder.decode(""), deviceInfo.androidId);
            String serialized = json.toString();
            com.alipay.apmobilesecuritysdk.f.SecureStorage.dropFileCopy(StringDecoder.decode(""), StringDecoder.decode(""), serialized);
            com.alipay.apmobilesecuritysdk.f.SecureStorage.putInPrefs(context, StringDecoder.decode(""), StringDecoder.decode(""), serialized);
        } catch (Exception e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }
        // The map receives the merged values, so an identifier restored from storage is reported
        // as if it had been read live.
        hashMap.put(StringDecoder.decode(""), deviceId);
        hashMap.put(StringDecoder.decode(""), subscriberId);
        // The digest covers name, version and vendor of every sensor, concatenated in list order.
        // For example, sensors ("A", 1, "V") and ("B", 2, "W") produce "A1VB2W" before
        // AppUtils.digest is applied.
        String sensorDigestKey = StringDecoder.decode("");
        String sensorDigest = null;
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
            if (sensorManager != null) {
                // -1 is Sensor.TYPE_ALL, so the list covers every sensor type. An empty or null
                // list leaves the digest null, which is stored as "".
                List<Sensor> sensorList = sensorManager.getSensorList(-1);
                if (sensorList != null && sensorList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (Sensor sensor : sensorList) {
                        sb.append(sensor.getName());
                        sb.append(sensor.getVersion());
                        sb.append(sensor.getVendor());
                    }
                    sensorDigest = AppUtils.digest(sb.toString());
                }
            }
        } catch (Throwable t) {
            sensorDigest = null;
        }
        hashMap.put(sensorDigestKey, sensorDigest == null ? "" : sensorDigest);
        String resolutionKey = StringDecoder.decode("");
        String resolution = "";
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Width, a decoded separator and height are concatenated. A 1080 by 2340 display gives
            // "1080", the separator, then "2340". An exception leaves "".
            resolution = Integer.toString(displayMetrics.widthPixels) + StringDecoder.decode("") + Integer.toString(displayMetrics.heightPixels);
        } catch (Throwable t) {
        }
        hashMap.put(resolutionKey, resolution);
        String widthKey = StringDecoder.decode("");
        String width = "";
        try {
            // Width and height are also stored as separate entries, each as a plain decimal string
            // such as "1080".
            width = context.getResources().getDisplayMetrics().widthPixels + "";
        } catch (Throwable t) {
        }
        hashMap.put(widthKey, width);
        String heightKey = StringDecoder.decode("");
        String height = "";
        try {
            height = context.getResources().getDisplayMetrics().heightPixels + "";
        } catch (Throwable t) {
        }
        hashMap.put(heightKey, height);
        hashMap.put(StringDecoder.decode(""), macAddress);
        String simSerialKey = StringDecoder.decode("");
        String simSerial;
        // The SIM serial follows the same permission-gated pattern. A null result, an empty result
        // and an exception all become "".
        if (DeviceUtils.hasPermission(context, StringDecoder.decode(""))) {
            try {
                simSerial = ((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getSimSerialNumber();
                if (simSerial == null) {
                    simSerial = "";
                } else if (simSerial.length() == 0) {
                    simSerial = "";
                }
            } catch (Throwable t) {
                simSerial = "";
            }
        } else {
            simSerial = "";
        }
        hashMap.put(simSerialKey, simSerial);
        hashMap.put(StringDecoder.decode(""), androidId);
        String cpuInfoKey = StringDecoder.decode("");
        // Starts from a decoded default rather than "", so a file with no matching line still
        // yields that default.
        String cpuInfo = StringDecoder.decode("");
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        LineNumberReader lineNumberReader = null;
        try {
            fileInputStream = new FileInputStream(new File(StringDecoder.decode("")));
            inputStreamReader = new InputStreamReader(fileInputStream);
            lineNumberReader = new LineNumberReader(inputStreamReader);
            // i rises only on lines that do not match. The loop therefore reads at most 99 lines
            // before giving up with the default value.
            int i = 1;
            // scans at most the first lines for the wanted entry
            while (i < 100) {
                String line = lineNumberReader.readLine();
                if (line == null) {
                    break;
                } else if (line.indexOf(StringDecoder.decode("")) >= 0) {
                    // Takes the text after the first occurrence of the marker, trimmed. If the
                    // marker sits at index 9 of a 20-character line, characters 10 through 19 are
                    // kept.
                    cpuInfo = line.substring(line.indexOf(StringDecoder.decode("")) + 1, line.length()).trim();
                    break;
                } else {
                    i++;
                }
            }
        } catch (Throwable t) {
        } finally {
            // Each reader is closed on its own, with its exception swallowed, so a failure closing
            // one still lets the others close.
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        if (cpuInfo == null) {
            cpuInfo = "";
        }
        hashMap.put(cpuInfoKey, cpuInfo);
        String cpuCountKey = StringDecoder.decode("");
        String cpuCount;
        try {
            // File.listFiles returns null when the path is not a readable directory. The resulting
            // NullPointerException is caught and a decoded fallback is stored instead of a count.
            cpuCount = String.valueOf(new File(StringDecoder.decode("")).listFiles(new NamePatternFilter(instance)).length);
        } catch (Throwable t) {
            cpuCount = StringDecoder.decode("");
        }
        hashMap.put(cpuCountKey, cpuCount);
        String cpuFrequencyKey = StringDecoder.decode("");
        String cpuFrequency = "";
        FileReader frequencyFileReader = null;
        BufferedReader frequencyReader = null;
        try {
            // Only the first line of the file is used, trimmed. A blank line or a read failure
            // leaves "", which triggers the second search below.
            frequencyFileReader = new FileReader(StringDecoder.decode(""));
            frequencyReader = new BufferedReader(frequencyFileReader, 8192);
            String line = frequencyReader.readLine();
            if (!AppUtils.isBlank(line)) {
                cpuFrequency = line.trim();
            }
        } catch (Throwable t) {
            cpuFrequency = "";
        } finally {
            if (frequencyReader != null) {
                try {
                    frequencyReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (frequencyFileReader != null) {
                try {
                    frequencyFileReader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        // the second file is only searched when the first gave nothing
        if (AppUtils.isBlank(cpuFrequency)) {
            FileReader fallbackFileReader = null;
            BufferedReader fallbackReader = null;
            try {
                fallbackFileReader = new FileReader(StringDecoder.decode(""));
                fallbackReader = new BufferedReader(fallbackFileReader, 8192);
                // Each non-blank line is split on a decoded separator. The first line whose first
                // part contains the decoded marker supplies its trimmed second part. Reaching end
                // of file resets the value to "".
                while (true) {
                    String line = fallbackReader.readLine();
                    if (line == null) {
                        cpuFrequency = "";
                        break;
                    }
                    if (!AppUtils.isBlank(line)) {
                        String[] parts = line.split(StringDecoder.decode(""));
                        if (parts != null && parts.length > 1 && parts[0].contains(StringDecoder.decode(""))) {
                            cpuFrequency = parts[1].trim();
                            break;
                        }
                    }
                }
            } catch (Throwable t) {
                cpuFrequency = "";
            } finally {
                if (fallbackFileReader != null) {
                    try {
                        fallbackFileReader.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (fallbackReader != null) {
                    try {
                        fallbackReader.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        hashMap.put(cpuFrequencyKey, cpuFrequency);
        String memoryKey = StringDecoder.decode("");
        long memory;
        FileReader memoryFileReader = null;
        BufferedReader memoryReader = null;
        try {
            memoryFileReader = new FileReader(StringDecoder.decode(""));
            memoryReader = new BufferedReader(memoryFileReader, 8192);
            String line = memoryReader.readLine();
            // The first line is split and its second token is parsed as an int. A missing token, a
            // non-numeric token or a value beyond int range throws and is stored as 0.
            memory = line != null ? (long) Integer.parseInt(line.split(StringDecoder.decode(""))[1]) : 0;
        } catch (Throwable t) {
            memory = 0;
        } finally {
            if (memoryFileReader != null) {
                try {
                    memoryFileReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (memoryReader != null) {
                try {
                    memoryReader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        hashMap.put(memoryKey, String.valueOf(memory));
        String dataSizeKey = StringDecoder.decode("");
        long dataSize = 0;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // The block size is widened to long before multiplying so large partitions do not
            // overflow int. For example, 4096 × 30,000,000 = 122,880,000,000, which exceeds int's
            // range.
            dataSize = ((long) statFs.getBlockSize()) * statFs.getBlockCount();
        } catch (Throwable t) {
        }
        hashMap.put(dataSizeKey, String.valueOf(dataSize));
        String externalSizeKey = StringDecoder.decode("");
        long externalSize;
        try {
            // External storage is measured only when its state equals a decoded value. Any other
            // state, or an exception, stores 0.
            if (StringDecoder.decode("").equals(Environment.getExternalStorageState())) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                StatFs externalStatFs = new StatFs(externalStorageDirectory.getPath());
                externalSize = ((long) externalStatFs.getBlockSize()) * externalStatFs.getBlockCount();
            } else {
                externalSize = 0;
            }
        } catch (Throwable t) {
            externalSize = 0;
        }
        hashMap.put(externalSizeKey, String.valueOf(externalSize));
        String emptyValueKey = StringDecoder.decode("");
        hashMap.put(emptyValueKey, "");
        String networkTypeKey = StringDecoder.decode("");
        String networkType = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                // The network type integer from TelephonyManager is stored as its decimal string.
                // A null manager or an exception leaves "".
                networkType = telephonyManager.getNetworkType() + "";
            }
        } catch (Throwable t) {
        }
        hashMap.put(networkTypeKey, networkType);
        String reflectedValueKey = StringDecoder.decode("");
        String reflectedValue = "";
        try {
            // A class named by a decoded string is instantiated, and its two-String method is
            // invoked with two decoded arguments. Any reflective failure, a non-String result or a
            // null result leaves "".
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Object newInstance = cls.newInstance();
            reflectedValue = (String) cls.getMethod(StringDecoder.decode(""), new Class[]{String.class, String.class}).invoke(newInstance, new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
        } catch (Throwable t) {
        }
        if (reflectedValue == null) {
            reflectedValue = "";
        }
        hashMap.put(reflectedValueKey, reflectedValue);
        hashMap.put(StringDecoder.decode(""), "");
        String serialKey = StringDecoder.decode("");
        // The serial source depends on both the running SDK and the app's target SDK. Below 26, or
        // with a target below 28, Build.SERIAL is used. From 26 to 28 with a target of 28 or more,
        // Build.getSerial is used. From 29 on, "" is stored. For example, SDK 27 with target 30
        // calls Build.getSerial.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        String serial;
        try {
            if (Build.VERSION.SDK_INT < 29) {
                if (Build.VERSION.SDK_INT >= 26 && targetSdkVersion >= 28) {
                    // Build.getSerial can throw when the app lacks the required permission. That
                    // case is caught and stores "".
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
            } else {
                serial = "";
            }
        } catch (Throwable t) {
            serial = "";
        }
        if (serial == null) {
            serial = "";
        }
        hashMap.put(serialKey, serial);
        String sensorListKey = StringDecoder.decode("");
        // Each non-null sensor becomes a JSON object with three decoded keys. An exception
        // part-way keeps the entries already added.
        JSONArray sensorArray = new JSONArray();
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
            if (sensorManager != null) {
                List<Sensor> sensorList = sensorManager.getSensorList(-1);
                if (sensorList != null && sensorList.size() > 0) {
                    for (Sensor sensor : sensorList) {
                        if (sensor != null) {
                            JSONObject sensorJson = new JSONObject();
                            sensorJson.put(StringDecoder.decode(""), sensor.getName());
                            sensorJson.put(StringDecoder.decode(""), sensor.getVersion());
                            sensorJson.put(StringDecoder.decode(""), sensor.getVendor());
                            sensorArray.put(sensorJson);
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }
        // JSONArray.toString gives "[]" for an empty array, which is not blank, so the compression
        // branch still runs when no sensors were found.
        String sensorList = sensorArray.toString();
        // the sensor list is stored gzip-compressed and Base64-encoded
        if (!AppUtils.isBlank(sensorList)) {
            try {
                // The JSON text is encoded with a decoded charset name and copied into the gzip
                // stream 1024 bytes at a time.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(sensorList.getBytes(StringDecoder.decode("")));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = byteArrayInputStream.read(buffer, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    gzipOutputStream.write(buffer, 0, read);
                }
                gzipOutputStream.flush();
                // The gzip stream is closed before toByteArray because closing writes the gzip
                // trailer. Reading the buffer earlier would give an incomplete archive.
                gzipOutputStream.close();
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                byteArrayInputStream.close();
                // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks. Any exception
                // in compression or encoding stores "".
                sensorList = new String(Base64.encode(byteArray, 2));
            } catch (Exception e) {
                sensorList = "";
            }
        } else {
            sensorList = "";
        }
        hashMap.put(sensorListKey, sensorList);
        String operatorNameKey = StringDecoder.decode("");
        String operatorName;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                operatorName = telephonyManager.getNetworkOperatorName();
            } else {
                operatorName = null;
            }
        } catch (Throwable t) {
            operatorName = null;
        }
        // A null operator name, or one equal to a decoded value, is stored as "".
        if (operatorName == null || StringDecoder.decode("").equals(operatorName)) {
            operatorName = "";
        }
        hashMap.put(operatorNameKey, operatorName);
        String fileFlagsKey = StringDecoder.decode("");
        String fileFlags = "";
        try {
            String fileFlagsPrefix = StringDecoder.decode("");
            StringBuilder fileFlagsBuilder = new StringBuilder();
            String[] paths = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
            // The result is a decoded prefix and a decoded separator, followed by one decoded flag
            // per path in array order, chosen by File.exists. Seven paths give seven flags.
            fileFlagsBuilder.append(fileFlagsPrefix + StringDecoder.decode(""));
            // one flag per path, depending on whether the file exists
            for (String path : paths) {
                fileFlagsBuilder.append(StringDecoder.decode(new File(path).exists() ? "" : ""));
            }
            fileFlags = fileFlagsBuilder.toString();
        } catch (Throwable t) {
        }
        hashMap.put(fileFlagsKey, fileFlags);
        String fileContentKey = StringDecoder.decode("");
        String fileContentPrefix = StringDecoder.decode("");
        StringBuilder fileContentBuilder = new StringBuilder();
        // A LinkedHashMap keeps insertion order, and that order fixes the position of each digit
        // in the result. Its keys come from nested MessageBuilder.buildEntryKey calls that receive
        // the same map.
        LinkedHashMap fileMarkers = new LinkedHashMap();
        fileMarkers.put(MessageBuilder.buildEntryKey("", fileMarkers, MessageBuilder.buildEntryKey("", fileMarkers, StringDecoder.decode(""), ""), ""), StringDecoder.decode(""));
        fileContentBuilder.append(fileContentPrefix + StringDecoder.decode(""));
        // '1' when a line of the file contains the expected marker, else '0'
        Iterator<String> fileIterator = fileMarkers.keySet().iterator();
        // Each file contributes exactly one digit. A line that contains the marker after
        // lower-casing gives '1', end of file gives '0', and an open or read failure also gives
        // '0'.
        while (fileIterator.hasNext()) {
            String path = fileIterator.next();
            LineNumberReader markerReader = null;
            try {
                markerReader = new LineNumberReader(new InputStreamReader(new FileInputStream(path)));
                while (true) {
                    String line = markerReader.readLine();
                    if (line == null) {
                        fileContentBuilder.append('0');
                        break;
                    } else if (line.toLowerCase().contains((CharSequence) fileMarkers.get(path))) {
                        fileContentBuilder.append('1');
                        break;
                    }
                }
                // The reader is closed in the success path here and in the catch block below,
                // because this loop has no finally.
                try {
                    markerReader.close();
                } catch (Throwable ignored) {
                }
            } catch (Throwable t) {
                fileContentBuilder.append('0');
                if (markerReader != null) {
                    try {
                        markerReader.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        hashMap.put(fileContentKey, fileContentBuilder.toString());
        String propertyFlagsKey = StringDecoder.decode("");
        String propertyFlagsPrefix = StringDecoder.decode("");
        StringBuilder propertyFlagsBuilder = new StringBuilder();
        propertyFlagsBuilder.append(MessageBuilder.newBuilder(propertyFlagsPrefix).append(StringDecoder.decode("")).toString());
        LinkedHashMap propertyMarkers = new LinkedHashMap();
        propertyMarkers.put(MessageBuilder.buildEntryKey("", propertyMarkers, MessageBuilder.buildEntryKey("", propertyMarkers, MessageBuilder.buildEntryKey("", propertyMarkers, MessageBuilder.buildEntryKey("", propertyMarkers, MessageBuilder.buildEntryKey("", propertyMarkers, MessageBuilder.buildEntryKey("", propertyMarkers, MessageBuilder.buildEntryKey("", propertyMarkers, StringDecoder.decode(""), ""), ""), ""), ""), ""), ""), ""), StringDecoder.decode(""));
        // '1' when the looked-up property contains the expected value, else '0'
        for (String propertyName : (Set<String>) propertyMarkers.keySet()) {
            String expected = (String) propertyMarkers.get(propertyName);
            String propertyValue = "";
            try {
                // A static two-String method on a class named by a decoded string is invoked with
                // a null receiver. It is passed the property name and "" as the second argument.
                // Any reflective failure leaves the value at "".
                propertyValue = (String) Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), new Class[]{String.class, String.class}).invoke(null, new Object[]{propertyName, ""});
            } catch (Exception e) {
            }
            // A null value gives '0', since containment is only tested on a non-null value.
            propertyFlagsBuilder.append(propertyValue != null && propertyValue.contains(expected) ? '1' : '0');
        }
        hashMap.put(propertyFlagsKey, propertyFlagsBuilder.toString());
        String classFlagsKey = StringDecoder.decode("");
        String classFlagsPrefix = StringDecoder.decode("");
        String[] classNames = {StringDecoder.decode("")};
        StringBuilder classFlagsBuilder = MessageBuilder.newBuilder(classFlagsPrefix);
        classFlagsBuilder.append(StringDecoder.decode(""));
        // The loop runs exactly once, for index 0. It appends one decoded flag when the named
        // class loads and a different decoded call's result when Class.forName throws.
        for (int i = 0; i <= 0; i++) {
            String className = classNames[0];
            try {
                Class.forName(className);
                classFlagsBuilder.append(StringDecoder.decode(""));
            } catch (Throwable t) {
                classFlagsBuilder.append(StringDecoder.decode(""));
            }
        }
        hashMap.put(classFlagsKey, classFlagsBuilder.toString());
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getBuildInfo());
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getKernelInfo());
        String uptimeKey = StringDecoder.decode("");
        String uptime = "";
        try {
            // SystemClock.elapsedRealtime counts milliseconds since boot, including time spent in
            // deep sleep.
            uptime = "" + SystemClock.elapsedRealtime();
        } catch (Throwable t) {
        }
        hashMap.put(uptimeKey, uptime);
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getScreenState(context));
        String batteryKey = StringDecoder.decode("");
        String battery = "";
        try {
            // Registering with a null receiver only returns the current sticky intent for the
            // filter. A null intent causes an exception on the next line, which leaves "".
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(StringDecoder.decode("")));
            // -1 stands in for a missing extra. A level of 80 with status 5 gives the charging
            // flag, a decoded separator, then "80".
            int level = batteryIntent.getIntExtra(StringDecoder.decode(""), -1);
            int status = batteryIntent.getIntExtra(StringDecoder.decode(""), -1);
            // Only status values 2 and 5 select the first flag; every other status, including -1,
            // selects the second.
            boolean charging = status == 2 || status == 5;
            battery = StringDecoder.decode(charging ? "" : "") + StringDecoder.decode("") + level;
        } catch (Throwable t) {
        }
        hashMap.put(batteryKey, battery);
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getChargingState(context));
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getCpuAbi());
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getHostName());
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getNetworkClass(context));
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getLocale(context));
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getTimezone());
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getLanguage());
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getDisplayInfo(context));
        // The map returned here is not kept by this class, so a caller may modify it freely.
        return hashMap;
    }
}
