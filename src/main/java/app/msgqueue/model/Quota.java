package app.msgqueue.model;

/** Represents a Quota. */
public final class Quota {
    public static final Quota DEFAULT = Quota.builder().build();
    /**
     * Both limits default to 0, which is also what DEFAULT holds; no check rejects negative
     * values.
     */
    public final long maxBytes;
    public final long maxCount;

    public Quota(long maxBytes, long maxCount) {
        this.maxBytes = maxBytes;
        this.maxCount = maxCount;
    }

    /** Builder for {@link Quota}. */
    public static Builder builder() {
        return new Builder();
    }

    public long getMaxBytes() {
        return maxBytes;
    }

    public long getMaxCount() {
        return maxCount;
    }

    /** Builder for {@link Quota}. */
    public static final class Builder {
        public long maxBytes;
        public long maxCount;

        public Builder() {
            this.maxBytes = 0;
            this.maxCount = 0;
        }

        /**
         * Sets maxCount for {@code Quota}
         *
         * @param maxCount Sets maxCount for {@code Quota}
         * @return This builder.
         */
        public Builder setMaxCount(long maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Sets maxBytes for {@code Quota}
         *
         * @param maxBytes Sets maxBytes for {@code Quota}
         * @return This builder.
         */
        public Builder setMaxBytes(long maxBytes) {
            this.maxBytes = maxBytes;
            return this;
        }

        /**
         * Creates {@link Quota}.
         *
         * @return A {@link Quota} built from this {@link Builder}
         */
        public Quota build() {
            // The setters can be called in any order; build() reads only the final values.
            Quota m = new Quota(maxBytes, maxCount);
            return m;
        }
    }
}
