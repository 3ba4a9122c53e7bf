package app.pdf;

import androidx.recyclerview.widget.p_2;
import ui.FileSelectionView;

public class PageHolder extends p_2.d_2 {
    public FileSelectionView page;
    public PageHolder(FileSelectionView v) {
        // Holds the page view given at construction; callers read it through page.
        page = v;
    }
}
