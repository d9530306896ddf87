/*
 * Merge rules for generated messages. For a scalar, string or bytes field, the other message's
 * value wins when the caller reports it as present; otherwise the receiver's value stays. Nested
 * messages are merged recursively, and repeated fields are concatenated. A message's VISIT
 * operation calls these methods once per field, passing its own value and the other's, and stores
 * what comes back. The class takes on several visitor interfaces so one shared object can be
 * handed to code expecting any of them; the alias methods at the end forward to the core ones.
 */
package com.google.protobuf;

import O0u3007ou3007.u3007oO_2;

import java.util.List;

/**
 * The merge visitor, under every visitor name the messages cast it to. Every INSTANCE alias is
 * this one object, so messages can recognise it with ==.
 */
final class MergeVisitorImpl implements GeneratedMessageLite.MergeFromVisitor,
        O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2, O0u3007ou3007.u3007u3007_2.Oo0_2,
        lite.BaseMessage.FieldVisitor, lite.BaseMessage.MergeVisitor,
        app.message.GeneratedMessage.Marker {
    /**
     * The constructor is private, so this is the only instance and identity checks against it
     * hold.
     */
    static final MergeVisitorImpl INSTANCE = new MergeVisitorImpl();

    private MergeVisitorImpl() {
    }

    @Override
    public boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent,
            boolean other) {
        // Presence of mine is not consulted: (true, true, false, false) gives true, and (true,
        // true, true, false) gives false.
        return otherPresent ? other : mine;
    }

    @Override
    public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
        // Presence comes from the caller. The message class in this document passes value != 0, so
        // with mine 3 and other 0 the result stays 3, while other 5 gives 5.
        return otherPresent ? other : mine;
    }

    @Override
    public String visitString(boolean minePresent, String mine, boolean otherPresent,
            String other) {
        return otherPresent ? other : mine;
    }

    @Override
    public <B extends u3007oO_2> B visitByteString(boolean minePresent, B mine,
            boolean otherPresent, B other) {
        return otherPresent ? other : mine;
    }

    /** Two set messages merge field by field into a new one; otherwise the set one is kept. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends MessageLite> T visitMessage(T mine, T other) {
        // When both are set, a builder started from mine absorbs other, and buildPartial returns
        // the result without the required-field check.
        if (mine != null && other != null) {
            return (T) ((GeneratedMessageLite) mine).toBuilder()
                    .mergeFrom((GeneratedMessageLite) other).buildPartial();
        }
        // When at most one is set, return that one, or null when neither is.
        return mine != null ? mine : other;
    }

    /** Appends the other's elements, copying a frozen list first. */
    @Override
    @SuppressWarnings("unchecked")
    public <L extends List<?>> L visitList(L mine, L other) {
        // Neither list may be null, since size() is called on both. When both are non-empty, a
        // list that isn't modifiable is first copied into a new ProtobufArrayList, so the frozen
        // list is never written.
        if (mine.size() > 0 && other.size() > 0) {
            Internal.ProtobufList<Object> merged = (Internal.ProtobufList<Object>) mine;
            if (!merged.isModifiable()) {
                merged = new Internal.ProtobufArrayList<>(merged, true);
            }
            merged.addAll(other);
            return (L) merged;
        }
        // With one or both lists empty, no copy is made: the non-empty list is returned, or other
        // when both are empty, so the result may be the other message's own list.
        return mine.size() > 0 ? mine : other;
    }

    /**
     * The methods from here on are aliases under other interface names; each forwards unchanged,
     * so the merge rules live only in the core methods above.
     */
    @Override
    public int visitInt32(boolean minePresent, int mine, boolean otherPresent, int other) {
        return visitInt(minePresent, mine, otherPresent, other);
    }

    @Override
    public int 〇oO(boolean minePresent, int mine, boolean otherPresent, int other) {
        return visitInt(minePresent, mine, otherPresent, other);
    }

    @Override
    public <B extends u3007oO_2> B 〇o0〇o0(boolean minePresent, B mine, boolean otherPresent,
            B other) {
        return visitByteString(minePresent, mine, otherPresent, other);
    }

    @Override
    public <B extends u3007oO_2> B visitBytes(boolean minePresent, B mine, boolean otherPresent,
            B other) {
        return visitByteString(minePresent, mine, otherPresent, other);
    }

    @Override
    public <T extends MessageLite> T O8〇oO8〇88(T mine, T other) {
        return visitMessage(mine, other);
    }

    @Override
    public <L extends List<?>> L 〇O(L mine, L other) {
        return visitList(mine, other);
    }
}
