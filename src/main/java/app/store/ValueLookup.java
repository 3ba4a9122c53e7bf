/*
 * Single-method contract that resolves an item key to its item value.
 */
package app.store;

import pdf.ItemKey;
import pdf.ItemValue;

public interface ValueLookup {
    ItemValue lookup(ItemKey key);
}
