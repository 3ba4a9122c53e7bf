/* Stand-in: the name the app's code gives BouncyCastle's AlgorithmIdentifier. */
package xa;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class a_2 extends AlgorithmIdentifier {
    public a_2(AlgorithmIdentifier algorithm) {
        super(algorithm.getAlgorithm(), algorithm.getParameters());
    }

    public static a_2 of(AlgorithmIdentifier algorithm) {
        return algorithm == null || algorithm instanceof a_2 ? (a_2) algorithm : new a_2(algorithm);
    }
}
