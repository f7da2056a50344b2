package unnamed;

/**
 * Supplies a value when called.
 */
public interface ResultProvider<T> {
    /**
     * Declares no checked exceptions, so implementations must handle their own.
     */
    T call();
}
