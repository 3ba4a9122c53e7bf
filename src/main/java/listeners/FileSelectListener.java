/*
 * Has one method, called once per tap with the item's index and shown text.
 */
package listeners;

/**
 * Receives a tap on a list or grid item: its position and the value it shows (tool title or file
 * path).
 */
public interface FileSelectListener {
    void onFileSelected(int position, String value);
}
