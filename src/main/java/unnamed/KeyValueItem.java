/*
 * Declares a pair of string accessors, a key and its value.
 */
package unnamed;

public interface KeyValueItem {

    String getKey();

    String getValue();
}
