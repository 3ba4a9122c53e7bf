/* Stand-in: BouncyCastle's CMS KeyTransRecipientInformation, a recipient whose key was sent encrypted. */
package envelope;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.Recipient;

public class TransportRecipientEntry extends RecipientEntry {
    public final KeyTransRecipientInfo info;

    public TransportRecipientEntry(la.j_2 info, xa.a_2 messageAlgorithm, SecretKeySource secretKeySource) {
        super(xa.a_2.of(info.info.getKeyEncryptionAlgorithm()), messageAlgorithm, secretKeySource);
        this.info = info.info;
        RecipientIdentifier id = this.info.getRecipientIdentifier();
        if (id.isTagged()) {
            recipientId = new KeyTransRecipientId(ASN1OctetString.getInstance(id.getId()).getOctets());
        } else {
            IssuerAndSerialNumber issuerAndSerial = IssuerAndSerialNumber.getInstance(id.getId());
            recipientId = new KeyTransRecipientId(issuerAndSerial.getName(), issuerAndSerial.getSerialNumber().getValue());
        }
    }

    @Override
    public a1.a_2 extractKey(Recipient recipient) throws EnvelopeException {
        return ((CheckedKeyRecipient) recipient).recoverKey(keyAlgorithm, messageAlgorithm,
                info.getEncryptedKey().getOctets());
    }
}
