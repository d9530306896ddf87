package app.base;

import java.util.List;

/** Internal under another package's name. */
public final class Internal {
    private Internal() {
    }

    /** The list of a repeated field; com.google.protobuf.Internal.ProtobufList extends it. */
    public interface ProtobufList<E> extends List<E> {
        boolean isModifiable();

        void makeImmutable();
    }
}
