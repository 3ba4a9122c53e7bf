/* Stand-in: the name the app's code gives OpenPDF's PdfName; hands on to it. */
package pdfmodel;

import com.lowagie.text.pdf.PdfName;

public class NameObject extends PdfName {
    public static final NameObject PAGE_LAYOUT = new NameObject(PdfName.PAGELAYOUT);
    public static final NameObject PAGE_MODE = new NameObject(PdfName.PAGEMODE);
    public static final NameObject VIEWER_PREFERENCES = new NameObject(PdfName.VIEWERPREFERENCES);

    public NameObject(PdfName name) {
        super(name.getBytes());
    }
}
