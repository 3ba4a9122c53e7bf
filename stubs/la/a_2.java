/* Stand-in: the name the decompiled code gives BouncyCastle's CMSObjectIdentifiers; the identifier is BC's. */
package la;

import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;

import ja.n_2;

public interface a_2 {
    n_2 a = new n_2(CMSObjectIdentifiers.data);
}
