/* Stand-in: BouncyCastle's CMS RecipientInformationStore, the recipients of an enveloped message. */
package envelope;

import java.util.ArrayList;
import java.util.List;

public class RecipientStore {
    public final List<RecipientEntry> recipients;

    public RecipientStore(List<RecipientEntry> recipients) {
        this.recipients = new ArrayList<>(recipients);
    }
}
