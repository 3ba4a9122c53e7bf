/*
 * Recipient entry for one element of a recipient record that RecipientParser splits into one entry
 * per element. Each entry keeps the whole record, its own identifier and its encrypted key octets.
 * extractKey recovers a key only when the record's originator is a tagged object with tag 1. In
 * that case it builds an xa.f_2 from the recipient's algorithm value and the originator, then
 * passes it with the inherited algorithms, the record's O field and the key bytes to the
 * recipient.
 */
package envelope;

import org.bouncycastle.cms.Recipient;
import org.bouncycastle.cms.RecipientId;

public class OriginatorRecipientEntry
    extends RecipientEntry
{
    public ja.o_2 keyOctets;
    public la.i_2 info;

    public OriginatorRecipientEntry(la.i_2 info, RecipientId rid, ja.o_2 keyOctets, xa.a_2 rootName,  SecretKeySource secretKeyExtractor)
    {
        // Every entry split from one record holds the same record object, not a copy.
        super(info.P, rootName, secretKeyExtractor);

        this.info = info;
        recipientId = rid;
        this.keyOctets = keyOctets;
    }

    @Override
    public a1.a_2 extractKey(Recipient recipient) throws EnvelopeException
    {
        // The recipient must be an OriginatorKeyRecipient; any other type raises
        // ClassCastException here.
        OriginatorKeyRecipient ktri = (OriginatorKeyRecipient)recipient;
        xa.a_2 rootName = ktri.getKeyAlgorithm();

        //
        // Get the originator info if present
        //
        la.k_2 origId = info.N;
        la.m_2 sId = null;
        xa.e_2 akId = null;

        // Only a tagged originator with tag 1 is read in the sId form. For any other originator,
        // sId stays null and the recovery branch below is skipped.
        if(origId.M instanceof ja.y_2)
        {
            ja.y_2 s = (ja.y_2)origId.M;
            if(s.M == 1)
                sId = la.m_2.o(s, false);
        }

        if (sId != null)
        {
            byte[] encryptedKey = keyOctets.y();
            xa.f_2 ktagi = new xa.f_2(rootName, sId.N.x());
            return ktri.recoverKey(keyAlgorithm, messageAlgorithm, ktagi, info.O, encryptedKey);
        }

        // The issuer-and-serial path and the tag-0 path below only read values, and then still
        // reach the exception at the end.
        ja.e_2 t = origId.M;
        la.e_2 issuerAndSerial = (t instanceof la.e_2) ? (la.e_2)t : null;
        if (issuerAndSerial == null)
        {
            if (t instanceof ja.y_2)
            {
                ja.y_2 s = (ja.y_2)t;

                if (s.M == 0)
                    akId = xa.e_2.o(s, false);
            }
            byte[] akIdBytes = akId.M;
        }
        else
        {
            issuerAndSerial.N.y();
        }

        throw new EnvelopeException(
                "No support for 'originator' as IssuerAndSerialNumber or SubjectKeyIdentifier");
    }

}
