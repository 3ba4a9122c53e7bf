package stamp.ui;

/** What an adapter tells of a click; the listeners cast it to the screen's ThemePickerCallback. */
public interface ThemePicker {
}
