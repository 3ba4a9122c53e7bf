/*
 * Writes the opening header of a PDF file and tracks which version it names. The level char, '4'
 * (52) by default, picks the version through versionForLevel; setLevel changes it only until the
 * header is written or a page index is in use, after which requests can only raise lastVersion.
 * writeHeader emits the prefix, the version text and the trailing bytes, or just one part when
 * hasPageIndex is set.
 */
package pdf;

import com.lowagie.text.DocWriter;
import com.lowagie.text.pdf.OutputStreamCounter;

import java.io.IOException;

import pdfmodel.DocumentWriter;
import pdfmodel.NameObject;

public class PdfHeaderWriter {
   public static final byte[][] HEADER_PARTS = new byte[][]{DocWriter.getISOBytes("\n"), DocWriter.getISOBytes("%PDF-"), DocWriter.getISOBytes("\n%âãÏÓ\n")};
   /**
    * Highest version requested after the level was fixed; null until such a request arrives.
    */
   public NameObject lastVersion;
   public char level;
   public boolean hasPageIndex;
   public char requestedLevel;
   public boolean headerWritten;

   public PdfHeaderWriter() {
      this.headerWritten = false;
      this.hasPageIndex = false;
      this.level = 52;
      this.lastVersion = null;
      this.requestedLevel = 52;
   }

   public void setLevel(char newLevel) {
      this.requestedLevel = newLevel;
      if (!this.headerWritten && !this.hasPageIndex) {
         this.level = newLevel;
      } else {
         NameObject version = this.versionForLevel(newLevel);
         // Keeps lastVersion from going down: a request for 1.3 after 1.6 leaves it at 1.6.
         if (this.lastVersion == null || this.lastVersion.compareTo(version) < 0) {
            this.lastVersion = version;
         }
      }

   }

   public void writeHeader(OutputStreamCounter output) throws IOException {
      // With a page index only HEADER_PARTS[0] is written and headerWritten stays false, so
      // setLevel can still change level.
      if (this.hasPageIndex) {
         output.write(HEADER_PARTS[0]);
      } else {
         output.write(HEADER_PARTS[1]);
         // The version name's string form loses its first character before being written between
         // the two fixed parts.
         output.write(DocWriter.getISOBytes(this.versionForLevel(this.level).toString().substring(1)));
         output.write(HEADER_PARTS[2]);
         this.headerWritten = true;
      }

   }

   public NameObject versionForLevel(char levelChar) {
      NameObject version;
      switch(levelChar) {
      case '2':
         version = DocumentWriter.VERSION_1_2;
         break;
      case '3':
         version = DocumentWriter.VERSION_1_3;
         break;
      case '4':
         version = DocumentWriter.VERSION_1_4;
         break;
      case '5':
         version = DocumentWriter.VERSION_1_5;
         break;
      case '6':
         version = DocumentWriter.VERSION_1_6;
         break;
      case '7':
         version = DocumentWriter.VERSION_1_7;
         break;
      // Any char outside '2' to '7' falls back to version 1.4, the same as the default level.
      default:
         version = DocumentWriter.VERSION_1_4;
      }

      return version;
   }
}
