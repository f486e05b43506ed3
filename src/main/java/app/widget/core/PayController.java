/*
 * Uploads one file to object storage on a background thread. Each request is sent, parsed and
 * handed to its callback before the next one starts. prepare must run before execute, or run sees
 * length -1 and fails. The handled flag and its aliases are one flag, set by dispatch, which stops
 * further parts. state, kept under lock, makes the first end the only one reported unless forced.
 */
package app.widget.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Upload of one local file to the object storage, run through its request callbacks. A file of up to
 * {@link #partSize} bytes goes in one PUT ({@link TargetListener}); a bigger one in a multipart upload of
 * {@link #sliceSize}-byte parts: start ({@link MultipartStartHandler}), or for a known upload id the list of the
 * parts already there ({@link ChunkResponseHandler}), one PUT a part in turn ({@link FetchCallback}), then
 * complete ({@link TargetListener}). A request that ends without the upload having ended ends it through its
 * {@link BaseRequest#progress} listener ({@link CloseListener}, {@link PayEventListener}). The outcome goes
 * to the {@link ResponseListener} given to {@link #execute}.
 */
public class PayController {
    public static final MediaType STREAM = MediaType.get("application/octet-stream");
    /**
     * Group 1 is the text between the UploadId tags, possibly empty; only the first match is used.
     */
    public static final Pattern UPLOAD_ID = Pattern.compile("<UploadId>([^<]*)</UploadId>");

    /** The client the upload's requests go through. */
    public final CosClient config;
    public final String region;
    public final String bucket;
    public final String key;
    public final String filePath;
    /** The id of the multipart upload (given, or as the start request answered). */
    public String responseContent;
    /**
     * Threshold for the single PUT: a file of 2097152 bytes goes whole, and one of 2097153 bytes
     * goes multipart.
     */
    public long partSize = 2 * 1024 * 1024L;
    /**
     * Part length: a file of 5242881 bytes makes five 1048576-byte parts and a sixth part of 1
     * byte.
     */
    public long sliceSize = 1024 * 1024L;
    /**
     * Stays -1 until prepare finds a regular file; run fails with FILE_NOT_FOUND while it is
     * negative.
     */
    public long totalLength = -1;
    /**
     * Optional; without it progress is counted but not reported.
     */
    public ResourceMarker progressListener;
    public ResponseListener resultListener;

    /** The request whose answer ends the upload: the PUT of the whole file, or the complete request. */
    public BaseRequest request;
    /** The step of a multipart upload in flight: start, or list of parts. */
    public BaseRequest currentRequest;
    /**
     * Read by refreshState before each part, so no part PUT goes out after the upload has ended.
     */
    public final AtomicBoolean handled = new AtomicBoolean();
    // the same "upload has ended" flag, under the names the step, part and state callbacks read
    public final AtomicBoolean finished = handled, requestDone = handled, failed = handled;
    public final AtomicBoolean loading = new AtomicBoolean();
    public final PayHolder holder = new PayHolder(this);
    public final PayHolder listener = holder;
    /**
     * Keyed by part number in insertion order, which addSlices makes ascending, so the complete
     * request lists parts in order.
     */
    public final Map<Integer, Slice> slices = new LinkedHashMap<>();
    /** Parts not uploaded yet. */
    public final AtomicInteger pendingParts = new AtomicInteger();
    public final AtomicInteger pendingCount = pendingParts;
    /**
     * Running total of the file bytes carried by successful requests.
     */
    public final AtomicLong sentBytes = new AtomicLong();
    /**
     * Guards state, so checking and setting the end happen as one step.
     */
    public final Object lock = new Object();
    public Event state;

    /**
     * A null upload id starts a new multipart upload; a given one resumes it by listing its parts.
     */
    public PayController(CosClient client, String region, String bucket, String key, String filePath,
                         String uploadId) {
        this.config = client;
        this.region = region;
        this.bucket = bucket;
        this.key = key;
        this.filePath = filePath;
        this.responseContent = uploadId;
    }

    /** How an upload ended. */
    public enum Event {
        RESULT, ERROR, CLOSED
    }

    /** One part of a multipart upload: its number, its byte range of the file, its ETag once uploaded. */
    public static class Slice {
        public int number;
        public long offset;
        public long size;
        public String tag;
        public boolean done;
    }

    /** Ends the upload on a failed request; completes it once every part is up. */
    public static class PayHolder {
        public final PayController outer;

        public PayHolder(PayController outer) {
            this.outer = outer;
        }

        public void onFailure(BaseRequest request, ServiceException exception, ServiceFailure failure) {
            // A ServiceException wins over a ServiceFailure when both are given. The end is not
            // forced, so only the first failure is reported.
            outer.dispatch(Event.ERROR, exception != null ? exception : failure, null, false);
        }

        public void onComplete() {
            outer.complete();
        }
    }

    /** One request of the upload, as its callbacks see it. */
    public static class CosRequest extends BaseRequest {
        public final Request call;
        /** Bytes of the file the request carries. */
        public final long length;

        public CosRequest(Request call, long length) {
            this.call = call;
            this.length = length;
            // The address is copied into the inherited url, which resolveUrl returns whatever
            // config it is given.
            this.url = call.url().toString();
        }

        @Override
        public void start() {
            // built whole as an OkHttp request: nothing to prepare
        }

        @Override
        public String resolveUrl(CosConfig config) {
            return url;
        }

        @Override
        public String getTag() {
            // The method, a space and the address; the progress listener receives this string when
            // the request ends.
            return call.method() + " " + url;
        }

        @Override
        public RequestPayload execute() {
            RequestPayload.BodyHolder body = new RequestPayload.BodyHolder();
            body.body = call.body();
            return body;
        }
    }

    /** Takes the file's length; a missing file fails the upload once it runs. */
    public void prepare() {
        // A null path, a missing file or a directory all leave the length at -1.
        File file = filePath == null ? null : new File(filePath);
        totalLength = file != null && file.isFile() ? file.length() : -1;
    }

    /** Runs the upload in the background (on the client's executor if it has one). */
    public void execute(ResponseListener listener) {
        // Set before the task starts, since any end, even an immediate failure, reports to it.
        resultListener = listener;
        Runnable task = this::run;
        Executor executor = config.config.executor;
        if (executor != null) {
            executor.execute(task);
        } else {
            new Thread(task).start();
        }
    }

    public void run() {
        // Also reached when prepare was never called.
        if (totalLength < 0) {
            holder.onFailure(null, new ServiceException(ErrorType.FILE_NOT_FOUND.code, filePath), null);
            return;
        }
        HttpUrl url = config.objectUrl(bucket, key);
        // Small files, an empty one included, skip slicing and the upload id entirely.
        if (totalLength <= partSize) {
            finish(new CosRequest(new Request.Builder().url(url)
                    .put(RequestBody.create(new File(filePath), STREAM)).build(), totalLength), url);
            return;
        }
        // Parts are cut before either first step, so both a new and a resumed upload start from
        // the full part table.
        addSlices(0, totalLength, 1);
        if (responseContent == null) {
            // A POST with an empty body to the object address with a bare uploads parameter;
            // OkHttp writes a null value as the name alone.
            CosRequest start = new CosRequest(new Request.Builder()
                    .url(url.newBuilder().addQueryParameter("uploads", null).build())
                    .post(RequestBody.create(new byte[0], null)).build(), 0);
            start.progress = new PayEventListener(this);
            currentRequest = start;
            send(config, start, new XmlResponseHandler(), new MultipartStartHandler(this));
        } else {
            // Built without a method, so OkHttp sends a GET for the part listing.
            CosRequest list = new CosRequest(new Request.Builder()
                    .url(url.newBuilder().addQueryParameter("uploadId", responseContent).build()).build(), 0);
            list.progress = new PayEventListener(this);
            currentRequest = list;
            send(config, list, new ResultPayload(), new ChunkResponseHandler(this));
        }
    }

    /** Cuts {@code length} bytes from {@code offset} into parts numbered from {@code number}. */
    public void addSlices(long offset, long length, int number) {
        // Each step advances offset by sliceSize and the number by one; the last part takes
        // whatever remains.
        for (long end = offset + length; offset < end; offset += sliceSize, number++) {
            Slice slice = new Slice();
            slice.number = number;
            slice.offset = offset;
            slice.size = Math.min(sliceSize, end - offset);
            slices.put(number, slice);
        }
        // Counts every part in the map, not only the ones just added.
        pendingParts.set(slices.size());
    }

    public static void handleResult(PayController controller, CosClient client) {
        controller.refreshState(client);
    }

    /** Uploads the parts not up yet, in turn; with none left, completes the upload. */
    public void refreshState(CosClient client) {
        // With nothing pending, the upload completes without opening the file.
        if (pendingParts.get() == 0) {
            listener.onComplete();
            return;
        }
        HttpUrl url = client.objectUrl(bucket, key);
        // The file is opened once for all parts and closed on every exit, the early return
        // included.
        try (RandomAccessFile file = new RandomAccessFile(filePath, "r")) {
            // Iterates a copy, so the map may change while parts are sent without breaking the
            // loop.
            for (Slice slice : new ArrayList<>(slices.values())) {
                if (handled.get()) {
                    return;
                }
                if (slice.done) {
                    continue;
                }
                // Each part is read whole into memory; its size never exceeds sliceSize.
                byte[] bytes = new byte[(int) slice.size];
                file.seek(slice.offset);
                file.readFully(bytes);
                RangedFileRequest part = new RangedFileRequest(new Request.Builder()
                        .url(url.newBuilder().addQueryParameter("partNumber", String.valueOf(slice.number))
                                .addQueryParameter("uploadId", responseContent).build())
                        .put(RequestBody.create(bytes, STREAM)).build(), bytes.length);
                // send blocks until the answer arrives, so parts go up one after another, each
                // callback running before the next read.
                send(client, part, new RangedFileResult(), new FetchCallback(this, part, slice));
            }
        } catch (IOException e) {
            holder.onFailure(null, new ServiceException(ErrorType.IO_ERROR.code, e), null);
        }
    }

    /** Sends the complete request: the parts by number with their ETags. */
    public void complete() {
        HttpUrl url = config.objectUrl(bucket, key);
        // Each part contributes its number and its stored tag, in map order.
        StringBuilder xml = new StringBuilder("<CompleteMultipartUpload>");
        for (Slice slice : slices.values()) {
            xml.append("<Part><PartNumber>").append(slice.number).append("</PartNumber><ETag>")
                    .append(slice.tag).append("</ETag></Part>");
        }
        xml.append("</CompleteMultipartUpload>");
        // Sent with length 0, so completing adds nothing to progress.
        finish(new CosRequest(new Request.Builder()
                .url(url.newBuilder().addQueryParameter("uploadId", responseContent).build())
                .post(RequestBody.create(xml.toString(), MediaType.get("application/xml"))).build(), 0), url);
    }

    /** Sends the request that ends the upload; its result carries the object's address. */
    public void finish(CosRequest last, HttpUrl url) {
        // The close listener is attached before sending, so it also hears the end of this request.
        last.progress = new CloseListener(this);
        request = last;
        loading.set(true);
        RequestInterceptor result = new RequestInterceptor();
        // The result holds the object's address before the request is sent.
        result.body = url.toString();
        send(config, last, result, new TargetListener(this));
    }

    /**
     * Sends one request and hands its answer, read into {@code result}, or its failure to {@code callback};
     * then tells the request's progress listener (its tag, the HTTP status or -1) that it has ended.
     */
    public void send(CosClient client, CosRequest request, HttpResponseBase result, ResponseListener callback) {
        // Stays -1 when the request fails before any answer arrives.
        int status = -1;
        try {
            Response response = client.send(request.call);
            status = response.code();
            // Start answers are read as text and searched for the UploadId. A missing id becomes a
            // PARSE_ERROR handed to the callback, with the HTTP status kept.
            if (result instanceof XmlResponseHandler) {
                // the start answer's UploadId (CommonUtils.readVlXml's tag names are hidden)
                Matcher matcher = UPLOAD_ID.matcher(bodyOf(response));
                if (!matcher.find()) {
                    throw new ServiceException(ErrorType.PARSE_ERROR.code, "no UploadId");
                }
                ((XmlResponseHandler) result).parsedXml = new VersionInfo();
                ((XmlResponseHandler) result).parsedXml.extra = matcher.group(1);
            } else {
                // Other results parse the response, which is closed even if parsing throws.
                try {
                    result.parseResponse(new HttpResponse<>(null, response));
                } finally {
                    response.close();
                }
            }
            // Only file-bearing requests count: for the 5242881-byte file, progress reads 1048576
            // after the first part and 5242881 after the last.
            if (request.length > 0) {
                onProgress(sentBytes.addAndGet(request.length));
            }
            callback.onResponse(request, result);
        } catch (ServiceException e) {
            callback.onResponse(request, e, null);
        } catch (ServiceFailure e) {
            // A ServiceFailure reports its own status code to the progress listener.
            status = e.statusCode;
            callback.onResponse(request, null, e);
        } finally {
            // Runs on success and on both failures, giving the progress listener the tag and the
            // final status.
            if (request.progress != null) {
                request.progress.onEvent(request.getTag(), status);
            }
        }
    }

    /**
     * Ends the upload in the given state and tells the result listener: a result as success, else the
     * error (none for a closed upload). Only the first end counts unless {@code force}.
     */
    public void dispatch(Event event, Exception error, HttpResponseBase result, boolean force) {
        // Two threads ending at once cannot both report, because the lock makes the check and the
        // set one step.
        synchronized (lock) {
            if (state != null && !force) {
                return;
            }
            state = event;
        }
        handled.set(true);
        if (event == Event.RESULT) {
            resultListener.onResponse(null, result);
        } else {
            // The error goes into its matching slot; other exception types, and a null error for
            // CLOSED, leave both slots null.
            resultListener.onResponse(null, error instanceof ServiceException ? (ServiceException) error : null,
                    error instanceof ServiceFailure ? (ServiceFailure) error : null);
        }
    }

    public void onProgress(long sent) {
        if (progressListener != null) {
            progressListener.onProgress(sent, totalLength);
        }
    }

    /**
     * Reads the whole body as text, or an empty string when there is none, and always closes the
     * response; a read failure becomes an IO_ERROR ServiceException.
     */
    public static String bodyOf(Response response) throws ServiceException {
        try {
            return response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            throw new ServiceException(ErrorType.IO_ERROR.code, e);
        } finally {
            response.close();
        }
    }
}
