package unnamed;

/**
 * Base of the app's entities that extend it (AdvEntity); it adds nothing.
 */
public class BaseEntity {
}
