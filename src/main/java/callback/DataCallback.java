package callback;

/**
 * Receives the parsed body of a successful request (envelope success), on the main thread.
 */
public interface DataCallback<T> {
    void onData(T data);
}
