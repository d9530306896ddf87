/*
 * Manages one key type: it parses serialized keys and key formats, checks them, creates new keys
 * and builds an EcdsaSigner from a stored key. Each untyped override casts the MessageLite to the
 * concrete message and delegates to a typed method, so any other message type throws
 * ClassCastException. createKey obtains a fresh key pair for the format's params and stores the
 * public point and private scalar as bytes; getPrimitive reverses that path by rebuilding an
 * ECPrivateKey from those bytes.
 */
package app.crypto.ecdsa;

import O8u3007o0.ou30070u30078ou3007_2;

import O0u3007ou3007.u3007oO_2;

import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import app.message.EcdsaPrivateKey;
import app.message.EcdsaPublicKey;
import app.message.EcdsaKeyFormat;
import app.message.u30078o00u3007_2;

import o00OO8O.EcdsaSigner;
import o00OO8O.u3007o08o_2;
import o00OO8O.u3007o0_2;

/**
 * Key manager for the EcdsaPrivateKey key type: it validates and creates keys and
 * produces signing primitives from them.
 */
public class EcdsaPrivateKeyManager extends O8u3007o0.oo0u3007OOu3007O8_2
    implements O8u3007o0.OOu30078_2 {
  public EcdsaPrivateKeyManager() {
    // The primitive class, key class, format class and type URL given here are handed to the
    // superclass as they stand.
    super(ou30070u30078ou3007_2.class, EcdsaPrivateKey.class,
        EcdsaKeyFormat.class, "type.googleapis.com/google.crypto.tink.EcdsaPrivateKey");
  }

  // Key version.
  @Override
  public int Oo0() {
    return 0;
  }

  // Kind of key material held by this key type.
  @Override
  public u30078o00u3007_2.u3007O8_2 oo0〇OO〇O8() {
    return u30078o00u3007_2.u3007O8_2.ASYMMETRIC_PRIVATE;
  }

  public ou30070u30078ou3007_2 getPrimitive(EcdsaPrivateKey key) throws GeneralSecurityException {
    // The curve comes from the params nested in the public key, so a private key without its
    // public key part cannot be turned back into a signer.
    ECPrivateKey privKey =
        u3007o08o_2.Oo0(
            EcdsaParamsUtil.O8〇oO8〇88(key.〇0oo0〇o().Oo〇().O8()),
            key.〇OO〇〇〇0().o8o0());

    // The two further signer arguments are derived from two other fields of those same nested
    // params.
    return new EcdsaSigner(
        privKey,
        EcdsaParamsUtil.〇O8(key.〇0oo0〇o().Oo〇().〇OO〇〇〇0()),
        EcdsaParamsUtil.〇Ooo(key.〇0oo0〇o().Oo〇().O〇oO()));
  }

  // Builds the primitive for an untyped key.
  @Override
  public Object OO〇8(com.google.protobuf.MessageLite key) throws GeneralSecurityException {
    return getPrimitive((EcdsaPrivateKey) key);
  }

  // Parses a serialized key.
  @Override
  public EcdsaPrivateKey o0o8〇(u3007oO_2 byteString)
      throws InvalidProtocolBufferException {
    return EcdsaPrivateKey.o〇0〇OoO(byteString);
  }

  public void validateKey(EcdsaPrivateKey keyProto)
      throws GeneralSecurityException {
    u3007o0_2.〇o0〇o0(keyProto.Oo〇(), 0);
    // Only the params nested in the public key are checked, with the same EcdsaParamsUtil call
    // that key formats use.
    EcdsaParamsUtil.〇o0〇o0(keyProto.〇0oo0〇o().Oo〇());
  }

  // Validates an untyped key.
  @Override
  public void O〇〇〇o(com.google.protobuf.MessageLite keyProto) throws GeneralSecurityException {
    validateKey((EcdsaPrivateKey) keyProto);
  }

  public void validateKeyFormat(EcdsaKeyFormat format)
      throws GeneralSecurityException {
    EcdsaParamsUtil.〇o0〇o0(format.O8());
  }

  // Validates an untyped key format.
  @Override
  public void 〇O8O00oo〇(com.google.protobuf.MessageLite format) throws GeneralSecurityException {
    validateKeyFormat((EcdsaKeyFormat) format);
  }

  // Parses a serialized key format.
  @Override
  public EcdsaKeyFormat Oo(u3007oO_2 byteString)
      throws InvalidProtocolBufferException {
    return EcdsaKeyFormat.〇8〇〇00(byteString);
  }

  public EcdsaPrivateKey createKey(EcdsaKeyFormat format)
      throws GeneralSecurityException {
    o008O8u30070.ou30070u30078ou3007_2 params = format.O8();
    KeyPair keyPair = u3007o08o_2.〇o0〇o0(EcdsaParamsUtil.O8〇oO8〇88(params.O8()));
    ECPublicKey pubKey = (ECPublicKey) keyPair.getPublic();
    ECPrivateKey privKey = (ECPrivateKey) keyPair.getPrivate();

    // BigInteger.toByteArray yields big-endian two's-complement bytes, so a coordinate whose top
    // bit is set gains a leading zero byte, e.g. 0x80 is stored as 00 80.
    ECPoint w = pubKey.getW();
    EcdsaPublicKey publicKey =
        (EcdsaPublicKey) EcdsaPublicKey.〇8o00〇()
            .OoO08o(0)
            .o〇0〇8o〇(params)
            .O〇0O8Oo(u3007oO_2.〇o〇0O〇0O(w.getAffineX().toByteArray()))
            .O〇8O08OOo(u3007oO_2.〇o〇0O〇0O(w.getAffineY().toByteArray()))
            .〇Ooo();
    // The private key message nests the public key built above, so both halves are saved together.
    return (EcdsaPrivateKey) EcdsaPrivateKey.oOO0808()
        .O〇0O8Oo(0)
        .OoO08o(publicKey)
        .o〇0〇8o〇(u3007oO_2.〇o〇0O〇0O(privKey.getS().toByteArray()))
        .〇Ooo();
  }

  // Creates a key from an untyped key format.
  @Override
  public com.google.protobuf.MessageLite O〇80Oo0O(com.google.protobuf.MessageLite format)
      throws GeneralSecurityException {
    return createKey((EcdsaKeyFormat) format);
  }
}
