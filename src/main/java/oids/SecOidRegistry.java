/*
 * Holds object identifier constants as interface fields, which are implicitly public, static and
 * final and are set in textual order: primaryOid, secondaryOid, the two named constants, then
 * legacyOidsRegistered.
 */
package oids;

import asn1.ObjectIdentifier;

public interface SecOidRegistry {
    /**
     * Constructs an identifier for each listed string and returns only the last one, which becomes
     * primaryOid.
     */
    static ObjectIdentifier createPrimaryOids() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        return new ObjectIdentifier("1.3.14.3.2.7");
    }
    static final ObjectIdentifier primaryOid = createPrimaryOids();

    public static ObjectIdentifier createSecondaryOids() {
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }
    static final ObjectIdentifier secondaryOid = createSecondaryOids();

    /**
     * Constructs its one identifier and always returns true.
     */
    static boolean registerLegacyOid() {
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
    public static final ObjectIdentifier dsaWithSha1Oid = new ObjectIdentifier("1.3.14.3.2.27");
    public static final ObjectIdentifier sha1WithRsaOid = new ObjectIdentifier("1.3.14.3.2.29");
    public static final boolean legacyOidsRegistered = registerLegacyOid();

}
