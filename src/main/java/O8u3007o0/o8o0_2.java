package O8u3007o0;

/** Makes signing primitives from keys. */
public interface o8o0_2 {
    /** The class of the primitives made. */
    Class O8〇oO8〇88();

    /** The primitive for a key. */
    ou30070u30078ou3007_2 〇Ooo(u3007oO00O_2 key);
}
