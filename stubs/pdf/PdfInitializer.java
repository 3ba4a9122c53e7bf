/* Stand-in: a type of outside code that the app's code only constructs; no member of it is used. */
package pdf;

public class PdfInitializer {
}
