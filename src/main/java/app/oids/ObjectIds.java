/*
 * Shared ASN.1 object identifier constants, each built once from a dotted-decimal string with
 * Bouncy Castle's ASN1ObjectIdentifier.
 */
package app.oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds {
    public static final ASN1ObjectIdentifier FIRST_OID = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    public static final ASN1ObjectIdentifier SECOND_OID = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
