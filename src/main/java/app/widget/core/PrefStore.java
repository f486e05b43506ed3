/*
 * Keeps favourite wallpapers as a JSON array of item JSON strings in one preferences file, next to
 * boolean flags. setFavorite rebuilds that array from the stored one and mirrors each image
 * address into favorites, so a favourite can be checked without parsing.
 */
package app.widget.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import org.json.JSONArray;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The wallpaper pages' own store: which list pages are cached, and the favourite wallpapers (kept as a
 * JSON array of the items' JSON, their image addresses held in {@link #favorites} while the app runs;
 * the app fills it at start).
 */
public final class PrefStore {

    /**
     * Copy-on-write, so readers can iterate it while setFavorite changes it.
     */
    public static final Set<String> favorites = new CopyOnWriteArraySet<>();

    public static SharedPreferences prefs() {
        return AppInitializer.Holder.INSTANCE.application.getSharedPreferences(StringDecoder.decode(""), 0);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean hasFlag(String key) {
        return getBoolean(key);
    }

    public static void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getStaticWallList() {
        // An absent list reads as an empty array.
        return prefs().getString(StringDecoder.decode(""), "[]");
    }

    /**
     * Synchronized so that two toggles can't both read the old list and lose one change. Every
     * stored entry with the same image, and every entry that yields a null item, is dropped; the
     * bean is then appended when favourite is true. Stored [A, B] with setFavorite(B, true) gives
     * [A, B], and setFavorite(A, false) then gives [B].
     */
    public static synchronized void setFavorite(StaticWallListBean.StaticWallListDetailBean bean, boolean favorite) {
        String img = bean.getImg();
        JSONArray kept = new JSONArray();
        try {
            JSONArray list = new JSONArray(getStaticWallList());
            for (int i = 0; i < list.length(); i++) {
                String json = list.getString(i);
                StaticWallListBean.StaticWallListDetailBean item = AppHelper.fromJson(json, StaticWallListBean.StaticWallListDetailBean.class);
                if (item != null && !TextUtils.equals(item.getImg(), img)) {
                    kept.put(json);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (favorite) {
            kept.put(AppHelper.toJson3(bean));
            favorites.add(img);
        } else {
            favorites.remove(img);
        }
        prefs().edit().putString(StringDecoder.decode(""), kept.toString()).apply();
    }
}
