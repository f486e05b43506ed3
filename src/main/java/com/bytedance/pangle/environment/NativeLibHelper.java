/*
 * Works out which native ABI the host process runs under, then uses it to check plugin archives
 * and unpack their native libraries. computeAbi first asks detectAbiFromApp, which reads an ABI
 * recorded on the application info and keeps it only when its bitness agrees with the process.
 * When that gives null, pickAbiFromApk matches the device's supported ABI list against the ABI
 * folders found in the host APK. The result lives in the shared static cachedAbi, set during class
 * initialisation, and validatePluginZip and extractSoLibs read that field directly.
 * collectAbiEntries groups archive entries by ABI folder name; extractSoLibs copies host-shared
 * libraries first and then writes the chosen ABI's entries into the target directory.
 */
package com.bytedance.pangle.environment;

import app.widget.core.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.FileCopyUtils;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.pangle.util.ValuePair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers to manage so libs in plugin.
 */
public final class NativeLibHelper {

    /**
     * Maps every ABI name the code recognises to its bitness. collectAbiEntries drops any folder
     * whose name is not a key here, so adding a name widens both detection and extraction.
     */
    public static Map<String, Integer> abiBitness = new HashMap<>();
    /**
     * Set once during class initialisation. validatePluginZip and extractSoLibs read this field
     * directly rather than through getCurrentAbi.
     */
    public static String cachedAbi;

    static {
        abiBitness.put(StringDecoder.decode(""), 64);
        abiBitness.put(StringDecoder.decode(""), 32);
        abiBitness.put(StringDecoder.decode(""), 32);
        abiBitness.put(StringDecoder.decode(""), 64);
        abiBitness.put(StringDecoder.decode(""), 32);
        abiBitness.put(StringDecoder.decode(""), 64);
        abiBitness.put(StringDecoder.decode(""), 32);
        // Must run after the map is filled, because detectAbiFromApp's bitness check and
        // collectAbiEntries both look names up in abiBitness.
        cachedAbi = computeAbi();
    }

    /**
     * Returns whether the archive can run here, together with its ABI-grouped entries, so a caller
     * can pass the map to extractSoLibs and skip a second scan. If the archive cannot be opened,
     * the IOException is reported and the result is false with an empty map.
     */
    public static ValuePair<Boolean, Map<String, List<ZipEntry>>> validatePluginZip(File file) {
        Map<String, List<ZipEntry>> abi2EntryMap = new HashMap<>();
        boolean isSupported;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            abi2EntryMap.putAll(collectAbiEntries(zipFile));

            // With no recognised native entries there is nothing to match, so the plugin is
            // accepted whatever the host ABI is.
            if (abi2EntryMap.isEmpty()) {
                isSupported = true;
                ZeusLogger.i(StringDecoder.decode(""), (StringDecoder.decode("") + file));
            } else {
                // Uses the same rule that extractSoLibs applies later, so a plugin accepted here
                // also gets past the support check during extraction.
                isSupported = containsAbiEntries(abi2EntryMap, cachedAbi);
                if (isSupported) {
                    ZeusLogger.i(StringDecoder.decode(""),
                            new StringBuilder(StringDecoder.decode("")).append(isSupported).append(StringDecoder.decode("")).append(file).toString());
                } else {
                    ZeusLogger.w(StringDecoder.decode(""),
                            new StringBuilder(StringDecoder.decode("")).append(isSupported).append(StringDecoder.decode("")).append(file).toString());
                }
            }
            return new ValuePair<>(isSupported, abi2EntryMap);
        } catch (IOException e) {
            ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return new ValuePair<>(false, abi2EntryMap);
        } finally {
            // zipFile stays null when the constructor threw, so only an archive that was actually
            // opened is closed.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * Static initialisation normally fills cachedAbi already; the recompute only runs if the field
     * was cleared to null.
     */
    public static String getCurrentAbi() {
        if (cachedAbi != null) {
            return cachedAbi;
        }
        cachedAbi = computeAbi();
        return cachedAbi;
    }

    /**
     * Returns the ABI read from the application info, or null so the caller falls back to the APK
     * scan. Each step writes a diagnostic value into log. Example: in a 64-bit process, if the
     * recorded ABI maps to 32 in abiBitness, no branch returns and the result is null.
     */
    public static String detectAbiFromApp(JSONObject log) {
        // Below Lollipop the field is not read and the method returns null straight away.
        if (DeviceUtils.isLollipopOrLater()) {
            try {
                // ABI recorded for the app, trusted only when its bitness matches the process.
                String appAbi = (String) FieldUtils.readField(Zeus.getAppApplication().getApplicationInfo(), StringDecoder.decode(""));
                ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + appAbi);
                putJsonSafely(log, StringDecoder.decode(""), appAbi);
                if (appAbi != null) {
                    int cpuBit = 0;
                    // Process.is64Bit exists only from API M. On older releases cpuBit stays 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            if (android.os.Process.is64Bit()) {
                                cpuBit = 64;
                            } else {
                                cpuBit = 32;
                            }
                            ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + cpuBit);
                        } catch (Exception e) {
                            ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + cpuBit);
                        }
                    } else {
                        ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    putJsonSafely(log, StringDecoder.decode(""), String.valueOf(cpuBit));
                    // A bitness of 0 means unknown (old release or a failed call), so the recorded
                    // ABI is accepted without a bitness check.
                    if (cpuBit == 0) {
                        ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + appAbi);
                        return appAbi;
                    } else if (abiBitness.get(appAbi) == cpuBit) {
                        ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + appAbi);
                        return appAbi;
                    }
                }
            } catch (Exception e) {
                // Any reflection or lookup failure falls through to null, which sends computeAbi
                // to the APK scan.
                ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), e);
                putJsonSafely(log, StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        return null;
    }

    /**
     * Used only for diagnostic fields. A JSONException is printed and swallowed, so logging never
     * interrupts ABI detection.
     */
    public static void putJsonSafely(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One JSONObject gathers diagnostics from both steps, but only the ABI string is returned. The
     * APK scan runs only when detectAbiFromApp gives null.
     */
    public static String computeAbi() {
        JSONObject jsonObject = buildDeviceInfo();
        String abi = detectAbiFromApp(jsonObject);

        if (abi == null) {
            abi = pickAbiFromApk(jsonObject);
        }
        return abi;
    }

    /**
     * Looks up the bitness of the current ABI in abiBitness.
     */
    public static int getAbiBits() {
        String currentAbi = getCurrentAbi();
        return abiBitness.get(currentAbi);
    }

    /**
     * For two particular ABI values, either of two folder keys counts as a match. Any other ABI
     * needs its own exact key in the map.
     */
    public static boolean containsAbiEntries(Map<String, List<ZipEntry>> abi2EntryMap, String currentAbi) {
        if (TextUtils.equals(currentAbi, StringDecoder.decode(""))
                || TextUtils.equals(currentAbi, StringDecoder.decode(""))) {
            return abi2EntryMap.containsKey(StringDecoder.decode("")) || abi2EntryMap.containsKey(StringDecoder.decode(""));
        }
        return abi2EntryMap.containsKey(currentAbi);
    }

    /**
     * Scans the host APK for ABI folders and returns the first ABI in the device's list that the
     * APK contains. Example: with device list [A, B] and APK folders {B}, the loop skips A and
     * returns B. An APK without native folders, any error, or no match all fall back to the first
     * device ABI.
     */
    public static String pickAbiFromApk(JSONObject jsonObject) {
        try {
            String srcDir = Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0)
                    .applicationInfo.sourceDir;
            ZipFile apk = new ZipFile(new File(srcDir));
            Map<String, List<ZipEntry>> abi2ZipEntryMap = collectAbiEntries(apk);
            // The key set is copied before the archive is closed, so the matching below no longer
            // depends on the zip.
            Set<String> containsAbiSet = new HashSet<>(abi2ZipEntryMap.keySet());
            try {
                apk.close();
            } catch (IOException e) {
                ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            String[] abiList;
            if (DeviceUtils.isLollipopOrLater()) {
                abiList = Build.SUPPORTED_ABIS;
            } else {
                // Before Lollipop only a primary and a secondary ABI are available.
                abiList = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }

            if (containsAbiSet.isEmpty()) {
                ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + abiList[0]);
                putJsonSafely(jsonObject, StringDecoder.decode(""), abiList[0]);
                return abiList[0];
            }

            // abiList is in the device's preference order, so the first hit is the most preferred
            // ABI that the APK ships.
            for (String abi : abiList) {
                if (containsAbiSet.contains(abi)) {
                    ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + abi);
                    putJsonSafely(jsonObject, StringDecoder.decode(""), abi);
                    return abi;
                }
            }
        } catch (Throwable throwable) {
            // Throwable is caught, so even Errors end in the fallback below instead of
            // propagating.
            ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
            putJsonSafely(jsonObject, StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // Just pick abi[0] if no abi matched.
        if (DeviceUtils.isLollipopOrLater()) {
            putJsonSafely(jsonObject, StringDecoder.decode(""), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        } else {
            putJsonSafely(jsonObject, StringDecoder.decode(""), Build.CPU_ABI);
            return Build.CPU_ABI;
        }
    }

    /**
     * Keeps non-directory entries that pass the name filters and the pattern, grouped by the
     * second-last path segment when that segment is a key in abiBitness. Example: an entry
     * x/y/lib.so goes under key y only if y is a known ABI. Each list keeps the archive's
     * enumeration order.
     */
    public static Map<String, List<ZipEntry>> collectAbiEntries(ZipFile apk) {
        Map<String, List<ZipEntry>> abi2ZipEntryMap = new HashMap<>();
        Enumeration<? extends ZipEntry> zipEntries = apk.entries();
        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
        while (zipEntries.hasMoreElements()) {
            ZipEntry zipEntry = zipEntries.nextElement();
            if (zipEntry.isDirectory() || zipEntry.getName().contains(StringDecoder.decode(""))
                    || !zipEntry.getName().startsWith(StringDecoder.decode("")) || !pattern.matcher(zipEntry.getName()).matches()) {
                continue;
            }
            // split treats File.separator as a regex. On Android it is "/", the same separator
            // that zip entry names use.
            String[] split = zipEntry.getName().split(File.separator);
            // Fewer than two segments means the entry has no parent folder to serve as an ABI
            // name.
            if (split == null || split.length < 2) {
                continue;
            }
            String abi = split[split.length - 2];
            if (abiBitness.containsKey(abi)) {
                if (abi2ZipEntryMap.get(abi) == null) {
                    abi2ZipEntryMap.put(abi, new LinkedList<ZipEntry>());
                }
                abi2ZipEntryMap.get(abi).add(zipEntry);
            }
        }

        ZeusLogger.i(StringDecoder.decode(""),
                new StringBuilder(StringDecoder.decode("")).append(apk.getName()).append(StringDecoder.decode("")).append(abi2ZipEntryMap.toString()).toString());
        return abi2ZipEntryMap;
    }

    /**
     * Returns true at the first non-directory entry matching the pattern. No match or an
     * IOException gives false.
     */
    public static boolean hasSoEntry(File apk) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apk);
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            Pattern pattern = Pattern.compile(StringDecoder.decode(""));
            while (zipEntries.hasMoreElements()) {
                ZipEntry zipEntry = zipEntries.nextElement();
                if (zipEntry.isDirectory()) {
                    continue;
                }
                if (pattern.matcher(zipEntry.getName()).matches()) {
                    return true;
                }
            }
        } catch (IOException e) {
            ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
        return false;
    }

    /**
     * Runs in two phases: it copies the host libraries named in plugin.mSharedHostSos into
     * nativeLibDir, then extracts the plugin entries for cachedAbi. A null zipEntryMap makes it
     * rescan the archive. It returns without extracting when the ABI is unsupported or no entries
     * are chosen, and an IOException from extraction propagates after the archive is closed.
     */
    public static void extractSoLibs(File apk, File nativeLibDir, String packageName, Map<String, List<ZipEntry>> zipEntryMap)
            throws IOException {
        ZipFile zipFile = null;
        //copy so libs of shared host
        Plugin plugin =Zeus.getPlugin(packageName);
        // An empty shared list skips the host-copy phase completely.
        if (plugin.mSharedHostSos.size() != 0) {
            // unsharedSos holds names not yet copied, so each shared library is copied from the
            // first listed directory that has it, and later directories are ignored.
            List<String> unsharedSos = new ArrayList<>(plugin.mSharedHostSos);
            String soDirs = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
            if (!TextUtils.isEmpty(soDirs)) {
                // nativeLibraryDir may hold several directories joined by the path separator.
                String[] pathSplit = soDirs.split(File.pathSeparator);
                for (String sharedLib : plugin.mSharedHostSos) {
                    for (String soDir : pathSplit) {
                        File sourceFile = new File(soDir, sharedLib);
                        File targetFile = new File(nativeLibDir, sharedLib);
                        if (unsharedSos.contains(sharedLib) && sourceFile.exists()) {
                            FileCopyUtils.copyFile(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
                            ZeusLogger.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(sourceFile.getAbsolutePath()).toString());
                            unsharedSos.remove(sharedLib);
                        }
                    }
                }
            }
        }

        try {
            zipFile = new ZipFile(apk);
            Map<String, List<ZipEntry>> abi2ZipEntryMap;
            if (zipEntryMap == null) {
                abi2ZipEntryMap = collectAbiEntries(zipFile);
            } else {
                abi2ZipEntryMap = zipEntryMap;
            }

            boolean currentAbiSupported = containsAbiEntries(abi2ZipEntryMap, cachedAbi);
            ZeusLogger.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(currentAbiSupported).append(StringDecoder.decode("")).append(packageName).toString());
            if (!currentAbiSupported) {
                return;
            }
            String currentAbi = cachedAbi;
            if (abi2ZipEntryMap == null || abi2ZipEntryMap.isEmpty()) {
                ZeusLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + packageName);
                return;
            }
            List<ZipEntry> sortedAbiEntries = new LinkedList<>();
            Set<String> abiFileNameSet = new HashSet<>();

            // Each branch picks the folder or folders for the current ABI. Where two are added,
            // the first call wins for duplicate file names. An ABI matching no branch adds nothing
            // and ends at the empty check below.
            if (currentAbi.equals(StringDecoder.decode(""))) {
                addEntriesForAbi(abi2ZipEntryMap, StringDecoder.decode(""), sortedAbiEntries, abiFileNameSet);
            } else if (currentAbi.equals(StringDecoder.decode(""))) {
                addEntriesForAbi(abi2ZipEntryMap, StringDecoder.decode(""), sortedAbiEntries, abiFileNameSet);
                addEntriesForAbi(abi2ZipEntryMap, StringDecoder.decode(""), sortedAbiEntries, abiFileNameSet);
            } else if (currentAbi.equals(StringDecoder.decode(""))) {
                addEntriesForAbi(abi2ZipEntryMap, StringDecoder.decode(""), sortedAbiEntries, abiFileNameSet);
                addEntriesForAbi(abi2ZipEntryMap, StringDecoder.decode(""), sortedAbiEntries, abiFileNameSet);
            } else if (currentAbi.equals(StringDecoder.decode(""))) {
                addEntriesForAbi(abi2ZipEntryMap, StringDecoder.decode(""), sortedAbiEntries, abiFileNameSet);
            } else if (currentAbi.equals(StringDecoder.decode(""))) {
                addEntriesForAbi(abi2ZipEntryMap, StringDecoder.decode(""), sortedAbiEntries, abiFileNameSet);
            } else if (currentAbi.equals(StringDecoder.decode(""))) {
                addEntriesForAbi(abi2ZipEntryMap, StringDecoder.decode(""), sortedAbiEntries, abiFileNameSet);
            } else if (currentAbi.equals(StringDecoder.decode(""))) {
                addEntriesForAbi(abi2ZipEntryMap, StringDecoder.decode(""), sortedAbiEntries, abiFileNameSet);
            }

            // No entries chosen means nothing to write, and the directory is not created.
            if (sortedAbiEntries.isEmpty()) {
                ZeusLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + packageName);
                return;
            }


            // The directory is created only when there is something to extract.
            if (!nativeLibDir.exists()) {
                nativeLibDir.mkdirs();
            }
            for (ZipEntry zipEntry : sortedAbiEntries) {
                extractEntry(zipFile, zipEntry, nativeLibDir);
            }
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

    /**
     * Appends one ABI folder's entries whose file name is not yet taken, so earlier calls win.
     * Example: if the first folder has libx.so and the second has libx.so and liby.so, the first
     * folder's libx.so and the second's liby.so are kept. A missing or empty list changes nothing.
     */
    public static void addEntriesForAbi(Map<String, List<ZipEntry>> abi2ZipEntryMap, String abi, List<ZipEntry> sortedAbiEntries, Set<String> abiFileNameSet) {
        List<ZipEntry> zipEntryList = abi2ZipEntryMap.get(abi);
        if (zipEntryList == null || zipEntryList.size() == 0) {
            return;
        }
        for (ZipEntry zipEntry : zipEntryList) {
            String fileName = zipEntry.getName().substring(zipEntry.getName().lastIndexOf(File.separator) + 1);
            boolean hasSameName = abiFileNameSet.contains(fileName);
            if (!hasSameName) {
                sortedAbiEntries.add(zipEntry);
                abiFileNameSet.add(fileName);
            }
        }
    }

    /**
     * Writes the entry under its bare file name, without folder path. Entries whose name contains
     * the marker string are skipped. It makes up to four attempts and rethrows the last
     * IOException.
     */
    public static void extractEntry(ZipFile zipFile, ZipEntry zipEntry, File nativeLibDir) throws IOException {
        if (zipEntry.getName().contains(StringDecoder.decode(""))) {
            return;
        } else {
            String fileName = zipEntry.getName().substring(zipEntry.getName().lastIndexOf(File.separator) + 1);
            boolean success = false;
            int retryTimes = 0;
            File extractedFile = new File(nativeLibDir, fileName);
            //retry 3 times
            do {
                // Removes any old or partly written file so each attempt starts fresh.
                if (extractedFile.exists()) {
                    extractedFile.delete();
                }
                try {
                    ZeusLogger.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(zipEntry).append(StringDecoder.decode("")).append(extractedFile).toString());
                    IoUtils.copy(zipFile.getInputStream(zipEntry), new FileOutputStream(extractedFile));
                    success = true;
                } catch (IOException e) {
                    // retryTimes counts failures: attempts one to three raise it to 3, and a
                    // fourth failure rethrows.
                    if (retryTimes >= 3) {
                        throw e;
                    }
                    ++retryTimes;
                }
            } while (!success);
        }
    }

    /**
     * Creates the diagnostics object with a fixed set of preset key-value pairs. The detection
     * steps then add entries through putJsonSafely.
     */
    public static JSONObject buildDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
