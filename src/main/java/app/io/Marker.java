/*
 * Abstract type with no members, taken by the DefaultCodec constructor.
 */
package app.io;

public abstract class Marker {

}
