package stamp.ui;

/** What an adapter tells of a click; the listeners cast it to the screen's FontPickerCallback. */
public interface FontPicker {
}
