/* Stand-in: the name the code's envelope package gives BouncyCastle's CMS RecipientId; it is that class. */
package envelope;

public abstract class RecipientId extends org.bouncycastle.cms.RecipientId {
    protected RecipientId(int type) {
        super(type);
    }
}
