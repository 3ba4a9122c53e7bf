/*
 * Contract for a keyed map of item values with an id, a key, a loaded flag and a HashMap snapshot.
 */
package app.store;

import java.util.HashMap;

import document.ItemId;
import pdf.ItemKey;
import pdf.ItemValue;

public interface ItemStore {
    ItemId getId();
    ItemKey getKey();
    boolean isLoaded();

    void put(ItemKey key, ItemValue value);
    void remove(ItemKey key);
    ItemValue get(ItemKey key);

    HashMap<ItemKey, ItemValue> snapshot();
}
