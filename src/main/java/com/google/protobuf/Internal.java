/*
 * Holds the list class behind repeated message fields: a copy of a list, kept in an ArrayList,
 * that can be frozen. ProtobufList gathers every interface the messages refer to it by.
 * ProtobufArrayList implements them, and a mutable flag is checked by every change.
 */
package com.google.protobuf;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The list type behind repeated fields, under every name the messages use for it. */
public final class Internal {
    private Internal() {
    }

    /** A list that can be frozen: once makeImmutable has run, every change throws. */
    public interface ProtobufList<E> extends List<E>, app.base.Internal.ProtobufList<E>,
            proto.Internal.ProtoList<E>, O0u3007ou3007.u300700oOOo_2.u3007Ooo_2<E> {
    }

    static final class ProtobufArrayList<E> extends AbstractList<E> implements ProtobufList<E> {
        private final ArrayList<E> list;
        private boolean isMutable;

        ProtobufArrayList(List<? extends E> from, boolean isMutable) {
            // The source is copied, so a mutable copy made from a frozen list can change without
            // affecting the original.
            this.list = new ArrayList<>(from);
            this.isMutable = isMutable;
        }

        @Override
        public E get(int index) {
            return list.get(index);
        }

        @Override
        public int size() {
            return list.size();
        }

        @Override
        public E set(int index, E element) {
            ensureIsMutable();
            return list.set(index, element);
        }

        @Override
        public void add(int index, E element) {
            ensureIsMutable();
            list.add(index, element);
            // modCount is raised so iterators from AbstractList notice structural changes made
            // while they iterate.
            modCount++;
        }

        @Override
        public E remove(int index) {
            ensureIsMutable();
            modCount++;
            return list.remove(index);
        }

        /**
         * AbstractList builds add(E), addAll and clear on set, add(index) and remove, so this one
         * check covers those changes too.
         */
        private void ensureIsMutable() {
            if (!isMutable) {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public boolean isModifiable() {
            return isMutable;
        }

        @Override
        public void makeImmutable() {
            // This is one-way: nothing sets isMutable back to true, so a frozen list stays frozen.
            isMutable = false;
        }

        @Override
        public boolean 〇8OOO() {
            // The short names forward to isModifiable and makeImmutable for the alias interfaces.
            return isModifiable();
        }

        @Override
        public void 〇O8O00oo〇() {
            makeImmutable();
        }
    }
}
