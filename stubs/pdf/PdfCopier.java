/*
 * Stand-in: the name the app's code gives the PDF library's page copier; OpenPDF's PdfCopy does the work.
 * addDocument(reader) appends every page of the reader, in order, as the library's own addDocument does.
 */
package pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.io.OutputStream;

public class PdfCopier extends PdfCopy {
    public PdfCopier(Document document, OutputStream os) throws DocumentException {
        super(document, os);
    }

    public void addDocument(PdfReader reader) throws IOException, DocumentException {
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            addPage(getImportedPage(reader, p));
        }
        freeReader(reader);
    }
}
