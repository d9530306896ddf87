/*
 * An IOException raised when wire input can't be parsed. Static factories build one exception per
 * kind of parse failure, and a caller may attach the partly parsed message before throwing. Each
 * factory only creates the exception, so the call site decides whether and where to throw it.
 */
package com.google.protobuf;

import java.io.IOException;

/** Thrown when the bytes being parsed are not a valid message. */
public class InvalidProtocolBufferException extends IOException {
    /**
     * Stays null unless setUnfinishedMessage stores a message; nothing here clears it again.
     */
    private MessageLite unfinishedMessage;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    /** Attaches the message as far as it was parsed before the failure. */
    public InvalidProtocolBufferException setUnfinishedMessage(MessageLite unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
        // Returning this lets a caller attach the message and throw in one expression, as in throw
        // e.setUnfinishedMessage(msg).
        return this;
    }

    /**
     * Same as setUnfinishedMessage. The message class in this document calls it under this name
     * when it wraps a parse failure.
     */
    public InvalidProtocolBufferException 〇o〇0O〇0O(MessageLite unfinishedMessage) {
        return setUnfinishedMessage(unfinishedMessage);
    }

    /**
     * Each call builds a new instance, so every failing site gets its own stack trace, captured
     * where the factory is called.
     */
    static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended"
                + " unexpectedly in the middle of a field.");
    }

    static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException("A protocol message field claimed to have a"
                + " negative length.");
    }

    static InvalidProtocolBufferException malformedVarint() {
        return new InvalidProtocolBufferException("A protocol message contained a malformed varint.");
    }

    static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("A protocol message contained an invalid tag"
                + " (zero).");
    }

    static InvalidProtocolBufferException invalidEndTag() {
        return new InvalidProtocolBufferException("A protocol message end-group tag did not match"
                + " the expected tag.");
    }

    static InvalidProtocolBufferException invalidWireType() {
        return new InvalidProtocolBufferException("A protocol message tag had an invalid wire type.");
    }

    static InvalidProtocolBufferException recursionLimitExceeded() {
        return new InvalidProtocolBufferException("A protocol message had too many levels of"
                + " nesting.");
    }
}
