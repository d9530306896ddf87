/*
 * Block cipher contract: init with direction and parameters, then process fixed-size blocks.
 */
package crypto.engine;

public interface BlockEngine
{
    void init(boolean forEncryption, CipherParameters params);

    String getAlgorithmName();

    int getBlockSize();

    int processBlock(byte[] in, int inOffset, byte[] out, int outOffset);
}
