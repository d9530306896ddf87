package O8u3007o0;

/** The key a primitive factory makes a primitive from. */
public interface u3007oO00O_2 {
}
