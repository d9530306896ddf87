/*
 * Stream cipher contract: feed bytes singly or in ranges, then collect output through doFinal.
 */
package crypto.engine;

public interface StreamCipher
{
    String getAlgorithmName();

    void processBytes(byte[] in, int inOff, int len);

    void processByte(byte inBytes);

    int doFinal(byte[] outBytes, int outOff);

    int getOutputSize();
}
