/*
 * Defines a message holding an integer page index and a repeated list of Page entries, where each
 * Page carries an optional Detail, a status, a number and a prefix, encoded in the protocol
 * buffers wire format. Each message class keeps a static default instance built in a static
 * initializer. Its builders start from that instance and change a working copy through static
 * helpers that call the instance setters. Serialization writes only fields that differ from their
 * defaults, in field-number order, and the size method caches its total in an inherited field.
 * Parsing runs in the lifecycle dispatch method, and each class lazily creates one shared parser
 * under its class lock.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The fields are public and are read directly by the writer, the size method and the dispatch
 * code. The setters add no checks beyond the null check in addPages.
 */
public final class PageList extends
        O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Starts pages from the list returned by the base type's static Oo(). Writes must first pass
     * ensurePagesMutable, which swaps in a new list when its check fails.
     */
    public PageList() {
        pages = O0u3007ou3007.u3007u3007_2.Oo();
    }

    /**
     * Only touched in the VISIT case, where the other message's bits are OR-ed in; nothing in this
     * class sets bits on its own.
     */
    public int bitField0;
    /**
     * Field 1. Zero is the default, so a zero index is neither written nor counted in the size.
     */
    public int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public final void setPageIndex(int value) {

        pageIndex = value;
    }

    public O0u3007ou3007.u300700oOOo_2.u3007Ooo_2 pages;

    /**
     * Returns the live list, not a copy, so callers see later additions; Builder.getPagesList
     * wraps the same list read-only.
     */
    public List<Page> getPagesList() {
        return pages;
    }

    public int getPagesCount() {
        return pages.size();
    }

    /**
     * When 〇8OOO() reports false, pages is replaced by the list from o〇0〇8o〇. As a result, add
     * only runs on a list that passed the check.
     */
    public final void ensurePagesMutable() {
        if (!pages.〇8OOO()) {
            pages = O0u3007ou3007.u3007u3007_2.o〇0〇8o〇(pages);
        }
    }

    public final void addPages(
            Page value) {
        // getClass() throws NullPointerException for a null value before the list is touched, so
        // pages never holds null.
        value.getClass();
        ensurePagesMutable();
        pages.add(value);
    }

    /**
     * Writes field 1 only when pageIndex is non-zero, then each page in list order as field 2. A
     * zero index with an empty list writes nothing.
     */
    @Override
    public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {

        if (pageIndex != 0) {
            output.O8(1, pageIndex);
        }
        for (int i = 0; i < pages.size(); i++) {
            output.〇80o(2, (Page) pages.get(i));
        }
    }

    /**
     * OO〇8 is the inherited size cache, where -1 means not yet computed. Once a total is stored,
     * later calls return it as is, even if fields changed in between.
     */
    @Override
    public int O8〇oO8〇88() {
        int size = OO〇8;
        if (size != -1) return size;

        // Sums the same fields the writer emits under the same non-default conditions, so the size
        // matches the bytes written.
        size = 0;
        if (pageIndex != 0) {
            size += CodedOutputStream
                    .〇O8O00oo〇(1, pageIndex);
        }
        for (int i = 0; i < pages.size(); i++) {
            size += CodedOutputStream
                    .Oo(2, (Page) pages.get(i));
        }
        OO〇8 = size;
        return size;
    }


    public static PageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The cast to Builder matches what the NEW_BUILDER case returns.
        return (Builder) DEFAULT_INSTANCE.〇o0〇o0();
    }

    /**
     * Shared instance with a zero index. The builders and the parser created in GET_PARSER both
     * start from it.
     */
    public static final PageList DEFAULT_INSTANCE;

    static {
        PageList defaultInstance = new PageList();
        DEFAULT_INSTANCE = defaultInstance;
        
        // o8o0() runs on the default instance right after assignment, before other code can reach
        // DEFAULT_INSTANCE.
        defaultInstance.o8o0();
    }

    // Handles the lifecycle operations requested by the message runtime.
    @SuppressWarnings("unchecked")
    @Override
    public final Object O〇80Oo0O(
            O0u3007ou3007.u3007u3007_2.u3007O_2 method,
            Object arg0, Object arg1) {
        // One case per runtime request; any other method value falls through to
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageList();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the pages list receives this call, because pageIndex is a primitive.
                pages.〇O8O00oo〇();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor =
                        (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                PageList other = (PageList) arg1;
                // Passes a non-zero flag for each side, so a stored value of 0 counts as unset.
                pageIndex = visitor.〇oO(pageIndex != 0, pageIndex,
                        other.pageIndex != 0, other.pageIndex);
                pages = visitor.〇O(pages, other.pages);
                // Bits are combined only when the visitor is that particular static instance; any
                // other visitor leaves bitField0 unchanged.
                if (visitor == O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean userExtensions = false;
                while (!userExtensions) {
                    try {

                        // tag 0 marks the end of the input
                        int tag = input.〇O8O00oo〇();
                        if (tag == 0) {
                            userExtensions = true;
                        } else if (tag == 8) {
                            // Tag 8 is field 1 with wire type 0, that is (1 << 3) | 0, the varint
                            // page index. A later occurrence overwrites an earlier one.
                            pageIndex = input.〇oO00O();
                        } else if (tag == 18) {
                            // Tag 18 is field 2 with wire type 2, that is (2 << 3) | 2. Each
                            // occurrence appends one Page after the same list swap as
                            // ensurePagesMutable.
                            if (!pages.〇8OOO()) {
                                pages = O0u3007ou3007.u3007u3007_2.o〇0〇8o〇(pages);
                            }
                            pages.add(
                                    input.oo0〇OO〇O8(
                                            Page.getParser(), extensionRegistry));
                        } else {
                            // Unknown tags go to OoO08o. If it returns false, the loop stops as it
                            // does for tag 0, and fields read so far stay set.
                            if (!input.OoO08o(tag)) {
                                userExtensions = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked after 〇o〇0O〇0O attaches this partly
                        // filled message. Other I/O errors are first wrapped in
                        // InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(e.〇o〇0O〇0O(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).〇o〇0O〇0O(this));
                    }
                }
                // The parsed fields were written into this instance; the returned value is the
                // default instance, not the parsed message.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read without the lock and then
                // again under the class lock. Concurrent first calls therefore build one parser,
                // and every caller returns the stored one.
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PageList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new O0u3007ou3007.u3007u3007_2.u3007O8_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Keeps a working message in the inherited field 〇00oOOo. Each setter calls 〇8〇0() first and
     * then changes that message through the outer static helpers.
     */
    public static final class Builder extends
            O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements
            com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        public List<Page> getPagesList() {
            // The read-only view reflects later addPages calls on this builder but rejects changes
            // made through the view.
            return Collections.unmodifiableList(
                    ((PageList) this.〇00oOOo).getPagesList());
        }

        public Builder setPageIndex(int value) {
            〇8〇0();
            applyPageIndex((PageList) this.〇00oOOo, value);
            return this;
        }

        public Builder addPages(Page value) {
            〇8〇0();
            addPagesTo((PageList) this.〇00oOOo, value);
            return this;
        }

    }

    /**
     * Static bridges that let Builder reach the instance setters; they add no checks of their own.
     */
    public static void applyPageIndex(PageList instance, int value) {
        instance.setPageIndex(value);
    }
    public static void addPagesTo(PageList instance, Page value) {
        instance.addPages(value);
    }

    /**
     * Filled lazily by GET_PARSER. It is volatile so that a parser stored under the lock is
     * visible to threads reading outside it.
     */
    public static volatile com.google.protobuf.Parser PARSER;

    /**
     * Detail is a nested message and number is a plain int. Status and prefix are stored as raw
     * ints, so enum numbers with no constant are kept.
     */
    public static final class Page extends
            O0u3007ou3007.u3007u3007_2 implements
            com.google.protobuf.MessageLiteOrBuilder {
        public Page() {

        }

        public Detail detail;

        public Detail getDetail() {
            // An unset field yields Detail's default instead of null; use hasDetail to tell the
            // two apart.
            return detail == null ? Detail.getDefaultInstance() : detail;
        }

        public final void setDetail(Detail value) {
            value.getClass();
            detail = value;
        }

        public boolean hasDetail() {
            return detail != null;
        }

        public int status;

        /**
         * A number with no matching Status2 constant yields UNRECOGNIZED, while the raw int stays
         * in status and is still serialized.
         */
        public Status2 getStatus() {
            Status2 result =
                    Status2.forNumber(status);
            return result == null ? Status2.UNRECOGNIZED : result;
        }

        public final void setStatus(Status2 value) {
            // getClass() throws NullPointerException for null before getNumber() is read.
            value.getClass();
            status = value.getNumber();

        }

        public int number;

        public int getNumber() {
            return number;
        }

        public final void setNumber(int value) {

            number = value;
        }

        public int prefix;

        public Prefix getPrefix() {
            Prefix result =
                    Prefix.forNumber(prefix);
            return result == null ? Prefix.UNRECOGNIZED : result;
        }

        /**
         * Private, but reachable through applyPrefix and therefore through PageBuilder.setPrefix.
         */
        private void setPrefix(Prefix value) {
            value.getClass();
            prefix = value.getNumber();

        }

        /**
         * Writes detail as field 1 only when present. Status, number and prefix follow in field
         * order, each skipped when it equals UNKNOWN_STATUS's number, zero, or UNKNOWN_PREFIX's
         * number respectively.
         */
        @Override
        public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            if (detail != null) {
                output.〇80o(1, getDetail());
            }
            if (status != Status2.UNKNOWN_STATUS.getNumber()) {
                output.〇o08o(2, status);
            }
            if (number != 0) {
                output.O8(3, number);
            }
            if (prefix != Prefix.UNKNOWN_PREFIX.getNumber()) {
                output.〇o08o(4, prefix);
            }
        }

        @Override
        public int O8〇oO8〇88() {
            // Uses the same -1 sentinel cache as the outer size method; the first computed total
            // is stored in OO〇8.
            int size = OO〇8;
            if (size != -1) return size;

            size = 0;
            if (detail != null) {
                size += CodedOutputStream
                        .Oo(1, getDetail());
            }
            if (status != Status2.UNKNOWN_STATUS.getNumber()) {
                size += CodedOutputStream
                        .〇〇(2, status);
            }
            if (number != 0) {
                size += CodedOutputStream
                        .〇O8O00oo〇(3, number);
            }
            if (prefix != Prefix.UNKNOWN_PREFIX.getNumber()) {
                size += CodedOutputStream
                        .〇〇(4, prefix);
            }
            OO〇8 = size;
            return size;
        }


        public static com.google.protobuf.Parser getParser() {
            // PageList's stream parsing passes this parser for each field-2 entry.
            return DEFAULT_INSTANCE.O〇〇〇o();
        }

        public static Page getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PageBuilder newBuilder() {
            return (PageBuilder) DEFAULT_INSTANCE.〇o0〇o0();
        }

        public static final Page DEFAULT_INSTANCE;

        static {
            Page defaultInstance = new Page();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.o8o0();
        }

        // Handles the lifecycle operations requested by the message runtime.
        @SuppressWarnings("unchecked")
        @Override
        public final Object O〇80Oo0O(
                O0u3007ou3007.u3007u3007_2.u3007O_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Page();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new PageBuilder();
                case VISIT: {
                    O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor =
                            (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                    Page other = (Page) arg1;
                    // detail goes through the visitor's message method with both references,
                    // either of which may be null. The scalars use a non-zero test as presence.
                    detail = (Detail)
                            visitor.O8〇oO8〇88(detail, other.detail);
                    status = visitor.〇oO(status != 0, status,
                            other.status != 0, other.status);
                    number = visitor.〇oO(number != 0, number,
                            other.number != 0, other.number);
                    prefix = visitor.〇oO(prefix != 0, prefix,
                            other.prefix != 0, other.prefix);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean userExtensions = false;
                    while (!userExtensions) {
                        try {

                            // tag 0 marks the end of the input
                            int tag = input.〇O8O00oo〇();
                            if (tag == 0) {
                                userExtensions = true;
                            } else if (tag == 10) {
                                // Tag 10 is (1 << 3) | 2, a length-delimited Detail. If detail was
                                // already set, a builder made from it receives the newly parsed
                                // Detail through o8o0, and the built result becomes detail.
                                // Otherwise the parsed value is kept as read.
                                Detail.Builder subBuilder = null;
                                if (detail != null) {
                                    subBuilder = (Detail.Builder) detail.〇o0〇o0();
                                }
                                detail = (Detail) input.oo0〇OO〇O8(
                                        Detail.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.o8o0(detail);
                                    detail = (Detail) subBuilder.O〇o8ooOo〇();
                                }

                            } else if (tag == 16) {
                                // Tag 16 is (2 << 3) | 0. The varint is stored without checking it
                                // against Status2, so unknown numbers survive a round trip.
                                status = input.〇00oOOo();
                            } else if (tag == 24) {
                                // Tag 24 is (3 << 3) | 0, the plain int number.
                                number = input.〇oO00O();
                            } else if (tag == 32) {
                                // Tag 32 is (4 << 3) | 0. The prefix is stored raw, like status.
                                prefix = input.〇00oOOo();
                            } else {
                                if (!input.OoO08o(tag)) {
                                    userExtensions = true;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.〇o〇0O〇0O(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).〇o〇0O〇0O(this));

                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same lazy creation as PageList's parser but locked on Page.class, so the two
                    // classes hold separate locks and separate parsers.
                    com.google.protobuf.Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Page.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new O0u3007ou3007.u3007u3007_2.u3007O8_2(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Each setter calls 〇8〇0() before changing the working Page in 〇00oOOo and returns this
         * for chaining. A null enum or Detail fails inside the Page setters.
         */
        public static final class PageBuilder extends
                O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements
                com.google.protobuf.MessageLiteOrBuilder {
            public PageBuilder() {
                super(DEFAULT_INSTANCE);
            }


            public PageBuilder setNumber(int value) {
                〇8〇0();
                applyNumber((Page) this.〇00oOOo, value);
                return this;
            }

            public PageBuilder setPrefix(Prefix value) {
                〇8〇0();
                applyPrefix((Page) this.〇00oOOo, value);
                return this;
            }

            public PageBuilder setStatus(Status2 value) {
                〇8〇0();
                applyStatus((Page) this.〇00oOOo, value);
                return this;
            }

            public PageBuilder setDetail(Detail value) {
                〇8〇0();
                applyDetail((Page) this.〇00oOOo, value);
                return this;
            }

        }

        /**
         * Static bridges from PageBuilder to Page's setters, including the private setPrefix.
         */
        public static void applyDetail(Page instance, Detail value) {
            instance.setDetail(value);
        }
        public static void applyStatus(Page instance, Status2 value) {
            instance.setStatus(value);
        }
        public static void applyNumber(Page instance, int value) {
            instance.setNumber(value);
        }
        public static void applyPrefix(Page instance, Prefix value) {
            instance.setPrefix(value);
        }

        /**
         * Page's own parser slot, filled by its GET_PARSER case and separate from PageList.PARSER.
         */
        public static volatile com.google.protobuf.Parser PARSER;
    }


}
