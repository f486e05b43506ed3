package app.widget.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Upload of one local file to the object storage. A file of up to {@link #partSize} bytes goes in
 * one PUT; a bigger one in a multipart upload of {@link #sliceSize}-byte parts (start, one PUT a part,
 * complete). The outcome goes to the {@link ResponseListener} given to {@link #execute}.
 */
public class PayController {
    public static final MediaType STREAM = MediaType.get("application/octet-stream");
    public static final Pattern UPLOAD_ID = Pattern.compile("<UploadId>([^<]*)</UploadId>");

    public final CosClient client;
    public final String region;
    public final String bucket;
    public final String key;
    public final String filePath;
    public String uploadId;
    public long partSize = 2 * 1024 * 1024L;
    public long sliceSize = 1024 * 1024L;
    public long fileLength = -1;
    public ResourceMarker progressListener;

    public PayController(CosClient client, String region, String bucket, String key, String filePath,
                         String uploadId) {
        this.client = client;
        this.region = region;
        this.bucket = bucket;
        this.key = key;
        this.filePath = filePath;
        this.uploadId = uploadId;
    }

    /** Takes the file's length; a missing file fails the upload once it runs. */
    public void prepare() {
        File file = filePath == null ? null : new File(filePath);
        fileLength = file != null && file.isFile() ? file.length() : -1;
    }

    /** Runs the upload in the background (on the client's executor if it has one). */
    public void execute(ResponseListener listener) {
        Runnable task = () -> run(listener);
        Executor executor = client.config.executor;
        if (executor != null) {
            executor.execute(task);
        } else {
            new Thread(task).start();
        }
    }

    public void run(ResponseListener listener) {
        try {
            if (fileLength < 0) {
                throw new ServiceException(ErrorType.FILE_NOT_FOUND.code, filePath);
            }
            HttpUrl url = client.objectUrl(bucket, key);
            Response response = fileLength <= partSize ? putObject(url) : uploadParts(url);
            RequestInterceptor result = new RequestInterceptor();
            result.parseResponse(new HttpResponse<>(null, response));
            result.body = url.toString();
            response.close();
            listener.onResponse(null, result);
        } catch (ServiceException e) {
            listener.onResponse(null, e, null);
        } catch (ServiceFailure e) {
            listener.onResponse(null, null, e);
        }
    }

    public Response putObject(HttpUrl url) throws ServiceException, ServiceFailure {
        Response response = client.send(new Request.Builder().url(url)
                .put(RequestBody.create(new File(filePath), STREAM)).build());
        onProgress(fileLength);
        return response;
    }

    public Response uploadParts(HttpUrl url) throws ServiceException, ServiceFailure {
        if (uploadId == null) {
            Response started = client.send(new Request.Builder()
                    .url(url.newBuilder().addQueryParameter("uploads", null).build())
                    .post(RequestBody.create(new byte[0], null)).build());
            Matcher matcher = UPLOAD_ID.matcher(bodyOf(started));
            if (!matcher.find()) {
                throw new ServiceException(ErrorType.PARSE_ERROR.code, "no UploadId");
            }
            uploadId = matcher.group(1);
        }
        List<String> etags = new ArrayList<>();
        try (RandomAccessFile file = new RandomAccessFile(filePath, "r")) {
            for (long offset = 0; offset < fileLength; offset += sliceSize) {
                byte[] slice = new byte[(int) Math.min(sliceSize, fileLength - offset)];
                file.seek(offset);
                file.readFully(slice);
                HttpUrl partUrl = url.newBuilder()
                        .addQueryParameter("partNumber", String.valueOf(etags.size() + 1))
                        .addQueryParameter("uploadId", uploadId).build();
                Response part = client.send(new Request.Builder().url(partUrl)
                        .put(RequestBody.create(slice, STREAM)).build());
                etags.add(part.header("ETag"));
                part.close();
                onProgress(offset + slice.length);
            }
        } catch (IOException e) {
            throw new ServiceException(ErrorType.IO_ERROR.code, e);
        }
        StringBuilder xml = new StringBuilder("<CompleteMultipartUpload>");
        for (int i = 0; i < etags.size(); i++) {
            xml.append("<Part><PartNumber>").append(i + 1).append("</PartNumber><ETag>")
                    .append(etags.get(i)).append("</ETag></Part>");
        }
        xml.append("</CompleteMultipartUpload>");
        return client.send(new Request.Builder()
                .url(url.newBuilder().addQueryParameter("uploadId", uploadId).build())
                .post(RequestBody.create(xml.toString(), MediaType.get("application/xml"))).build());
    }

    public void onProgress(long sent) {
        if (progressListener != null) {
            progressListener.onProgress(sent, fileLength);
        }
    }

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
