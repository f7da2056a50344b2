/*
 * Keyed cache backed by a HashMap of nodes. putIfAbsent returns an existing value untouched, or
 * stores a new node and returns null, and remove drops the key from the map after the base class
 * removal.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HashMapCache<K, V> extends BaseCache<K, V> {

    public HashMap<K, CacheNode<K, V>> entries = new HashMap<K, CacheNode<K, V>>();

    @Override
    public CacheNode<K, V> getEntry(K key) {
        return entries.get(key);
    }

    public Map.Entry<K, V> ceil(K key) {
        // Exact-key lookup only: no nearest key is searched, so a miss gives null.
        if (contains(key)) {
            return entries.get(key).entry;
        }
        return null;
    }


    public boolean contains(K key) {

        return entries.containsKey(key);
    }

    @Override
    public V putIfAbsent(K key, V value) {
        CacheNode<K, V> entry = getEntry(key);

        if (entry != null)
            return entry.value;

        entries.put(key, createNode(key, value));

        return null;
    }

    @Override
    public V remove(K key) {
        V oldValue = super.remove(key);
        entries.remove(key);
        return oldValue;
    }


}
