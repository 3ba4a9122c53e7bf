/* Stand-in: BouncyCastle's CMS RecipientInformation, one recipient of an enveloped message. */
package envelope;

import org.bouncycastle.cms.Recipient;

public abstract class RecipientEntry {
    public org.bouncycastle.cms.RecipientId recipientId;
    public xa.a_2 keyAlgorithm;
    public xa.a_2 messageAlgorithm;
    public SecretKeySource secretKeySource;

    public RecipientEntry(xa.a_2 keyAlgorithm, xa.a_2 messageAlgorithm, SecretKeySource secretKeySource) {
        this.keyAlgorithm = keyAlgorithm;
        this.messageAlgorithm = messageAlgorithm;
        this.secretKeySource = secretKeySource;
    }

    /** The operator that opens the content for the given recipient. */
    public abstract a1.a_2 extractKey(Recipient recipient) throws EnvelopeException;
}
