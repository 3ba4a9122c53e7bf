/*
 * Stand-in: the name the app's code gives the copier that writes to a file stream; OpenPDF's PdfCopy (through
 * pdf.PdfCopier) does the work.
 */
package pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;

import java.io.OutputStream;

public class PdfFileCopier extends PdfCopier {
    public PdfFileCopier(Document document, OutputStream os) throws DocumentException {
        super(document, os);
    }
}
