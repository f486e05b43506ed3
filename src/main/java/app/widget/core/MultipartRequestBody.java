/*
 * OkHttp request body that uploads one file plus text form fields as multipart data and exposes
 * upload progress. Callers fill formFieldName, fileName, requestBody and formFields, then must
 * call build() before OkHttp asks for the length, type or content, because those methods read
 * multipartBody without checking it. Progress comes from the wrapped file body's counting stream,
 * which writeTo closes when writing ends, whether or not it succeeded.
 */
package app.widget.core;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public class MultipartRequestBody extends RequestBody implements ProgressBody, Named, UploadBody {
    public String formFieldName;   //文件转成请求体的key
    public String fileName;        //文件名字
    public FileRequestBody requestBody;         //文件请求体
    public MultipartBody multipartBody;
    /**
     * Insertion-ordered, so text parts are written in the order they were added, ahead of the file
     * part.
     */
    public Map<String, String> formFields = new LinkedHashMap<>();


    @Override
    public void setProgressListener(ResourceMarker progressCallback) {
        if (requestBody != null)
            requestBody.progressCallback = progressCallback;
    }

    @Override
    public long getBytesTransferred() {
        long timestamp = 0;
        if (requestBody != null && requestBody.countingStream != null) {
            // Reports the bytes written so far through the counting stream, or 0 before that
            // stream exists.
            timestamp = requestBody.countingStream.bytesWritten;
        }
        return timestamp;
    }

    /**
     * 处理将File和文本表单参数组成一个MultipartBody
     */
    @Override
    public void build() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MediaType.parse(StringDecoder.decode("")));


        //设置文本参数
        for (Map.Entry<String, String> entry : formFields.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }


        builder.addFormDataPart(formFieldName, fileName, requestBody);
        multipartBody = builder.build();
    }


    @Override
    public <T> void addTag(RequestProvider<T> provider) {

    }

    @Override
    public String getName() {
        if (requestBody != null) {
            String fileName = requestBody.getFileName();
            // Besides returning the name, this records it as a form field, so calling it before
            // build() adds that field to the body.
            formFields.put(StringDecoder.decode(""), fileName);
            return fileName;
        } else {
            return null;
        }
    }


    @Override
    public long contentLength() throws IOException {
        return multipartBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return multipartBody.contentType();
    }

    /**
     * 写入请求体，结束后关闭流
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            multipartBody.writeTo(sink);
        } finally {
            if (requestBody.countingStream != null)
                Util.closeQuietly(requestBody.countingStream);
        }
    }
}
