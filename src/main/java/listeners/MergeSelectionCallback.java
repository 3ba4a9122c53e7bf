package listeners;

/**
 * The merge screen's handle given to the selection list for changes to the selection.
 */
public interface MergeSelectionCallback {
}
