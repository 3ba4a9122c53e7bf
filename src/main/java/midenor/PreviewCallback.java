package midenor;

/**
 * Type of the split screen's preview callback as the adapters hold it; they cast it to
 * NewSplitActivity.SplitActivityCallback.
 */
public interface PreviewCallback {
}
