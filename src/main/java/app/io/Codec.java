/*
 * Interface with no methods, implemented by DefaultCodec.
 */
package app.io;

public interface Codec {

}
