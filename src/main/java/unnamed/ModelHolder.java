/*
 * Declares a final class whose one constructor accepts a ModelType and an Object.
 */
package unnamed;

public final class ModelHolder {
    public ModelHolder(ModelType type, Object fields) {

    }
}
