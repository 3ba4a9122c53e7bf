package app.vallabex;

import android.view.View;
import android.widget.LinearLayout;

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
        LinearLayout noPdfLayout = EncryptFilesListing.noPdfLayout;
        listing.onBackPressed();
        break;
      default:
        NewSplitActivity object = (NewSplitActivity) target;
        int DEFAULT_FLAGS = NewSplitActivity.DEFAULT_FLAGS;
        // The keyboard is hidden before any split or preview starts.
        object.hideKeyboard();

        // 0 is View.VISIBLE. With the custom range layout shown, useCustomRanges picks the split
        // method; otherwise the fixed range is previewed.
        if ((object.customRangeLayout).getVisibility() == 0) {
          if (object.customRangeMode == true) {
            object.splitCustomRanges(true, false);
          } else {
            object.splitIndividualRanges(true, false);
          }
        } else {
          object.previewFixRange(false);
        }
        break;
    }
  }
}
