package app.msgqueue.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Represents an Batch. */
public final class Batch {

    /** construct an empty batch. */
    public static final Batch DEFAULT = builder().build();

    /**
     * DEFAULT has the name "" and an empty, unmodifiable items list.
     */
    public final String name;
    public final List<?> items;

    public Batch(String name, List<?> items) {
        this.name = name;
        // The constructor stores the list as given; only build() wraps it.
        this.items = items;
    }

    /** Builder for {@link Batch}. */
    public static Builder builder() {
        return new Builder();
    }

    public List<?> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    /** Builder for {@link Batch}. */
    public static final class Builder {

        public String name;
        public List<?> items;

        public Builder() {
            this.name = "";
            this.items = new ArrayList<>();
        }

        /**
         * Sets name for {@code Batch}
         *
         * @param name Sets name for {@code Batch}
         * @return This builder.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Sets items for {@code Batch}
         *
         * @param items Sets items for {@code Batch}
         * @return This builder.
         */
        public Builder setItems(List<?> items) {
            // The list is kept, not copied, so later changes by the caller show through the built
            // batch. Passing null makes build() throw NullPointerException.
            this.items = items;
            return this;
        }

        /**
         * Creates {@link Batch}.
         *
         * @return A {@link Batch} built from this {@link Builder}
         */
        public Batch build() {
            // The wrapper blocks writes through the batch but still reflects changes made to the
            // original list.
            Batch m = new Batch(name, Collections.unmodifiableList(items));
            return m;
        }
    }
}
