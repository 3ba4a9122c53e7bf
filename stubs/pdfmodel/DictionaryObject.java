/* Stand-in: the name the app's code gives OpenPDF's PdfDictionary; hands on to it. */
package pdfmodel;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;

import java.util.Map;

public class DictionaryObject extends PdfDictionary {
    /** The dictionary's own entries. */
    public final Map<PdfName, PdfObject> entries = hashMap;
}
