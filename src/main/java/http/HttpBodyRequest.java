/*
 * Supplies the request body and plugs it into fillRequest together with the method the subclass
 * names. upJson and addFileParams record the inputs that decide which body form is used. The
 * headers override only narrows the return type, so chained calls keep this type.
 */
package http;

import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request with a body: a JSON text when one is set, multipart when files were added (params as
 * form fields), otherwise the params as a url-encoded form.
 */
public abstract class HttpBodyRequest extends HttpRequest {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public String json;

    protected HttpBodyRequest(String url) {
        super(url);
    }

    /** The HTTP method: POST, PUT, ... */
    protected abstract String method();

    public HttpBodyRequest upJson(String jsonText) {
        this.json = jsonText;
        return this;
    }

    public HttpBodyRequest addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return this;
    }

    @Override
    public HttpBodyRequest headers(HttpHeaders httpHeaders) {
        // Overridden only so that chaining returns HttpBodyRequest.
        super.headers(httpHeaders);
        return this;
    }

    public RequestBody body() {
        if (json != null) {
            // A JSON body takes precedence, so params and files are not sent in the body at all.
            return RequestBody.create(json, JSON);
        }
        if (!params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Text params are sent as form fields beside the files.
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    multipart.addFormDataPart(e.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File file : e.getValue()) {
                    // The MIME type is guessed from the file name, with application/octet-stream
                    // when it is unknown.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, mediaType));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                form.add(e.getKey(), value);
            }
        }
        // Without params this is an empty form body.
        return form.build();
    }

    @Override
    protected void fillRequest(Request.Builder builder) {
        // The plain url is used: here the params go in the body, not in the query string.
        builder.url(url).method(method(), body());
    }
}
