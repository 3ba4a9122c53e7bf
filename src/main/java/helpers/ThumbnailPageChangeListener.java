/*
 * Records the pager's selected page in the result screen's currentPosition and asks the screen to
 * redraw its file details; scroll progress and scroll state changes are ignored.
 */
package helpers;

import androidx.viewpager.widget.ViewPager;

import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;

/** Shows the name, size and pages of the file the result screen's pager turned to. */
public class ThumbnailPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PDFThumbnailActivity activity;

    public ThumbnailPageChangeListener(PDFThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before showCurrentFileDetails runs so that it reads the new
        // index; after a swipe to the third page it sees 2.
        activity.currentPosition = position;
        activity.showCurrentFileDetails();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
