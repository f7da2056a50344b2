package unnamed;

/**
 * Single-method callback that hands one value of type T to the receiver.
 */
public interface ValueCallback<T> {
    void call(T value);
}
