/*
 * Recipient identifier wrapping an ab.c_2 value, built either from an id type and number or from
 * raw id bytes. Equality and hashing go to that wrapped value. match accepts an
 * OriginatorRecipientEntry whose recipientId equals this one, and hands anything else to the
 * wrapped value's own match.
 */
package envelope;

import org.bouncycastle.cms.RecipientId;

import java.math.BigInteger;

public class SelectorRecipientId
    extends RecipientId
{
    public ab.c_2 encoded;

    public SelectorRecipientId(
        ab.c_2 encoded)
    {
        // All three constructors pass type 2 to RecipientId.
        super(2);

        this.encoded = encoded;
    }

    public SelectorRecipientId(
        va.c_2        idType,
        BigInteger  id)
    {
        super(2);

        // The byte slot is null here, while the byte-array constructor below leaves the first two
        // slots null.
        encoded = new ab.c_2(idType,id, null);
    }

    public SelectorRecipientId(byte[] id)
    {
        super(2);

        this.encoded = new ab.c_2(null, null, id);
    }

    @Override
    public Object clone()
    {
        // The clone shares the wrapped value rather than copying it.
        return new SelectorRecipientId(encoded);
    }

    @Override
    public int hashCode()
    {
        return encoded.hashCode();
    }

    @Override
    public boolean equals(
        Object o)
    {
        if (!(o instanceof SelectorRecipientId))
        {
            return false;
        }

        SelectorRecipientId other = (SelectorRecipientId)o;

        return encoded.equals(other.encoded);
    }

    @Override
    public boolean match(Object obj)
    {
        if (obj instanceof OriginatorRecipientEntry)
        {
            // Entries are checked first, so an entry is compared by its identifier before the
            // wrapped value ever sees it.
            return ((OriginatorRecipientEntry)obj).recipientId.equals(this);
        }

        return encoded.match(obj);
    }
}
