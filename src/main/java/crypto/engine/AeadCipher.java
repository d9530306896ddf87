/*
 * Adds feeding of additional authenticated data to the stream cipher contract.
 */
package crypto.engine;

public interface AeadCipher
    extends StreamCipher
{
    int processAadBytes(byte[] in, int inOff, int len);
}
