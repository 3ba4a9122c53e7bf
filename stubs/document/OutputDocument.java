/*
 * Stand-in: the name the decompiled code gives the PDF library's Document; OpenPDF's com.lowagie.text.Document does the work.
 */
package document;

import com.lowagie.text.Document;

public class OutputDocument extends Document {
}
