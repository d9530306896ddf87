package O8u3007o0;

/** A signing primitive. */
public interface ou30070u30078ou3007_2 {
}
