/* Stand-in: the name the code's envelope package gives BouncyCastle's CMS Recipient; it is that interface. */
package envelope;

public interface Recipient extends org.bouncycastle.cms.Recipient {
}
