package callback;

import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.UploadAvatarImageResponse;
import com.torrozo.app.entity.UploadBuzzImageResponse;
import com.torrozo.app.entity.UploadEventImageResponse;
import com.torrozo.app.entity.UploadGalleryImageResponse;
import com.torrozo.app.entity.UploadImageResponse;

import app.api.ApiClient;
import okhttp3.Response;

/**
 * Callback of the hand-built upload requests: parses the JSON answer into the entity of the
 * upload endpoint it came from (avatar, gallery, buzz or event image, else UploadImageResponse)
 * and delivers it like ApiClient does: data callback on success, error callback otherwise.
 */
public class ApiCallback extends AbsCallback<String> {
    public final ApiClient client;
    public final ErrorCallback error;
    public final DataCallback data;
    public final int kind;

    public ApiCallback(ApiClient client, ErrorCallback error, DataCallback data, int kind) {
        this.client = client;
        this.error = error;
        this.data = data;
        this.kind = kind;
    }

    public ApiCallback(ApiClient client, DataCallback data, int kind) {
        this(client, null, data, kind);
    }

    /** The entity an upload endpoint answers with. */
    public static Class<?> entityFor(String path) {
        if (path.endsWith("/upload-avatar-image")) return UploadAvatarImageResponse.class;
        if (path.endsWith("/upload-gallery-image")) return UploadGalleryImageResponse.class;
        if (path.endsWith("/community/buzz/upload-image")) return UploadBuzzImageResponse.class;
        if (path.endsWith("/community/event/upload-image")) return UploadEventImageResponse.class;
        return UploadImageResponse.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ApiClient.JsonCallback delivery(Response response) {
        Class clazz = response != null ? entityFor(response.request().url().encodedPath()) : DefaultEntity.class;
        return new ApiClient.JsonCallback(clazz, data, error, true);
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        return delivery(response).convertResponse(response);
    }

    @Override
    public void onSuccess(String result, Response response) {
        delivery(response).onSuccess(result, response);
    }

    @Override
    public void onError(Throwable throwable, Response response) {
        delivery(response).onError(throwable, response);
    }
}
