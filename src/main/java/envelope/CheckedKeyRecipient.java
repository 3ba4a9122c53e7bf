/*
 * Recipient whose recoverKey takes two identifiers and encrypted key bytes, and may throw
 * EnvelopeException.
 */
package envelope;

import org.bouncycastle.cms.Recipient;

public interface CheckedKeyRecipient
    extends Recipient
{
    public a1.a_2 recoverKey(xa.a_2 rootName, xa.a_2 aid, byte[] encryptedKey)
        throws EnvelopeException;
}
