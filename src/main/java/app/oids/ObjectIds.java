package app.oids;

import app.asn1.ObjectIdentifier;

/**
 * The two identifiers differ only in the second-last arc, 13 versus 14.
 */
public interface ObjectIds {
    public static final ObjectIdentifier FIRST_OID = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    public static final ObjectIdentifier SECOND_OID = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
