/* Stand-in: what BouncyCastle's CMS recipient information reads the protected content from. */
package envelope;

public interface SecretKeySource {
}
