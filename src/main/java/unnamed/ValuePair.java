/*
 * Mutable pair of two values, both publicly readable and writable.
 */
package unnamed;

public final class ValuePair<F, S> {
    public F first;
    public S second;

    public ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
