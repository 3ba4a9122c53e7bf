/*
 * Recipient identifier keyed by a byte array. Equality and hashing pass the stored bytes to
 * nb.a_2.a and nb.a_2.c. match accepts a raw byte array, compared the same way as equals, or a
 * WrappedKeyRecipientEntry whose recipientId equals this one. Anything else does not match.
 */
package envelope;

import org.bouncycastle.cms.RecipientId;

public class KeyIdRecipientId
    extends RecipientId
{
    public byte[] bytes;

    public KeyIdRecipientId(byte[] bytes)
    {
        super(1);

        this.bytes = bytes;
    }

    @Override
    public Object clone()
    {
        // The copy shares the same array, so changing one copy's bytes changes the other's.
        return new KeyIdRecipientId(bytes);
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof KeyIdRecipientId))
        {
            return false;
        }
        KeyIdRecipientId other = (KeyIdRecipientId)o;
        return nb.a_2.a(bytes, other.bytes);
    }

    @Override
    public int hashCode()
    {
        return nb.a_2.c(bytes);
    }

    @Override
    public boolean match(Object obj)
    {
        if (obj instanceof byte[])
        {
            return nb.a_2.a(bytes, (byte[])obj);
        }
        if (obj instanceof WrappedKeyRecipientEntry)
        {
            return ((WrappedKeyRecipientEntry)obj).recipientId.equals(this);
        }
        return false;
    }
}
