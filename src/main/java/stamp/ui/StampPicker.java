package stamp.ui;

/** What an adapter tells of a click; the listeners cast it to the screen's StampPickerCallback. */
public interface StampPicker {
}
