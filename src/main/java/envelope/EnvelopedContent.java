/*
 * Parses ASN.1 bytes of an enveloped message and pulls out what decryption needs. rootName comes
 * from the P part of the enveloped data. Every recipient record is parsed into a RecipientStore,
 * and all entries share one StoredKeySource that wraps the encrypted content bytes. IOException,
 * ClassCastException and IllegalArgumentException raised during parsing are rethrown as
 * EnvelopeException.
 */
package envelope;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.cms.CMSProcessableByteArray;

import java.io.IOException;

public class EnvelopedContent
{
    public xa.a_2    rootName;
    public RecipientStore recipients;

    public EnvelopedContent(byte[] in)
        throws EnvelopeException
    {
        // Reading the field runs the static setup of CipherSupport
        int defaultValue = CipherSupport.DEFAULT_VALUE;
        try
        {
            la.b_2 contentInfo = la.b_2.o(new ASN1InputStream(in).readObject());
            ja.e_2 content = contentInfo.N;
            la.d_2 envData;
            // The content is used as is when it already has the expected type; otherwise it is
            // rebuilt from a sequence view of the generic object.
            if (content instanceof la.d_2)
            {
                envData = (la.d_2)content;
            }
            else if (content != null)
            {
                envData = new la.d_2(ja.t_2.x(content));
            }
            else
            {
                envData = null;
            }
            la.l_2 originatorInfo = envData.N;
            ja.v_2 recipientInfos = envData.O;

            la.c_2 encInfo = envData.P;
            this.rootName = encInfo.N;
            // The content bytes are wrapped under the plain data type identifier, so the shared
            // key source holds them for every recipient entry.
            byte[] contentCEK = encInfo.O.y();
            final CMSProcessableByteArray rc = new CMSProcessableByteArray(CMSObjectIdentifiers.data, contentCEK);

            recipients = RecipientParser.readRecipients(recipientInfos, rootName, new RecipientParser.StoredKeySource(rootName, rc));
        }
        catch (IOException e)
        {
            throw new EnvelopeException("IOException reading content.", e);
        }
        catch (ClassCastException e)
        {
            // Cast failures and argument failures during parsing are both reported as malformed
            // content, and the original exception is kept as the cause.
            throw new EnvelopeException("Malformed content.", e);
        }
        catch (IllegalArgumentException e)
        {
            throw new EnvelopeException("Malformed content.", e);
        }
    }
}
