package androidx.constraintlayout.core.state;

import com.torrozo.app.entity.DefaultEntity;

import callback.ErrorCallback;

/**
 * The app's shared request-error callback: the caller's kind selects the screen, and none of them
 * does more than the request layer's own error toast.
 */
public final class NoOpErrorCallback implements ErrorCallback<DefaultEntity> {
    public final int kind;

    public NoOpErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DefaultEntity error) {
    }
}
