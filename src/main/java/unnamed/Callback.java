package unnamed;

/**
 * This is a single-method callback with no arguments and no result.
 */
public interface Callback {
    void call();
}
