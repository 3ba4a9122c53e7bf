/*
 * Stand-in: the name the app's code gives BouncyCastle's ASN1Object. The code's ASN.1 names are views of
 * BouncyCastle's own objects: each encodes as the object it holds, and of() gives an object under the code's name.
 */
package ja;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;

import java.io.IOException;

public abstract class m_2 extends ASN1Object implements e_2 {
    public final ASN1Encodable object;

    protected m_2(ASN1Encodable object) {
        this.object = object;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return object.toASN1Primitive();
    }

    /** getEncoded(encoding) */
    public byte[] m(String encoding) throws IOException {
        return getEncoded(encoding);
    }

    /** The value under the code's name for its kind (tagged object, sequence, set, octets, identifier). */
    public static e_2 of(ASN1Encodable value) {
        if (value == null || value instanceof e_2) {
            return (e_2) value;
        }
        if (value instanceof ASN1TaggedObject) {
            return new y_2((ASN1TaggedObject) value);
        }
        if (value instanceof ASN1Sequence) {
            return new t_2((ASN1Sequence) value);
        }
        if (value instanceof ASN1Set) {
            return new v_2((ASN1Set) value);
        }
        if (value instanceof ASN1OctetString) {
            return new o_2((ASN1OctetString) value);
        }
        if (value instanceof ASN1ObjectIdentifier) {
            return new n_2((ASN1ObjectIdentifier) value);
        }
        if (value instanceof IssuerAndSerialNumber) {
            return new la.e_2((IssuerAndSerialNumber) value);
        }
        return new m_2(value) {
        };
    }
}
