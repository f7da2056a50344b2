package unnamed;

/**
 * The kind of model a ModelHolder is made for; ModelHolder's constructor takes it and keeps nothing.
 */
public interface ModelType {
}
