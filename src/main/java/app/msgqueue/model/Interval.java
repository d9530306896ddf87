package app.msgqueue.model;

/** Represents an Interval. */
public final class Interval {

    /** An empty interval. */
    public static final Interval DEFAULT = builder().build();

    /**
     * No check that startMs <= endMs; both values are stored as given.
     */
    public final long startMs;
    public final long endMs;

    public Interval(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /** Builder for {@link Interval}. */
    public static Builder builder() {
        // Each builder starts from zero for both fields, the same values as DEFAULT.
        return new Builder();
    }

    public long getEndMs() {
        return endMs;
    }

    public long getStartMs() {
        return startMs;
    }

    /** Builder for {@link Interval}. */
    public static final class Builder {

        public long startMs;
        public long endMs;

        public Builder() {
            this.startMs = 0;
            this.endMs = 0;
        }

        /**
         * Sets startMs for {@code Interval}
         *
         * @param startMs Sets startMs for {@code Interval}
         * @return This builder.
         */
        public Builder setStartMs(long startMs) {
            this.startMs = startMs;
            return this;
        }

        /**
         * Sets endMs for {@code Interval}
         *
         * @param endMs Sets endMs for {@code Interval}
         * @return This builder.
         */
        public Builder setEndMs(long endMs) {
            this.endMs = endMs;
            return this;
        }

        /**
         * Creates {@link Interval}.
         *
         * @return An {@link Interval} built from this {@link Builder}
         */
        public Interval build() {
            // Every call returns a new instance, so one builder can produce several intervals.
            Interval m = new Interval(startMs, endMs);
            return m;
        }
    }
}
