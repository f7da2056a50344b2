/*
 * Holds a list of strings; the setter stores the caller's list reference and the getter returns
 * that same reference.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder implements Cloneable{

    public List<String> items;
    public final List<String> getItems(){
        return this.items;
    }

    public final void setItems(List<String> items) {
        this.items = items;
    }
}
