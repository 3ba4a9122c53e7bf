package ui;

/**
 * A screen that shows a list of chosen files (the merge screen).
 */
public interface FileSelectionView {
}
