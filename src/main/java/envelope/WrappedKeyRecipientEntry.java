/*
 * Recipient entry for a tag-2 record. It is identified by a KeyIdRecipientId over the bytes of
 * extension.N.M. On extraction it hands the inherited algorithms and the bytes of extension.P to a
 * WrappedKeyRecipient.
 */
package envelope;

import org.bouncycastle.cms.Recipient;

public class WrappedKeyRecipientEntry
    extends RecipientEntry
{
    public la.g_2 extension;

    public WrappedKeyRecipientEntry(
        la.g_2 extension, xa.a_2 rootName, SecretKeySource secretKeyExtractor)
    {
        super(extension.O, rootName, secretKeyExtractor);
        this.recipientId =  new KeyIdRecipientId(extension.N.M.y());
        this.extension = extension;
    }

    @Override
    public a1.a_2 extractKey(Recipient recipient)
    {
        // A recipient of any other type raises ClassCastException here.
        WrappedKeyRecipient ktskri = (WrappedKeyRecipient)recipient;
        return ktskri.recoverKey(this.keyAlgorithm, this.messageAlgorithm, extension.P.y());
    }
}
