package unnamed;

/**
 * Mutable holder; either field may be null.
 */
public final class ValuePair {
    public PairTypes.First first;
    public PairTypes.Second second;

    public ValuePair(PairTypes.First first, PairTypes.Second second) {
        this.first = first;
        this.second = second;
    }
}
