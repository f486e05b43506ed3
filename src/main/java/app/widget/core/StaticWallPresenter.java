/*
 * Pages static wallpaper items from the network for a category and hands them to the view in
 * batches of six. loadWallpapers first sends six buffered items if it has them; otherwise it
 * requests the current page, adds the results to pendingItems and advances page. It then sends
 * either a batch of six or, if fewer have gathered, every buffered item. Flags in PrefStore keyed
 * by category plus page number mark pages already seen, so repeat loads are shuffled. For some
 * categories a gzip-and-hex form of the shuffled response is logged.
 */
package app.widget.core;

import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * 加载静态壁纸信息
 */

public class StaticWallPresenter extends BasePresenter<ItemListCallback> {

    /**
     * Next page to request; it advances only after a successful non-empty response, so an error
     * retries the same page on the next call.
     */
    public int page = 0;

    /**
     * Items fetched but not yet given to the view; it keeps a remainder when a page returns more
     * than six items.
     */
    public final List<BaseItemBean> pendingItems = new ArrayList<>();

    public StaticWallPresenter(ItemListCallback callback) {
        super(callback);
    }

    public void loadWallpapers(final String category) {
        // A buffer of six or more is served without a request: a page of 15 items gives this call
        // six, gives the next call six from the buffer, and leaves three to join the following
        // page.
        if (dispatchIfFull(category)) return;
        AppLog2.logWarn(StringDecoder.decode("") + category + StringDecoder.decode("") + page + StringDecoder.decode(""));
        StringBuilder addresses = new StringBuilder();
        StringBuilderUtil.append("", addresses, category);
        // The request address is built from the category and ends with the current page number.
        NetClient.getInstance().sendRequest(addresses.append(page).toString()
                , null, new NetworkCallback() {
                    @Override
                    public void onError(NetworkError error) {
                        // On error the view, if still attached, receives an empty list, and page
                        // and buffer stay unchanged.
                        if (isViewAttached()) {
                            handler.onItemsLoaded(new ArrayList<BaseItemBean>());
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {
                        StaticWallListBean entity;
                        if ((entity = (StaticWallListBean) object) == null
                                || entity.getData() == null || entity.getData().isEmpty()) {
                            // An empty or missing page is reported as an empty list without
                            // checking attachment, and the seen flags for pages 0 to page-1 are
                            // cleared; with page 3 the keys category0, category1 and category2 are
                            // reset.
                            handler.onItemsLoaded(new ArrayList<BaseItemBean>());
                            if (page > 0) for (int i = 0; i < page; i++) {
                                PrefStore.putBoolean(category + i
                                        , false);
                            }
                            return;
                        }
                        // For matching categories the response list is shuffled in place, so the
                        // items sent below are shuffled too, and a compressed form of it is
                        // logged.
                        if (category.contains(StringDecoder.decode(""))) {
                            Collections.shuffle(entity.getData());
                            String json = AppUtils.toJson2(entity);
                            byte[] gzip = null;
                            String s2 = "";
                            if (!TextUtils.isEmpty(json)) {
                                // The JSON is URL-encoded and gzipped, then each byte is written
                                // as lowercase hex, adding 256 to negative bytes so they map to 0
                                // to 255.
                                json = URLEncoder.encode(json);
                                if (!TextUtils.isEmpty(json)) {
                                    try {
                                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                                        GZIPOutputStream gzout = new GZIPOutputStream(out);
                                        gzout.write(json.getBytes());
                                        gzout.close();
                                        gzip = out.toByteArray();
                                        out.flush();
                                        out.close();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (gzip != null) {
                                    int parsed;
                                    StringBuilder gz = new StringBuilder();
                                    for (byte aGzip : gzip) {
                                        parsed = aGzip;
                                        if (parsed < 0) {
                                            parsed += 256;
                                        }
                                        String string = Integer.toHexString(parsed);
                                        if (string.length() == 1) {
                                            string = StringBuilderUtil.concat("", new StringBuilder(), string);
                                        }
                                        gz.append(string);
                                    }
                                    s2 = gz.toString();
                                }
                                // The hex string is split after its first character, before its
                                // last and at offset 100, and decoded text is inserted at those
                                // points before logging.
                                s2 = StringBuilderUtil.appendAndToString("", new StringBuilder().append(StringDecoder.decode(""))
                                        .append(s2.substring(0, 1) + StringDecoder.decode(""))
                                        .append(s2.substring(1, s2.length() - 1)).append(s2.substring(s2.length() - 1)));
                                s2 = s2.substring(0, 100) + StringDecoder.decode("") + s2.substring(100);
                            }
                            AppLog2.logDebug(StringDecoder.decode("") + s2);
                        }
                        if (isViewAttached()) {
                            final List<BaseItemBean> items = new ArrayList<>(entity.getData());
                            // A page already flagged as seen is shuffled so repeat loads vary; on
                            // a first visit server order is kept and the flag is set.
                            final boolean cached = PrefStore.getBoolean(category + page);
                            if (cached) {
                                Collections.shuffle(items);
                            } else {
                                PrefStore.putBoolean(category + page
                                        , true);
                            }
                            // New items join any leftover buffer, and page advances before the
                            // batch check, so the next call asks for the following page.
                            pendingItems.addAll(items);
                            page++;
                            // With six or more buffered, exactly six are sent and the rest kept;
                            // with fewer, a copy of the whole buffer is sent and the buffer
                            // cleared, so 2 left plus 3 new sends 5.
                            if (dispatchIfFull(category)) return;
                            List<BaseItemBean> list = new ArrayList<>(pendingItems);
                            pendingItems.clear();
                            handler.onItemsLoaded(list);
                        }
                    }
                }, StaticWallListBean.class, true);

    }

    /**
     * Sends the first six buffered items and removes them; with fewer than six it sends nothing
     * and returns false, which tells the caller to keep going.
     */
    public final boolean dispatchIfFull(String category) {
        if (pendingItems.size() >= 6) {
            AppLog2.logWarn(StringDecoder.decode("") + category +
                    StringDecoder.decode("") + page + StringDecoder.decode(""));
            AppLog2.logWarn(StringDecoder.decode("") + pendingItems.size());
            // subList is a view, so clearing it after the copy removes those six from
            // pendingItems, while the copy keeps the sent list apart from later buffer changes.
            List<BaseItemBean> list = pendingItems.subList(0, 6);
            List<BaseItemBean> toDispatch = new ArrayList<>(list);
            list.clear();
            handler.onItemsLoaded(toDispatch);
            AppLog2.logWarn(StringDecoder.decode("") + pendingItems.size());
            return true;
        }
        return false;
    }

}
