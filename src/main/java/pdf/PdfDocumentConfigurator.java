/*
 * Rewrites a PDF catalog's viewer setup: it strips any page layout, page mode and viewer
 * preference entries, then stores the document dictionary as viewer preferences if that dictionary
 * holds entries.
 */
package pdf;

import pdfmodel.DictionaryObject;
import pdfmodel.NameObject;

public class PdfDocumentConfigurator {
   public DictionaryObject document = new DictionaryObject();

   public void applyTo(DictionaryObject catalog) {
      catalog.entries.remove(NameObject.PAGE_LAYOUT);
      catalog.entries.remove(NameObject.PAGE_MODE);
      NameObject preferencesKey = NameObject.VIEWER_PREFERENCES;
      catalog.entries.remove(preferencesKey);
      // An empty dictionary is not written, so the catalog then has no viewer preferences key at
      // all.
      if (this.document.size() > 0) {
         catalog.put(preferencesKey, this.document);
      }

   }
}
