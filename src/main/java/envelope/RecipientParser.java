/*
 * Turns a set of recipient records into a RecipientStore, choosing an entry type from each
 * record's form. A tagged record is decoded by its tag number, and an untagged one through la.j_2.
 * Transport, wrapped-key and password records each give one entry. A la.i_2 record gives one
 * OriginatorRecipientEntry per element of its sequence, each with its own SelectorRecipientId. All
 * entries share the given rootName and secret-key source.
 */
package envelope;

import org.bouncycastle.cms.CMSProcessableByteArray;

import java.util.ArrayList;
import java.util.List;

public class RecipientParser
{
    /**
     * Never returns null; an empty record set gives a store over an empty list.
     */
    public static RecipientStore readRecipients(ja.v_2 recipientInfos, xa.a_2 rootName, SecretKeySource secretKeyExtractor)
    {
        List<RecipientEntry> infos = new ArrayList<RecipientEntry>();
        // Records are visited in order, so entries keep the record order, and the entries of a
        // split record appear together at that record's position.
        for (int ri = 0; ri != recipientInfos.size(); ri++)
        {
            la.s_2 recipientInformation = la.s_2.o(recipientInfos.z(ri));
            ja.e_2 recipientObj = recipientInformation.M;
            ja.m_2 recipient;
            if (recipientObj instanceof ja.y_2)
            {
                ja.y_2 taggedRecipient = (ja.y_2)recipientObj;
                // Tags 1 to 4 select the record form. Any other tag aborts the whole parse with
                // IllegalStateException, which is not among the exceptions EnvelopedContent
                // converts.
                switch (taggedRecipient.M)
                {
                    case 1:
                        recipient = la.i_2.o(taggedRecipient, false);
                        break;
                    case 2:
                        // Tag 2 passes the tagged object's own N field as the second argument,
                        // where the other cases pass false.
                        recipient = la.g_2.o(taggedRecipient, taggedRecipient.N);
                        break;
                    case 3:
                        recipient = la.p_2.o(taggedRecipient, false);
                        break;
                    case 4:
                        ja.e_2 taggedRecObj = ja.t_2.w(taggedRecipient, false);
                        // Tag 4 content is used as is when it is already la.o_2, rebuilt from a
                        // sequence otherwise, and left null when absent.
                        recipient = (taggedRecObj instanceof la.o_2) ? (la.o_2)taggedRecObj : (taggedRecObj != null) ? new la.o_2(ja.t_2.x(taggedRecObj)) : null;
                        break;
                    default:
                        throw new IllegalStateException("unknown tag");
                }

            }
            else
            {
                recipient = la.j_2.o(recipientObj);
            }


            RecipientEntry info;
            if (recipient instanceof la.j_2)
            {
                info = new TransportRecipientEntry((la.j_2) recipient, rootName, secretKeyExtractor);
            }
            else if (recipient instanceof la.g_2)
            {
                info = new WrappedKeyRecipientEntry((la.g_2)recipient, rootName,secretKeyExtractor);
            }
            else if (recipient instanceof la.i_2)
            {
                la.i_2 kekRecip = (la.i_2) recipient;
                ja.t_2 oses = kekRecip.Q;

                // One entry per element of the recipient's sequence
                for (int j = 0; j < oses.size(); j++)
                {
                    ja.e_2 ose = oses.z(j);

                    la.q_2 osei;
                    if (ose instanceof la.q_2)
                    {
                        osei = (la.q_2)ose;
                    }
                    else if (ose != null)
                    {
                        osei = new la.q_2(ja.t_2.x(ose));
                    }
                    else
                    {
                        osei = null;
                    }

                    la.h_2 okid = osei.M;
                    la.e_2 iAndSN = okid.M;
                    SelectorRecipientId rid;
                    // With issuer and serial present, the identifier holds those two values;
                    // otherwise it holds the bytes of okid.N.M.
                    if (iAndSN != null)
                    {
                        rid = new SelectorRecipientId(iAndSN.M, iAndSN.N.y());
                    }
                    else
                    {
                        la.t_2 osi = okid.N;
                        byte[] bifou = osi.M.y();
                        rid = new SelectorRecipientId(bifou);
                    }

                    infos.add(new OriginatorRecipientEntry(kekRecip, rid, osei.N, rootName,secretKeyExtractor));
                }
                // This skips the shared add below, because this record's entries were already
                // added one at a time.
                continue;
            }
            else if (recipient instanceof la.p_2)
            {
                info = new PasswordRecipientEntry((la.p_2)recipient, rootName,secretKeyExtractor);
            }
            else
            {
                // A record matched by none of the checks above, including a null one, adds no
                // entry and is dropped silently.
                continue;
            }

            infos.add(info);
        }

        return new RecipientStore(infos);
    }

    /**
     * Key source shared by all entries from one parse; it keeps the wrapped content bytes in
     * cipher.
     */
    public static class StoredKeySource implements SecretKeySource
    {
        public CMSProcessableByteArray cipher;

        public StoredKeySource(xa.a_2 rootName, CMSProcessableByteArray rc)
        {
            cipher = rc;
        }
    }
}
