package functions;

/** Takes one value. */
public interface ObjectConsumer {
    void accept(Object value);
}
