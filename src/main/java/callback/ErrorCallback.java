package callback;

/**
 * Receives a failed request on the main thread: the server's envelope when it answered with a
 * non-success code, otherwise a DefaultEntity describing the HTTP or network failure.
 */
public interface ErrorCallback<T> {
    void onError(T error);
}
