/*
 * Recipient that recovers a key from five inputs and supplies the algorithm value used to build
 * one of them.
 */
package envelope;

import org.bouncycastle.cms.Recipient;

public interface OriginatorKeyRecipient
    extends Recipient
{
    public a1.a_2 recoverKey(xa.a_2 rootName, xa.a_2 algorithm, xa.f_2 ktagi, ja.o_2 ek, byte[] key);

    public xa.a_2 getKeyAlgorithm();
}
