package O0u3007ou3007;

import java.util.List;

/** Internal, obfuscated names. */
public final class u300700oOOo_2 {
    private u300700oOOo_2() {
    }

    /** ProtobufList: 〇8OOO is isModifiable, 〇O8O00oo〇 is makeImmutable. */
    public interface u3007Ooo_2<E> extends List<E> {
        boolean 〇8OOO();

        void 〇O8O00oo〇();
    }
}
