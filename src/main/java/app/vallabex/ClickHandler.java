package app.vallabex;

import android.view.View;

import com.galvaro.pdfcombiner.modules.listing_module.EncryptFilesListing;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

/**
 * Click listener shared by the encrypted files listing and the split screen; {@code kind} selects
 * which of the two actions runs.
 */

public final class ClickHandler implements View.OnClickListener {

  /**
   * Holds 0 for EncryptFilesListing and 1 for NewSplitActivity. onClick casts target according to
   * it.
   */
  public final int kind;
  public final Object target;

  public ClickHandler(EncryptFilesListing listener) {
    this.kind = 0;
    this.target = listener;
  }

  public ClickHandler(NewSplitActivity listener) {
    this.kind = 1;
    this.target = listener;
  }

  @Override
  public final void onClick(View it) {
    switch (kind) {
      case 0:
        EncryptFilesListing listing = (EncryptFilesListing) target;
        listing.onBackPressed();
        break;
      default:
        NewSplitActivity activity = (NewSplitActivity) target;
        // The keyboard is hidden before any split or preview starts.
        activity.hideKeyboard();

        // With the custom range layout shown, customRangeMode picks the split method; otherwise
        // the fixed range is previewed.
        if (activity.customRangeLayout.getVisibility() == View.VISIBLE) {
          if (activity.customRangeMode) {
            activity.splitCustomRanges(true, false);
          } else {
            activity.splitIndividualRanges(true, false);
          }
        } else {
          activity.previewFixRange(false);
        }
        break;
    }
  }
}
