package listeners;

/**
 * The merge screen's handle given to the selection list with each item.
 */
public interface MergeItemCallback {
}
