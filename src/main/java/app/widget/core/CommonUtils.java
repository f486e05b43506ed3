/*
 * Static helpers shared by the payment and ad code: URL path and space encoding, network and
 * package checks, bitmap sampling and saving, small XML readers and a writer, progress and result
 * events for file transfers, permission requests fronted by a tips dialog, sale and pay-back
 * retention dialogs, preference access, chunked upload setup, thread pools and SDK version checks.
 * Several helpers share static state. The preference helpers read prefs and isNetworkAvailable
 * reads networkContext, and neither field is assigned in this class. showLoadingDialog and
 * dismissLoadingDialog share loadingDialog. The XML readers fill caller-supplied objects in place.
 * The event dispatchers choose the Large or int-sized result type by whether a size fits in an
 * int.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.VipCommonConfig;
import com.sdk.payment.R;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressLint("AnnotateVersionCheck")
public final class CommonUtils {
    /**
     * Tag that log() passes with each report; it comes from StringDecoder rather than yq.a like
     * most strings in this class.
     */
    public static final String tag = StringDecoder.decode("");

    /**
     * The static initializer creates the instance when the holder class is first loaded, so
     * getInstance builds it only on first use; the field is not final.
     */
    public static class InstanceHolder{
        @SuppressLint("StaticFieldLeak")
        public static CommonUtils instance;
        static {
            instance = new CommonUtils();
        }
    }

    public static CommonUtils getInstance(){
        return InstanceHolder.instance;
    }

    public void log( String s){
        // Nothing is logged locally: the message goes to ConfigSource's report together with the
        // shared application, tag and a decoded label.
        ConfigSource.Holder.INSTANCE.report(AppInitializer.Holder.INSTANCE.application,tag, StringDecoder.decode(""),s);

    }


    /**
     * The one tips dialog tracked by showLoadingDialog; it is replaced on each show and set back
     * to null by dismissLoadingDialog.
     */
    public static PermissionTipsDialog loadingDialog;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Context that isNetworkAvailable queries; while it is null that method reports the network as
     * available.
     */
    public static Context networkContext;
    /**
     * Backing store for the get/put preference helpers below.
     */
    public static SharedPreferences prefs;

    /**
     * Tries the mediation bridge first and falls back to the caller's original loader. The bridge
     * path needs three things. The slot's extra object must map a decoded key to a decoded value,
     * and adBridge must be present; context and callbackBridge must also be non-null. On that
     * path, callbackBridge goes under key 10010, a decoded string under 10011 and the context
     * under 10000. adBridge is then invoked with call code 20000 and a null third argument.
     * useOriginLoader runs in every other case, and only when originLoaderCallback is non-null.
     */
    public static void dispatchMediationCall(Context context, MediationAdSlotValueSet mediationAdSlotValueSet, Bridge adBridge, Bridge callbackBridge, OriginLoaderCallback originLoaderCallback) {
        // The extra value is cast to String, so a value of another type under that key throws
        // ClassCastException instead of falling back.
        boolean mediatorExist =  (mediationAdSlotValueSet != null && mediationAdSlotValueSet.getExtraObject() != null && TextUtils.equals((String) mediationAdSlotValueSet.getExtraObject().get(yq.a("")), yq.a("")) && adBridge != null);


        boolean isInvokeSuccess = false;
        if(mediatorExist){
            if (context != null && adBridge != null && callbackBridge != null) {
                MediationValueSetBuilder paramsBuilder = MediationValueSetBuilder.create();
                paramsBuilder.add(10010, callbackBridge);
                paramsBuilder.add(10011, yq.a(""));
                paramsBuilder.add(10000, context);
                adBridge.call(20000, paramsBuilder.build(), null);
                isInvokeSuccess = true;
            }
        }
        // 当三方组件类不存在或参数异常导致方法调用不成功时调用原来的native广告方法
        if(!mediatorExist || !isInvokeSuccess){
            // Example: the mediator check passes but callbackBridge is null, so isInvokeSuccess
            // stays false and the origin loader still runs.
            if(originLoaderCallback != null){
                originLoaderCallback.useOriginLoader();
            }
        }
    }

    /**
     * Percent-encodes a path piece by piece, keeping its structure: the input is split on a
     * decoded separator and each piece on spaces, and URLEncoder encodes each word. The pieces are
     * joined again with decoded strings. Null or empty input comes back unchanged.
     */
    public static String encodeUrlPath(String str) {
        try {
            if (TextUtils.isEmpty(str)) return str;
            StringBuilder localStringBuilder = new StringBuilder();
            try {
                // Limit -1 keeps empty pieces, which the checks below rely on. A leading empty
                // piece (input starting with the separator) becomes one literal '/'. A trailing
                // empty piece stops the loop without encoding anything, though the separator
                // written after the previous piece stays. Example: the separator alone splits into
                // two empty pieces and yields "/".
                String[] strPsth = str.split(yq.a(""), -1);
                int length = strPsth.length;
                for (int i = 0; i < length; i++) {
                    if (i == 0 && "".equals(strPsth[i])) {
                        localStringBuilder.append('/');
                        continue;
                    }
                    if (length > 1 && i == length - 1 && "".equals(strPsth[i])) {
                        break;
                    }
                    if (!"".equals(strPsth[i])) {
                        // The same leading and trailing rule applies to spaces inside a piece. A
                        // leading space yields the decoded replacement alone, and an empty last
                        // word is skipped after the replacement has been appended.
                        String[] pathItems = strPsth[i].split(" ", -1);
                        int lengthTemp = pathItems.length;
                        for (int j = 0; j < lengthTemp; j++) {
                            if (j == 0 && "".equals(pathItems[j])) {
                                localStringBuilder.append(yq.a(""));
                                continue;
                            }
                            if (lengthTemp > 1 && j == lengthTemp - 1 && "".equals(pathItems[j])) {
                                break;
                            }
                            localStringBuilder.append(URLEncoder.encode(pathItems[j], yq.a("")));
                            if (j == lengthTemp - 1) continue;
                            localStringBuilder.append(yq.a(""));
                        }
                    }
                    if (i == length - 1) continue;
                    localStringBuilder.append(yq.a(""));
                }
                return localStringBuilder.toString();
            } catch (UnsupportedEncodingException e) {
                // The checked encoding failure is wrapped in a ServiceException carrying the
                // ENCODING_ERROR code.
                throw new ServiceException(ErrorType.ENCODING_ERROR.code, e);
            }
        } catch (Throwable t) {
            // Any throwable, including the ServiceException above, leaves through sneakyThrow with
            // its original type, so this method needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Optimistic by default: with no networkContext or no connectivity service it returns true. It
     * gives false only when there is no active network, or when the active one is not connected.
     */
    public static boolean isNetworkAvailable() {
        if (networkContext == null) {
            return true;
        }

        // Whatever service the decoded name returns is cast to ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) networkContext
                .getSystemService(yq.a(""));
        if (connectivityManager == null) {
            return true;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected();
    }

    /**
     * True when the package manager finds the package named by a decoded string. A missing package
     * throws NameNotFoundException, which, like any other exception, yields false.
     */
    public static boolean isPackageAvailable(Context context) {
        try {
            if (context.getPackageManager().getPackageInfo(yq.a(""), 0) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same lookup as isPackageAvailable, with its own call to yq.a for the package name.
     */
    public static boolean isAppInstalled(Context context) {
        try {
            if (context.getPackageManager().getPackageInfo(yq.a(""), 0) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Arrays.asList gives a fixed-size view backed by the array: set writes through, and add or
     * remove throw UnsupportedOperationException.
     */
    @NotNull
    public static final <T> List<T> asList(@NotNull T[] array) {
        List list = Arrays.asList(array);
        return list;
    }

    /**
     * Serializes the document into a StringWriter as one root element with a child element per
     * non-null item, each holding an id tag and, when present, a label tag. A null document
     * returns null. Any text placed before a decoded marker is cut off at the end.
     */
    public static String toXmlString(XmlDocument ulData) throws IOException, XmlPullParserException {
        if (ulData == null) {
            return null;
        }
        StringWriter sw = new StringWriter();
        XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
        XmlSerializer xmlSerializer = pullFactory.newSerializer();
        xmlSerializer.setOutput(sw);
        // A decoded serializer feature is switched on before the document starts; setFeature must
        // precede setOutput's first write.
        xmlSerializer.setFeature(yq.a(""), true);

        xmlSerializer.startDocument(yq.a(""), null);
        // root
        xmlSerializer.startTag("", yq.a(""));
        // next level
        if (ulData.items != null) {
            // Null items are skipped, and a null items list gives an empty root element.
            for (XmlDocument.Item da : ulData.items) {
                if (da == null) continue;
                xmlSerializer.startTag("", yq.a(""));
                // The id tag is always written, because String.valueOf never returns null. Only a
                // null label is left out by writeOptionalTag.
                writeOptionalTag(xmlSerializer, yq.a(""), String.valueOf(da.id));
                writeOptionalTag(xmlSerializer, yq.a(""), da.label);
                xmlSerializer.endTag("", yq.a(""));
            }
        }

        xmlSerializer.endTag("", yq.a(""));
        xmlSerializer.endDocument();
        String result = sw.toString();
        // When the output starts with a decoded prefix, everything before the first occurrence of
        // a decoded marker is dropped, along with the two characters starting at the marker.
        if (result != null && result.startsWith(yq.a(""))) result = result.substring(result.indexOf(yq.a("")) + 2);
        return result;
    }

    /**
     * Loads the image behind the Uri scaled to fit maxWidth by maxHeight with its aspect ratio
     * kept, draws it into a new bitmap of the given config, then applies EXIF rotation. The path
     * comes from UriUtils.getDisplayName and is read as a file. Dimensions are tried three ways:
     * the header bounds, then EXIF dimension tags, then a full decode. If none of these gives
     * positive sizes, the method returns null.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, float maxWidth, float maxHeight, Bitmap.Config config) {
        String imageFilePath = UriUtils.getDisplayName(context, uri);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only decode: BitmapFactory fills outWidth and outHeight without allocating
        // pixels, and decodeFile returns null in this mode. sImg is therefore null here, and the
        // stream read below also runs.
        opts.inJustDecodeBounds = true;

        Bitmap sImg = BitmapFactory.decodeFile(imageFilePath, opts);
        if (sImg == null) {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(imageFilePath);
                BitmapFactory.decodeStream(inputStream, null, opts);
                inputStream.close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        int bitmapWidth = opts.outWidth;
        int bitmapHeight = opts.outHeight;
        // Bounds of -1 mean the decoder could not read the header. EXIF tags under decoded names
        // are then read instead, each defaulting to 1.
        if (bitmapHeight == -1 || bitmapWidth == -1) {
            // unsupported image format
            try {
                ExifInterface exif = new ExifInterface(imageFilePath);
                bitmapHeight = exif.getAttributeInt(yq.a(""), 1);
                bitmapWidth = exif.getAttributeInt(yq.a(""), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Last resort when sizes are still unknown: a full decode yields the real width and
        // height, and a failed decode returns null.
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            Bitmap cImg = BitmapFactory.decodeFile(imageFilePath);
            if (cImg == null) {
                return null;
            }

            bitmapWidth = cImg.getWidth();
            bitmapHeight = cImg.getHeight();
        }

        // Example: a 4000 by 3000 image with max 1080 by 1920 has ratio 1.333, which is above the
        // expected 0.5625. The else-if branch therefore sets the width to 1080 and the height to
        // 3000 * 1080 / 4000 = 810.
        float bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;
        float expectedRatio = maxWidth / maxHeight;

        // An image already within both limits keeps its own size, and the scaling below is then 1.
        if (bitmapHeight > maxHeight || bitmapWidth > maxWidth) {
            if (bitmapRatio < expectedRatio) {
                bitmapWidth = (int) ((float) bitmapWidth * (maxHeight / (float) bitmapHeight));
                bitmapHeight = (int) maxHeight;
            } else if (bitmapRatio > expectedRatio) {
                bitmapHeight = (int) ((float) bitmapHeight * (maxWidth / (float) bitmapWidth));
                bitmapWidth = (int) maxWidth;
            } else {
                bitmapHeight = (int) maxHeight;
                bitmapWidth = (int) maxWidth;
            }
        }

        // The sample starts at the smaller of the rounded height and width ratios. In the example,
        // 3000 / 810 and 4000 / 1080 both round to 4.
        int sampleSize = 1;
        if (opts.outHeight > bitmapHeight || opts.outWidth > bitmapWidth) {
            int heightRatio = Math.round((float) opts.outHeight / (float) bitmapHeight);
            int widthRatio = Math.round((float) opts.outWidth / (float) bitmapWidth);
            sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }


        // The sample is raised until the decoded pixel count is at most twice the target's. In the
        // example, 12,000,000 / 16 = 750,000 is at most 2 * 874,800 = 1,749,600, so 4 stays.
        float totalPixels = opts.outWidth * opts.outHeight;
        float desiredTargetPixels = bitmapWidth * bitmapHeight * 2;

        while (totalPixels / (sampleSize * sampleSize) > desiredTargetPixels)
            sampleSize++;
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        // A 16 KiB scratch buffer is given for decoding.
        opts.inTempStorage = new byte[16 * 1024];
        try {
            sImg = BitmapFactory.decodeFile(imageFilePath, opts);

            if (sImg == null) {
                InputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(imageFilePath);
                    sImg = BitmapFactory.decodeStream(inputStream, null, opts);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError error) {
            // An OutOfMemoryError during the sampled decode is printed and swallowed, leaving sImg
            // null.
            error.printStackTrace();
        }
        Bitmap outputBitmap = null;
        // The scale, draw and rotate steps run only with positive target sizes.
        if (bitmapHeight > 0 && bitmapWidth > 0) {
            try {
                outputBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }

            // After a real decode, BitmapFactory rewrites outWidth and outHeight to the sampled
            // bitmap's size. These ratios therefore map the sampled image onto the target. In the
            // example, 1080 / 1000 and 810 / 750 both give 1.08.
            float resizeRatioX = (float) bitmapWidth / (float) opts.outWidth;
            float resizeRatioY = (float) bitmapHeight / (float) opts.outHeight;
            Matrix transformation = new Matrix();
            transformation.setScale(resizeRatioX, resizeRatioY, 0, 0);
            Canvas canvas = new Canvas(outputBitmap);
            canvas.setMatrix(transformation);
            canvas.drawBitmap(sImg, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

            try {
                ExifInterface exifInterface = new ExifInterface(imageFilePath);
                // Orientation is read under a decoded tag. Only the 90, 180 and 270 degree values
                // rotate; any other value leaves an identity matrix, so the final createBitmap
                // call keeps the image unrotated.
                int rotationOrientation = exifInterface.getAttributeInt(
                        yq.a(""), ExifInterface.ORIENTATION_UNDEFINED);
                Matrix matrix = new Matrix();
                if (rotationOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (rotationOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (rotationOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
                outputBitmap = Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.getWidth(), outputBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return outputBitmap;
    }

    /**
     * Sends an error result when the listener's lruCache reports a nonzero retry count for this
     * path and accId, then returns true. Otherwise nothing is sent and the result is false, as it
     * is for a null action or path. listener must be a DownloadManager, or the cast throws
     * ClassCastException. The error wraps a DownloadConflictException built from the count, path
     * and action.
     */
    public static boolean dispatchFileEvent(int accId, long speed, String filePath, String action, MarkerInterface5 listener) {
        if (action == null || filePath == null) return false;
        int retryCount = ((DownloadManager) listener).lruCache.lookup(filePath, accId);
        if (retryCount != 0) {
            DownloadConflictException errInfo = new DownloadConflictException(retryCount, filePath, action);
            // Speeds above Integer.MAX_VALUE keep their long value in LargePayResult.Error;
            // smaller ones are narrowed to int for PayResult.Error.
            if (speed > Integer.MAX_VALUE) {
                EventDispatcher.Holder.INSTANCE.dispatch(new LargePayResult.Error(accId, speed, errInfo));
            } else {
                EventDispatcher.Holder.INSTANCE.dispatch(new PayResult.Error(accId, (int) speed, errInfo));
            }
            return true;
        }
        return false;
    }

    /**
     * When dMime is false and stringValue names an existing file, a confirmation carrying the
     * file's length is dispatched and the result is true. Otherwise it is false. useLong selects
     * the ConfirmAck types, and the length decides between the Large and the int-sized types.
     */
    public static boolean dispatchFileSizeEvent(int acceleration, String stringValue, boolean dMime, boolean useLong) {
        if (dMime) return false;
        if (stringValue != null) {
            File quotedFile = new File(stringValue);
            if (quotedFile.exists()) {
                long s = quotedFile.length();
                // Example: a 3,221,225,472-byte file exceeds 2,147,483,647, so the LargePayResult
                // types carry its length as a long.
                if (s > Integer.MAX_VALUE) {
                    if (useLong)
                        EventDispatcher.Holder.INSTANCE.dispatch(new LargePayResult.ConfirmAck(acceleration, true, s));
                    else
                        EventDispatcher.Holder.INSTANCE.dispatch(new LargePayResult.Confirm(acceleration, true, s));
                } else {
                    if (useLong)
                        EventDispatcher.Holder.INSTANCE.dispatch(new PayResult.ConfirmAck(acceleration, true, (int) s));
                    else
                        EventDispatcher.Holder.INSTANCE.dispatch(new PayResult.Confirm(acceleration, true, (int) s));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a progress event with the task's offset and total, and returns true, only when the
     * listener, cast to DownloadManager, accepts the task through checkTask. m selects the
     * PendingAck types.
     */
    public static boolean dispatchChunkEvent(int accId, TaskInfo chunkConfig, MarkerInterface5 listener, boolean m) {
        if (((DownloadManager) listener).checkTask(chunkConfig)) {
            // 回调任务进度
            long max = chunkConfig.total;
            long current = chunkConfig.getOffset();
            // Only the total is compared with Integer.MAX_VALUE; in the int branch the offset is
            // narrowed as well, so it must also fit in an int.
            if (max > Integer.MAX_VALUE) {
                if (m)
                    EventDispatcher.Holder.INSTANCE.dispatch(new LargePayResult.PendingAck(accId, current, max));
                else
                    EventDispatcher.Holder.INSTANCE.dispatch(new LargePayResult.Pending(accId, current, max));
            } else {
                if (m)
                    EventDispatcher.Holder.INSTANCE.dispatch(new PayResult.PendingAck(accId, (int) current, (int) max));
                else
                    EventDispatcher.Holder.INSTANCE.dispatch(new PayResult.Pending(accId, (int) current, (int) max));
            }
            return true;
        }
        return false;
    }

    /**
     * 申请权限
     */
    public static void requestPermissions(Activity act, String dialogContent, String permission, PermissionResultListener listener) {
        // The tips dialog is shown before the request starts. The request begins with the
        // permissions PermissionRequest already holds, and the argument is added only when
        // containsMatching finds no match. A null permission requests just that default set.
        // Results go to a SettingsRedirectCallback wrapping the listener and activity.
        showLoadingDialog(act, dialogContent);
        PermissionRequest request = new PermissionRequest(act);
        if (permission != null) {
            boolean containsPermission = PermissionList.containsMatching(request.permissions, permission);
            if (!containsPermission) {
                request.permissions.add(permission);
            }
        }
        request.request(new SettingsRedirectCallback(listener, act));
    }

    /**
     * Array form of the same flow: each entry from PermissionList.toArrayList is added unless
     * containsMatching already finds it in the request's list.
     */
    public static void requestPermissions(Activity act, String dialogContent, String[] permissions, PermissionResultListener listener) {
        showLoadingDialog(act, dialogContent);
        PermissionRequest request = new PermissionRequest(act);
        // 设置权限
        ArrayList<String> permissionArray = PermissionList.toArrayList(permissions);
        // An empty array leaves the request with only its default permissions.
        if (!permissionArray.isEmpty()) {
            for (String permission : permissionArray) {
                boolean containsPermission = PermissionList.containsMatching(request.permissions, permission);
                if (!containsPermission) {
                    request.permissions.add(permission);
                }
            }
        }
        request.request(new SettingsRedirectCallback(listener, act));
    }

    /**
     * Builds a URL from config.getCosHost() and the current user's id, subscribes to it with a
     * null second argument, and parses the response as HistoryOrderListBean. An OrderHistorySaver
     * for this user and order handles the result.
     */
    public static void reportOrderDetail(HistoryOrderListBean.HistoryOrderDetailBean historyOrderDetailBean) {
        String uploadUrl = PaymentContext.InstanceHolder.INSTANCE.config.getCosHost();
        String userId = PaymentFlowKt.getCurrentUser().getUserId();
        String url = MessageBuilder.build("", MessageBuilder.builderOf(uploadUrl), userId);
        SubscriptionRegistry.SingletonHolder.instance.subscribe(url, null,
                new OrderHistorySaver(userId, historyOrderDetailBean), HistoryOrderListBean.class, true);
    }

    /**
     * Shows one of two full-screen, non-cancelable retention dialogs and returns whether it went
     * ahead. The sale layout is used only when the server config exists, has a common config, and
     * has useSaleDialogType equal to 2, and only while isSaleDialogShown is false. Every other
     * case uses the pay-back layout. In both dialogs, cancel gets DialogDismissListener2 and
     * confirm gets DialogDismissListener, each given the dialog and reBackCallback. Dismissing the
     * dialog cancels both of its timers.
     */
    public static boolean showPayBackDialog(Context context, ReBackCallback reBackCallback, ServerConfigInfo serverConfigBean) {
        boolean useSaleDialogType1 = true;
        if (serverConfigBean == null) {
            useSaleDialogType1 = false;
        } else if (serverConfigBean.getCommonConfig() == null) {
            useSaleDialogType1 = false;
        } else if (serverConfigBean.getCommonConfig().getUseSaleDialogType() != 2) {
            useSaleDialogType1 = false;
        }

        // The shown flag is set after show(), so later calls take the pay-back branch for as long
        // as isSaleDialogShown returns true.
        if (useSaleDialogType1 && !ConfigStore2.isSaleDialogShown()) {
            Dialog dialog = new Dialog(context, R.style.pau_dialog_re_back);
            dialog.setContentView(R.layout.pay_dialog_sale_dialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window == null) {
                return true;
            }
            window.setLayout(-1, -1);

            TextView payViewSaleDialogCancelBtn = dialog.findViewById(R.id.pay_view_sale_dialog_cancel_btn);
            TextView payViewSaleDialogSureBtn = dialog.findViewById(R.id.pay_view_sale_dialog_sure_btn);
            TextView payViewCountLeftPrice = dialog.findViewById(R.id.pay_save_price_left_price);
            TextView payViewCountRightPrice = dialog.findViewById(R.id.pay_save_price_right_price);
            TextView payViewCountMinuteTv = dialog.findViewById(R.id.pay_sale_dialog_count_minute_tv);
            TextView payViewCountSecondTv = dialog.findViewById(R.id.pay_sale_dialog_count_second_tv);
            TextView payViewCountPerSecondTv = dialog.findViewById(R.id.pay_sale_dialog_count_per_second_tv);
            // serverConfigBean is non-null in this branch, but getPriceConfig must also return
            // non-null.
            PriceConfig priceConfigBean = serverConfigBean.getPriceConfig();
            payViewCountLeftPrice.setText(String.valueOf(priceConfigBean.getConstPrice()));
            payViewCountRightPrice.setText(String.valueOf(priceConfigBean.getJianLouPrices()));

            // A fixed 60,000 ms countdown in 1,000 ms ticks drives the minute and second views.
            long dialogWaitCounterTime = 1000 * 60;
            CountdownTimer mCountDownTimer = new SaleDialogCountdownTimer(dialogWaitCounterTime, 1000, payViewCountMinuteTv, payViewCountSecondTv);
            // A second per-second updater is started under id 1012, and the dismiss listener
            // cancels it by that same id.
            CountDownManager.Holder.INSTANCE.start(
                    new PerSecondUpdater(1012, 1000 * 60, 8, payViewCountPerSecondTv));

            mCountDownTimer.start();
            payViewSaleDialogCancelBtn.setOnClickListener(new DialogDismissListener2(dialog, reBackCallback));
            payViewSaleDialogSureBtn.setOnClickListener(new DialogDismissListener(dialog, reBackCallback));

            dialog.setOnDismissListener(dialog3 -> {
                mCountDownTimer.cancel();
                CountDownManager.Holder.INSTANCE.cancel(1012);
            });
            dialog.show();
            ConfigStore2.setSaleDialogShown(true);
        }else {
            // The countdown length comes from a preference under a decoded key and defaults to
            // 600,000 ms.
            long dialogWaitCounterTime = getLongPref(yq.a(""), 1000 * 60 * 10);
            DebugLogger.writeLog(yq.a("") + dialogWaitCounterTime);
            // Lengths of 1,000 ms or less show nothing. Example: if reading the preference throws,
            // getLongPref returns 0, so the method returns false.
            if (dialogWaitCounterTime <= 1000) return false;

            Dialog dialog = new Dialog(context, R.style.pau_dialog_re_back);
            dialog.setContentView(R.layout.pay_dialog_re_pay_back_dialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window == null) {
                return false;
            }
            window.setLayout(-1, -1);

            TextView payViewReBackCancelBtn = dialog.findViewById(R.id.pay_view_re_pay_dialog_cancel_btn);
            TextView payViewReBackSureBtn = dialog.findViewById(R.id.pay_view_re_pay_dialog_sure_btn);

            TextView payViewReBackTv1 = dialog.findViewById(R.id.pay_view_re_pay_dialog_top_tv1);
            TextView payViewReBackTv2 = dialog.findViewById(R.id.pay_view_re_pay_dialog_top_tv2);
            TextView payViewReBackTimerMinuteTv = dialog.findViewById(R.id.pay_re_pay_dialog_count_minute_tv);
            TextView payViewReBackTimerSecondTv = dialog.findViewById(R.id.pay_re_pay_dialog_count_second_tv);
            TextView payViewReBackPerSecondTv = dialog.findViewById(R.id.pay_re_pay_dialog_count_per_second_tv);

            // Title and description change only for non-empty server texts; otherwise the layout's
            // own texts stay.
            if (serverConfigBean != null && serverConfigBean.getCommonConfig() != null) {
                VipCommonConfig commonConfig = serverConfigBean.getCommonConfig();
                String backDialogTv2Text = commonConfig.getReBackDialogDesc();
                String backDialogTitleText = commonConfig.getReBackDialogTitle();
                if (!TextUtils.isEmpty(backDialogTitleText)) {
                    payViewReBackTv1.setText(backDialogTitleText);
                }
                if (!TextUtils.isEmpty(backDialogTv2Text)) {
                    payViewReBackTv2.setText(backDialogTv2Text);
                }
            }

            CountdownTimer mCountDownTimer = new CountdownTextUpdater(dialogWaitCounterTime, 1000, payViewReBackTimerMinuteTv, payViewReBackTimerSecondTv);
            // This branch uses updater id 1009, which its dismiss listener cancels; the two
            // branches must keep distinct ids.
            CountDownManager.Holder.INSTANCE.start(
                    new PerSecondUpdater(1009, dialogWaitCounterTime, 8, payViewReBackPerSecondTv));

            mCountDownTimer.start();
            payViewReBackCancelBtn.setOnClickListener(new DialogDismissListener2(dialog, reBackCallback));
            payViewReBackSureBtn.setOnClickListener(new DialogDismissListener(dialog, reBackCallback));

            dialog.setOnDismissListener(dialog1 -> {
                mCountDownTimer.cancel();
                CountDownManager.Holder.INSTANCE.cancel(1009);
            });
            dialog.show();
        }
        return true;
    }


    /**
     * 加载框
     */
    public static void showLoadingDialog(Activity activity, String content) {
        // At most one tips dialog is tracked: any showing one is dismissed before the new one
        // replaces it in loadingDialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        PermissionTipsDialog dialog = new PermissionTipsDialog(activity, content);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true); // 点击dialog边框外可关闭
        dialog.show();

        // Window attributes are changed after show(), and only when the window and its attributes
        // exist.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 屏幕宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
                lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; // 顶部居中
                window.setAttributes(lp);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent); // 背景透明
        }
        loadingDialog = dialog;
        DebugLogger.writeLog(yq.a(""));
    }

    /**
     * Forgets the tracked dialog after dismissing it; with none tracked, only the log line is
     * written.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        DebugLogger.writeLog(yq.a(""));
    }

    /**
     * Pull-parses the stream. The text after each of four decoded tag names, matched ignoring
     * case, is copied into ad's name, value, type and detail, and other tags are ignored. A
     * repeated tag overwrites the earlier value. In an empty element the next event is an END_TAG,
     * whose getText is null, so the field becomes null.
     */
    public static void readTlXml(InputStream input, ItemInfo ad) throws IOException, XmlPullParserException {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(input, yq.a(""));
        int eventType = xmlPullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) { // 直到xml文件结束
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // 开始文档读取事件
                    break;
                case XmlPullParser.START_TAG:
                    // 元素开始事件, 即<...>
                    String tagName = xmlPullParser.getName();
                    if (tagName.equalsIgnoreCase(yq.a(""))) {
                        // Steps onto the element's text. The loop's own next() then moves past it,
                        // replacing the eventType set here.
                        eventType = xmlPullParser.next();
                        ad.name = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        ad.value = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        ad.type = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        ad.detail = xmlPullParser.getText();
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // 元素结束事件
                    break;
            }
            eventType = xmlPullParser.next();
        }
    }

    /**
     * Same scheme as readTlXml, filling the order's orderId, productId, amount, currency and
     * description as raw strings.
     */
    public static void readUlXml(InputStream input, PayInfo order) throws IOException, XmlPullParserException {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(input, yq.a(""));
        int eventType = xmlPullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) { // 直到xml文件结束
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // 开始文档读取事件
                    break;
                case XmlPullParser.START_TAG:
                    // 元素开始事件, 即<...>
                    String tagName = xmlPullParser.getName();
                    if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        order.orderId = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        order.productId = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        order.amount = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        order.currency = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        order.description = xmlPullParser.getText();
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // 元素结束事件
                    break;
            }
            eventType = xmlPullParser.next();
        }
    }

    /**
     * Same scheme for the version's code, message and extra, all kept as strings.
     */
    public static void readVlXml(InputStream input, VersionInfo ver) throws IOException, XmlPullParserException {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(input, yq.a(""));
        int eventType = xmlPullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) { // 直到xml文件结束
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // 开始文档读取事件
                    break;
                case XmlPullParser.START_TAG:
                    // 元素开始事件, 即<...>
                    String tagName = xmlPullParser.getName();
                    if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        ver.code = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        ver.message = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        ver.extra = xmlPullParser.getText();
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // 元素结束事件
                    break;
            }
            eventType = xmlPullParser.next();
        }
    }

    /**
     * Fills exif from XML in a single pass. Simple tags set top-level fields. Three container tags
     * each open a fresh GpsInfo, ThumbnailInfo or IfdEntry, and their child tags fill the open
     * object. The matching end tag attaches that object to exif and clears the local. flashFired
     * goes through Boolean.parseBoolean, so only "true" in any letter case gives true.
     */
    public static void readWlXml(InputStream input, ImageMetadata exif) throws IOException, XmlPullParserException {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(input, yq.a(""));
        int eventType = xmlPullParser.getEventType();
        ImageMetadata.GpsInfo gpsInfo = null;
        ImageMetadata.ThumbnailInfo thumbnailInfo = null;
        ImageMetadata.IfdEntry ifdEntry = null;
        // entries is replaced by a new list, discarding any entries exif already held.
        exif.entries = new ArrayList<>();
        while (eventType != XmlPullParser.END_DOCUMENT) { // 直到xml文件结束
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // 元素开始事件, 即<...>
                    String tagName = xmlPullParser.getName();

                    if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        exif.make = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        exif.model = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        exif.dateTime = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        exif.artist = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        // 创建GpsInfo对象
                        gpsInfo = new ImageMetadata.GpsInfo();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        // 创建ThumbnailInfo对象
                        thumbnailInfo = new ImageMetadata.ThumbnailInfo();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        // One pair of child tags serves both containers, with GpsInfo checked
                        // first. Inside a gps block the first tag sets latitude; in a thumbnail
                        // block with no gps block open, it sets offset.
                        eventType = xmlPullParser.next();
                        // 判断是gpsInfo还是thumbnailInfo的
                        if (gpsInfo != null) {
                            gpsInfo.latitude = xmlPullParser.getText();
                        } else if (thumbnailInfo != null) {
                            thumbnailInfo.offset = xmlPullParser.getText();
                        }
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        // Same rule for the second shared tag: longitude for gps, length for the
                        // thumbnail.
                        eventType = xmlPullParser.next();
                        // 判断是gpsInfo还是thumbnailInfo的
                        if (gpsInfo != null) {
                            gpsInfo.longitude = xmlPullParser.getText();
                        } else if (thumbnailInfo != null) {
                            thumbnailInfo.length = xmlPullParser.getText();
                        }
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        exif.lensModel = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        exif.exposureTime = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        exif.aperture = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        exif.focalLength = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        exif.flashFired = Boolean.parseBoolean(xmlPullParser.getText());
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        // 创建IfdEntry对象
                        ifdEntry = new ImageMetadata.IfdEntry();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        // Entry child tags write straight to ifdEntry, so they must sit inside an
                        // entry container; outside one, ifdEntry is null.
                        eventType = xmlPullParser.next();
                        ifdEntry.name = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        ifdEntry.value = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        ifdEntry.format = xmlPullParser.getText();
                    } else if (tagName.equalsIgnoreCase(yq.a(""))) {
                        eventType = xmlPullParser.next();
                        ifdEntry.count = xmlPullParser.getText();
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // 元素结束事件
                    String endTagName = xmlPullParser.getName();
                    // Closing a container publishes it: gps and thumbnail replace any earlier
                    // value, and entries accumulate in document order.
                    if (endTagName.equalsIgnoreCase(yq.a(""))) {
                        exif.gpsInfo = gpsInfo;
                        gpsInfo = null;
                    } else if (endTagName.equalsIgnoreCase(yq.a(""))) {
                        exif.thumbnailInfo = thumbnailInfo;
                        thumbnailInfo = null;
                    } else if (endTagName.equalsIgnoreCase(yq.a(""))) {
                        exif.entries.add(ifdEntry);
                        ifdEntry = null;
                    }
                    break;
            }
            eventType = xmlPullParser.next();
        }

    }

    public static void logInfo(String Info) {
        // The info line puts the calling thread's name between decoded fragments ahead of the
        // message.
        Log.i(yq.a(""), yq.a("") + Thread.currentThread().getName() + yq.a("") + Info);
    }

    /**
     * Finds the first entry whose label equals elementId under TextUtils.equals, so a null id
     * matches a null label. With no match it throws IllegalStateException. If the entry's size is
     * below minSize, it throws IllegalArgumentException.
     */
    public static void checkMinSize(@NonNull List<PageState.Entry> customizations, String elementId, int minSize) {
        PageState.Entry entry = null;
        for (PageState.Entry customization : customizations) {
            if (TextUtils.equals(customization.label, elementId)) {
                entry = customization;
                break;
            }
        }

        // Check that we could find the corresponding element to the given id.
        if (entry == null) {
            throw new IllegalStateException(MessageBuilder.build("", new StringBuilder(), elementId, ""));
        }

        int actualSize = entry.size;
        // When minSize is Integer.MAX_VALUE, the message's last part is built from the actual size
        // instead of the minimum.
        if (actualSize < minSize) {
            throw new IllegalArgumentException(yq.a("") + elementId + yq.a("") + actualSize + yq.a("") +
                    (minSize == Integer.MAX_VALUE
                            ? MessageBuilder.build("", new StringBuilder(), actualSize, "")
                            : MessageBuilder.build("", new StringBuilder(), minSize)));
        }
    }

    /**
     * Writes a start tag lk, the value's text and the end tag in the empty namespace, or nothing
     * at all when the value is null.
     */
    public static void writeOptionalTag(XmlSerializer xmlSerializer, String lk, String value) throws IOException {
        if (value != null) {
            xmlSerializer.startTag("", lk);
            xmlSerializer.text(value);
            xmlSerializer.endTag("", lk);
        }
    }


    /**
     * Returns early on exact equality, and without ignoreCase any difference means false.
     */
    public static final boolean charEquals(char ch, char other, boolean ignoreCase) {
        if (ch == other) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            // Both the upper-case and the lower-case mappings are tried, because some characters
            // match under only one of them. Example: 'a' and 'A' already match at the upper-case
            // step.
            char left = Character.toUpperCase(ch);
            char right = Character.toUpperCase(other);
            if (left == right) {
                return true;
            } else {
                left = Character.toLowerCase(ch);
                right = Character.toLowerCase(other);
                return left == right;
            }
        }
    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Uses String.regionMatches, case-sensitive unless ignoreCase is set. Out-of-range offsets or
     * lengths give false rather than throwing.
     */
    public static final boolean regionMatches(@NotNull String text, int thisOffset, @NotNull String other, int otherOffset, int length, boolean ignoreCase) {
        return !ignoreCase ? text.regionMatches(thisOffset, other, otherOffset, length) : text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int length) {
        // length acts as a bit mask: bit value 2 forces a case-sensitive check. Example: 2 or 3
        // ignores the ignoreCase argument, while 0 or 1 keeps it.
        if ((length & 2) != 0) {
            ignoreCase = false;
        }
        return !ignoreCase ? text.startsWith(prefix) : regionMatches(text, 0, prefix, 0, prefix.length(), ignoreCase);
    }


    /**
     * Any exception, such as a null prefs or a stored value of another type, returns an empty
     * string rather than defaultValue.
     */
    public static String getStringPref(String name, String defaultValue) {
        try {
            return prefs.getString(name, defaultValue);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unlike putLongPref, nothing is caught here, so a null prefs throws NullPointerException.
     * apply() writes in the background.
     */
    public static void putStringPref(String name, String value) {
        prefs.edit().putString(name, value).apply();
    }

    /**
     * Same fallback pattern as getStringPref, but it returns 0 on failure instead of defaultValue.
     */
    public static long getLongPref(String name, long defaultValue) {
        try {
            return prefs.getLong(name, defaultValue);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * apply() writes in the background; a failure, such as prefs being null, is printed and
     * otherwise ignored.
     */
    public static void putLongPref(String name, long value) {
        try {
            prefs.edit().putLong(name, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the file into the cache, then uploads the copy under fileName to the configured
     * bucket through a PayController that reports to CosUploadListener. An empty path reports
     * ApiError -303, and a failed cache copy reports -302 and logs the file name and path. A
     * missing client throws IllegalArgumentException instead of calling back.
     */
    public static void uploadFileToCos(String fileName, String filePath, ApiCallback<String> callback) {
        DebugLogger.writeLog(yq.a("") + fileName + yq.a("") + filePath);
        if (TextUtils.isEmpty(filePath)) {
            callback.dispatch(new ApiError(-303, yq.a("")));
            return;
        }
        // The upload reads from the cached copy, not from filePath.
        String cachePhotoPath = CacheFileWriter.writeToCache(fileName, filePath);
        if (TextUtils.isEmpty(cachePhotoPath)) {
            callback.dispatch(new ApiError(-302, yq.a("")));
            Logger4.e(yq.a("") + fileName + yq.a("") + filePath, yq.a(""));
            return;
        }
        // 图片分块上传
        long MIN_CHUNK_UPLOAD_FILE_LENGTH = 5 * 1024 * 1024L;
        long MAX_CHUNK_UPLOAD_SLICE_LENGTH = 5 * 1024 * 1024L; // 单次上传的数据量
        long MAX_CHUNK_UPLOAD_PART_LENGTH = 2 * 1024 * 1024L; // 每个块的大小
        long MIN_CHUNK_UPLOAD_PART_LENGTH = 1 * 1024 * 1024L;

        CosClient client = CosClientHolder.CosClientSingleton.instance.getCosClient();
        if (client == null) {
            throw new IllegalArgumentException(yq.a(""));
        }
        String bucketName = PaymentContext.InstanceHolder.INSTANCE.config.getCosBucketName();
        PayController request = new PayController(client, null, bucketName, fileName, cachePhotoPath, null);
        // Parts of 2,097,152 bytes, with sliceSize set to 1,048,576 bytes.
        request.partSize = MAX_CHUNK_UPLOAD_PART_LENGTH;
        request.sliceSize = MIN_CHUNK_UPLOAD_PART_LENGTH;
        // prepare() runs before the progress listener is set, and execute() then starts the
        // transfer.
        request.prepare();
        request.progressListener = NoOpUploadProgressListener.INSTANCE;
        request.execute(new CosUploadListener(callback, fileName, filePath));
    }


    /**
     * Returns the only char; an empty array throws NoSuchElementException and more than one char
     * throws IllegalArgumentException.
     */
    public static final char singleChar(@NotNull char[] chars) {
        switch (chars.length) {
            case 0:
                throw new NoSuchElementException(yq.a(""));
            case 1:
                return chars[0];
            default:
                throw new IllegalArgumentException(yq.a(""));
        }
    }

    /**
     * Collections.singletonList is immutable, so set and add throw UnsupportedOperationException.
     */
    @NotNull
    public static final <T> List<T> singletonList(T element) {
        List list = Collections.singletonList(element);
        return list;
    }

    public static float formatFloat(float f) {
        // Rounds by formatting with a decoded DecimalFormat pattern and parsing the text back.
        // DecimalFormat uses the default locale's symbols, and the output must parse as a float.
        DecimalFormat df = new DecimalFormat(yq.a(""));
        return Float.parseFloat(df.format(f));
    }

    /**
     * For a positive other, the result is in 0 to other - 1. Example: -7 % 3 is -1, and adding 3
     * gives 2. other 0 throws ArithmeticException.
     */
    public static final int floorMod(int value, int other) {
        int mod = value % other;
        return mod < 0 ? mod + other : mod;
    }

    @SinceKotlin(
            version = "1.3"
    )
    @NotNull
    public static final RandomGenerator toIntRange(int seed) {
        // The second argument is the seed's sign extension: 0 for a non-negative seed and -1 for a
        // negative one.
        return new RandomGeneratorImpl(seed, seed >> 31);
    }

    @NotNull
    public static final <T> LazyValue<T> toSharedFlow(@NotNull ValueSupplier<? extends T> supplier) {
        return new SynchronizedLazy<>(supplier, null, 2);
    }

    /**
     * Non-primitive classes are returned as they are. For a primitive, the name's hashCode selects
     * a case, and an equals check against a decoded name must confirm it before the matching boxed
     * class replaces it. A primitive that matches no case is returned unchanged. item must be a
     * TargetClassProvider, or the cast throws.
     */
    @NotNull
    public static final <T> Class<T> getBoxedClass(@NotNull NamedItem<T> item) {
        Class type = ((TargetClassProvider) item).getTargetClass();
        if (!type.isPrimitive()) {
            return type;
        }
        String name = type.getName();
        // Switching on hashCode first skips most string comparisons; the equals check inside each
        // case guards against a hash collision.
        switch (name.hashCode()) {
            case -1325958191:
                if (name.equals(yq.a(""))) {
                    type = Double.class;
                    break;
                }
                break;
            case 104431:
                if (name.equals(yq.a(""))) {
                    type = Integer.class;
                    break;
                }
                break;
            case 3039496:
                if (name.equals(yq.a(""))) {
                    type = Byte.class;
                    break;
                }
                break;
            case 3052374:
                if (name.equals(yq.a(""))) {
                    type = Character.class;
                    break;
                }
                break;
            case 3327612:
                if (name.equals(yq.a(""))) {
                    type = Long.class;
                    break;
                }
                break;
            case 3625364:
                if (name.equals(yq.a(""))) {
                    type = Void.class;
                    break;
                }
                break;
            case 64711720:
                if (name.equals(yq.a(""))) {
                    type = Boolean.class;
                    break;
                }
                break;
            case 97526364:
                if (name.equals(yq.a(""))) {
                    type = Float.class;
                    break;
                }
                break;
            case 109413500:
                if (name.equals(yq.a(""))) {
                    type = Short.class;
                    break;
                }
        }
        return type;
    }

    public static byte[] encodeBytes(String text){
        // Charset.forName throws when the decoded charset name is unsupported.
        return text.getBytes(Charset.forName(yq.a("")));
    }

    /**
     * Computes a hash-table capacity that holds size entries at a 0.75 load factor. Example: 12 /
     * 0.75 + 1 gives 17, and 3 gives 5. Sizes 0 to 2 just add one. Sizes of 1,073,741,824 and
     * above return Integer.MAX_VALUE, and negative sizes come back unchanged.
     */
    @PublishedApi
    public static final int growCapacity(int size) {
        if (size >= 0) {
            if (size < 3) {
                ++size;
            } else if (size < 1073741824) {
                size = (int) ((float) size / 0.75F + 1.0F);
            } else {
                size = Integer.MAX_VALUE;
            }
        }

        return size;
    }

    /**
     * One decoded scheme queries the resolver and reads a long from the first row's decoded
     * column; another decoded scheme returns File.length of the path, which is 0 for a missing
     * file. Every other scheme, and a null cursor, gives -1.
     */
    public static long getUriSize(Uri uri, ContentResolver contentResolver) {
        String scheme = uri.getScheme();
        if (yq.a("").equals(scheme)) {
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    // The cursor is closed in finally, even when the column is missing or the row
                    // read throws.
                    int columnIndex = cursor.getColumnIndex(yq.a(""));
                    cursor.moveToFirst();
                    long size = cursor.getLong(columnIndex);
                    return size;
                } finally {
                    cursor.close();
                }
            }
        } else if (yq.a("").equals(scheme)) {
            String path = uri.getPath();
            File file = new File(path);
            return file.length();
        }
        return -1;
    }

    public static <T> T requireNotNull(T value, String msg) {
        if (value == null) {
            // Otherwise value is returned unchanged, so the call can wrap an expression.
            throw new IllegalArgumentException(String.format(yq.a(""), msg));
        }
        return value;
    }

    /**
     * 将url中的空格等编码
     */
    public static String encodeUrlSpaces(String url) {
        // Applies the space handling from encodeUrlPath's inner loop to the whole URL. URLEncoder
        // encodes every reserved character in each word, ':' and '/' included. A regex replaceAll
        // with a decoded pattern and replacement then runs. Empty input comes back unchanged, and
        // an unsupported encoding gives null.
        try {
            if (TextUtils.isEmpty(url)) return url;
            StringBuilder localStringBuilder = new StringBuilder();
            String[] strSpace = url.split(" ", -1);
            int lengthTemp = strSpace.length;
            for (int j = 0; j < lengthTemp; j++) {
                if (j == 0 && "".equals(strSpace[j])) {
                    localStringBuilder.append(yq.a(""));
                    continue;
                }
                if (lengthTemp > 1 && j == lengthTemp - 1 && "".equals(strSpace[j])) {
                    break;
                }
                localStringBuilder.append(URLEncoder.encode(strSpace[j], yq.a("")));
                if (j == lengthTemp - 1) continue;
                localStringBuilder.append(yq.a(""));
            }
            url = localStringBuilder.toString();
            url = url.replaceAll(yq.a(""), yq.a(""));
            return url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解码URL
     *
     * @param url 需要解码url
     * @return 解码后的url
     */
    public static String urlDecode(String url) {
        // URLDecoder turns '+' into a space, and a malformed percent escape throws
        // IllegalArgumentException, which is not caught. Only an unsupported charset gives null.
        try {
            return URLDecoder.decode(url, yq.a(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static boolean isPositive(int tryCount) {
        return tryCount > 0;
    }

    public static boolean isNegative(int tryCount) {
        return tryCount < 0;
    }

    /**
     * The queue is unbounded, so the pool never grows past redirectCount threads and never rejects
     * work for lack of room.
     */
    public static ThreadPoolExecutor createThreadPool(int redirectCount, String label) {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        return createThreadPoolWithQueue(redirectCount, workQueue, label);
    }

    public static ThreadPoolExecutor createThreadPoolWithQueue(int corePoolSize, LinkedBlockingQueue<Runnable> workQueue, String label) {
        ThreadPools.NamedThreadFactory threadFactory = new ThreadPools.NamedThreadFactory(label, Thread.NORM_PRIORITY);
        // Core and maximum sizes are both corePoolSize, and threads are named through
        // NamedThreadFactory with the label at normal priority.
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, corePoolSize, 15, TimeUnit.SECONDS,
                workQueue, threadFactory);
        // Core threads also exit after 15 idle seconds, so an idle pool holds no threads.
        tpe.allowCoreThreadTimeOut(true);
        return tpe;
    }


    /**
     * Saves through MediaStore on Android Q and later, and writes a file directly on earlier
     * versions. A null bitmap returns false without logging; exceptions are logged and give false.
     */
    public static boolean saveBitmap(Context context, Bitmap bit) {
        if (bit == null) {
            return false;
        }
        boolean isSuccess = false;
        try {
            if (isAtLeastQ()) {
                isSuccess = saveBitmapToMediaStore(context, bit);
            } else {
                isSuccess = saveBitmapToPictures(context, bit);
            }
        } catch (Exception e) {
            DebugLogger.writeLog(yq.a("") + e.getMessage());
        }
        DebugLogger.writeLog(yq.a("") + isSuccess);
        return isSuccess;
    }

    /**
     * On Q and later this is the relative Pictures directory name used for MediaStore rows.
     * Earlier versions use the absolute root of external storage. A File.separator is appended in
     * both cases.
     */
    public static String getPicturesDirectory() {
        String dirPath;
        if (isAtLeastQ()) {
            dirPath = Environment.DIRECTORY_PICTURES;
        } else {
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        dirPath = MessageBuilder.join(new StringBuilder().append(dirPath), File.separator, "");
        return dirPath;
    }

    public static boolean saveBitmapToPictures(Context context, Bitmap bit) {
        String dirPath = getPicturesDirectory();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdir creates only the last directory level.
            dir.mkdir();
        }

        boolean isSuccess;
        String nowStr = String.valueOf(System.currentTimeMillis());
        String fileName = nowStr + yq.a("");
        File target = new File(dir, fileName);
        try {
            // Writes a JPEG at quality 100 to a file named by the current millis plus a decoded
            // suffix. An IOException returns false; otherwise the result of compress is returned.
            OutputStream outStream = new FileOutputStream(target);
            isSuccess = bit.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();

            Uri uri = Uri.fromFile(target);
            // An intent with a decoded action and the file Uri is broadcast after the write.
            Intent intent = new Intent(yq.a(""));
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return isSuccess;
    }

    /**
     * Inserts a MediaStore row, writes PNG bytes into it, and on success updates the row; it
     * returns true only after that update. The row holds the directory, file name, a decoded
     * value, the time in seconds twice, the time one day later in seconds, and 1.
     */
    public static boolean saveBitmapToMediaStore(Context context, Bitmap bit) {
        long now = System.currentTimeMillis();
        String fileName = MessageBuilder.build("", new StringBuilder().append(now));
        // 用于保存图片的信息
        ContentValues contentValues = new ContentValues();
        contentValues.put(yq.a(""), getPicturesDirectory());
        contentValues.put(yq.a(""), fileName);
        contentValues.put(yq.a(""), yq.a(""));
        contentValues.put(yq.a(""), now / 1000);
        contentValues.put(yq.a(""), now / 1000);
        // 86,400,000 ms is one day. Example: now = 5,000 ms stores 5 and 86,405.
        contentValues.put(yq.a(""), (now + 86400000) / 1000);
        contentValues.put(yq.a(""), 1);

        ContentResolver resolver = context.getContentResolver();
        // 生成的地址
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            OutputStream outStream = resolver.openOutputStream(uri);
            boolean isSuccess = bit.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            // After a successful compress, the row is cleared down to one decoded column set to 0
            // and another set to null.
            if (isSuccess) {
                contentValues.clear();
                contentValues.put(yq.a(""), 0);
                contentValues.putNull(yq.a(""));
                resolver.update(uri, contentValues, null, null);
                return true;
            }
        } catch (Exception e) {
            // The two-argument ContentResolver.delete exists only from Android R, so on older
            // versions the inserted row is not removed.
            if (isAtLeastR()) resolver.delete(uri, null);
        }

        return false;
    }

    /**
     * Each check compares the running SDK_INT with a platform version code and is true on that
     * release and later.
     */
    public static boolean isAtLeastUpsideDownCake() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    public static boolean isAtLeastTiramisu() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable passes out unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(t), as
        // encodeUrlPath does.
        throw (T) thrown;
    }

}
