package O8u3007o0;

/** Marks a key manager whose keys are private keys. */
public interface OOu30078_2 {
}
