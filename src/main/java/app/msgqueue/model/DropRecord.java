package app.msgqueue.model;

import app.enums.CodedEnum;

/** Represents a Drop note. */
public final class DropRecord {

    /** DropReason */
    public enum DropReason implements CodedEnum {
        /**
         * Codes are explicit rather than ordinals, so reordering the constants keeps the codes;
         * changing a number changes the code getCode reports.
         */
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);
        public final int code;

        private DropReason(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * DEFAULT has messageId 0 and REASON_UNKNOWN.
     */
    public static final DropRecord DEFAULT = DropRecord.builder().build();

    public final long messageId;

    public final DropReason reason;

    /**
     * No check on either value; a null reason can get in through here or through setReason.
     */
    public DropRecord(long messageId, DropReason reason) {
        this.messageId = messageId;
        this.reason = reason;
    }

    /** Builder for {@link DropRecord}. */
    public static Builder builder() {
        return new Builder();
    }

    public long getMessageId() {
        return messageId;
    }

    public DropReason getReason() {
        return reason;
    }

    /** Builder for {@link DropRecord}. */
    public static final class Builder {

        public long messageId;

        public DropReason reason;

        public Builder() {
            this.messageId = 0;
            // Unset records report REASON_UNKNOWN, code 0, rather than null.
            this.reason = DropReason.REASON_UNKNOWN;
        }

        /**
         * Sets reason for {@code DropRecord}
         *
         * @param reason Sets reason for {@code DropRecord}
         * @return This builder.
         */
        public Builder setReason(DropReason reason) {
            this.reason = reason;
            return this;
        }

        /**
         * Sets messageId for {@code DropRecord}
         *
         * @param messageId Sets messageId for {@code DropRecord}
         * @return This builder.
         */
        public Builder setMessageId(long messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Creates {@link DropRecord}.
         *
         * @return A {@link DropRecord} built from this {@link Builder}
         */
        public DropRecord build() {
            DropRecord d = new DropRecord(messageId, reason);
            return d;
        }
    }
}
