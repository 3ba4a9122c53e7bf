/* Stand-in: BouncyCastle's CMS PasswordRecipientInformation, a recipient whose key is derived from a password. */
package envelope;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.PasswordRecipientInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.PasswordRecipient;
import org.bouncycastle.cms.PasswordRecipientId;
import org.bouncycastle.cms.Recipient;

import java.util.HashMap;
import java.util.Map;

public class PasswordRecipientEntry extends RecipientEntry {
    /** Key sizes in bits, by the key-encryption cipher. */
    private static final Map<ASN1ObjectIdentifier, Integer> KEY_SIZES = new HashMap<>();

    static {
        KEY_SIZES.put(CMSAlgorithm.DES_EDE3_CBC, 192);
        KEY_SIZES.put(CMSAlgorithm.AES128_CBC, 128);
        KEY_SIZES.put(CMSAlgorithm.AES192_CBC, 192);
        KEY_SIZES.put(CMSAlgorithm.AES256_CBC, 256);
    }

    public final PasswordRecipientInfo info;

    public PasswordRecipientEntry(la.p_2 info, xa.a_2 messageAlgorithm, SecretKeySource secretKeySource) {
        super(xa.a_2.of(info.info.getKeyEncryptionAlgorithm()), messageAlgorithm, secretKeySource);
        this.info = info.info;
        recipientId = new PasswordRecipientId();
    }

    @Override
    public a1.a_2 extractKey(Recipient recipient) throws EnvelopeException {
        PasswordRecipient passwordRecipient = (PasswordRecipient) recipient;
        AlgorithmIdentifier kekAlgorithm = AlgorithmIdentifier.getInstance(keyAlgorithm.getParameters());
        int keySize = KEY_SIZES.get(kekAlgorithm.getAlgorithm());
        try {
            byte[] derivedKey = passwordRecipient.calculateDerivedKey(passwordRecipient.getPasswordConversionScheme(),
                    info.getKeyDerivationAlgorithm(), keySize);
            return new a1.a_2(passwordRecipient.getRecipientOperator(kekAlgorithm, messageAlgorithm, derivedKey,
                    info.getEncryptedKey().getOctets()));
        } catch (CMSException e) {
            // BouncyCastle lets the CMSException itself out of getRecipientOperator; here it is
            // wrapped in an EnvelopeException that keeps its message and cause.
            throw new EnvelopeException(e.getMessage(), e);
        }
    }
}
