/*
 * Reads a JSON object from a file's signing block and copies each entry into a string map. It
 * returns the value stored under one decoded key, or null when no block is found, parsing fails or
 * the key is absent.
 */
package app.widget.core;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class JsonConfigLoader {
    public static final Logger logger;

    static {
        String decode = StringDecoder.decode("");
        logger = Logger.getLogger(decode);
    }

    public static String readJsonConfig(File configFile) {
        Map<String, String> configMap = null;

        try {
            // A null result is logged as a warning and leads to a null return.
            String jsonString = SigningBlockReader.readFirstMatch(configFile, ZipReader.versionIds);
            if (jsonString != null) {
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<?> keys = jsonObject.keys();
                configMap = new HashMap<>();
                while (keys.hasNext()) {
                    Object key = keys.next();
                    String keyStr = key.toString();
                    // Any entry that getString rejects ends the loop, and the catch then makes the
                    // method return null.
                    configMap.put(keyStr, jsonObject.getString(keyStr));
                }
            } else {
                String errorMsg = StringDecoder.decode("");
                logger.log(Level.WARNING, errorMsg);
            }
        } catch (Throwable e) {
            String stdMsg = StringDecoder.decode("");
            logger.log(Level.SEVERE, stdMsg);
            logger.log(Level.SEVERE, e.getMessage());
            // Drops any partly filled map, so a parse error never yields a value.
            configMap = null;
        }

        if (configMap == null) {
            return null;
        } else {
            String tag = StringDecoder.decode("");
            return configMap.get(tag);
        }
    }

}
