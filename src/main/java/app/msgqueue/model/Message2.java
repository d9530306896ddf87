package app.msgqueue.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.encoder.MessageEncoder;

/** Represents a Message. */
public final class Message2 {
    /**
     * EMPTY has a null interval and envelope, no batches and the tag "".
     */
    public static final Message2 EMPTY = Message2.builder().build();
    public final Interval interval;
    public final List<Batch> batches;
    public final Envelope envelope;
    public final String tag;

    public Message2(
            Interval interval,
            List<Batch> batches,
            Envelope envelope,
            String tag) {
        this.interval = interval;
        // The constructor stores the list as given; only build() wraps it as unmodifiable.
        this.batches = batches;
        this.envelope = envelope;
        this.tag = tag;
    }

    /** @return builder for {@link Message2}. */
    public static Builder builder() {
        return new Builder();
    }

    public String getTag() {
        return tag;
    }

    public byte[] toBytes() {
        return MessageEncoder.encode(this);
    }

    /** Builder for {@link Message2}. */
    public static final class Builder {
        public Interval interval;
        public List<Batch> batches;
        public Envelope envelope;
        public String tag;

        public Builder() {
            // Interval and envelope default to null, not to their DEFAULT instances, so readers
            // must handle null.
            this.interval = null;
            this.batches = new ArrayList<>();
            this.envelope = null;
            // The tag defaults to "" rather than null.
            this.tag = "";
        }

        public Builder addBatch(Batch batch) {
            batches.add(batch);
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Creates {@link Message2}.
         *
         * @return A {@link Message2} built from this {@link Builder}
         */
        public Message2 build() {
            // The batches are copied before wrapping, so calling addBatch on the same builder
            // afterwards does not change this message's batches.
            Message2 m = new Message2(interval, Collections.unmodifiableList(new ArrayList<>(batches)), envelope, tag);
            return m;
        }

        /**
         * Sets envelope for {@code Message} {@code envelope} May be {@code null}
         *
         * @param envelope Sets envelope for {@code Message}
         * @return This builder.
         */
        public Builder setEnvelope(Envelope envelope) {
            this.envelope = envelope;
            return this;
        }

        /**
         * Sets interval for {@code Message}
         *
         * @param interval Sets interval for {@code Message}
         * @return This builder.
         */
        public Builder setInterval(Interval interval) {
            this.interval = interval;
            return this;
        }
    }

    public List<Batch> getBatches() {
        return batches;
    }

    public Envelope getEnvelope() {
        return envelope;
    }

    public Interval getInterval() {
        return interval;
    }
}
