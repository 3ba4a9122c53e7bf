/*
 * Recipient that recovers a key from two identifiers and the encrypted key bytes, without a
 * checked exception.
 */
package envelope;

import org.bouncycastle.cms.Recipient;

public interface WrappedKeyRecipient
    extends Recipient
{
    public a1.a_2 recoverKey(xa.a_2 rootName, xa.a_2 aid, byte[] encryptedKey);
}
