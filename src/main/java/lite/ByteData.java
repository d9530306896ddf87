package lite;

/** ByteString under the lite files' name; app.message.ByteString is the implementation. */
public interface ByteData extends O0u3007ou3007.u3007oO_2 {
    ByteData EMPTY = app.message.ByteString.EMPTY;
}
