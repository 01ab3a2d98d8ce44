/*
 * Holds the two layout resources that a StatelessSection inflates, built through the fluent
 * Builder. A missing header is recorded as a null headerResourceId rather than as a sentinel id.
 */
package com.torrozo.app.widget.SectionedRecyclerViewAdapter;

/**
 * Layouts of one section: its item rows and, optionally, its header.
 */
public final class SectionParameters {

    final int itemResourceId;
    /**
     * Boxed so that null can mean no header. StatelessSection.hasHeader tests exactly that, and a
     * header adds one row to the section.
     */
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Left at 0 if itemResourceId is never called.
         */
        private int itemResourceId;
        private Integer headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
