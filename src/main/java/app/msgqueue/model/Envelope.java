package app.msgqueue.model;

/** Represents an Envelope. */
public final class Envelope {

    /** An empty envelope. */
    public static final Envelope DEFAULT = builder().build();

    /**
     * The quota may be null; DEFAULT and the builder's starting state both hold null, not
     * Quota.DEFAULT.
     */
    public final Quota quota;

    public Envelope(Quota quota) {
        this.quota = quota;
    }

    /** Builder for {@link Envelope}. */
    public static Builder builder() {
        return new Builder();
    }

    public Quota getQuota() {
        return quota;
    }

    /** Builder for {@link Envelope}. */
    public static final class Builder {

        public Quota quota;

        public Builder() {
            this.quota = null;
        }

        /**
         * Sets quota for {@code Envelope}
         *
         * @param quota Sets quota for {@code Envelope}
         * @return This builder.
         */
        public Builder setQuota(Quota quota) {
            this.quota = quota;
            return this;
        }

        /**
         * Creates {@link Envelope}.
         *
         * @return An {@link Envelope} built from this {@link Builder}
         */
        public Envelope build() {
            Envelope m = new Envelope(quota);
            return m;
        }
    }
}
