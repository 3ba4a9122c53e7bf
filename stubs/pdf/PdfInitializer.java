/* Stand-in: a type of outside code that the decompiled code only constructs; no member of it is used. */
package pdf;

public class PdfInitializer {
}
