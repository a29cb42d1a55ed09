/*
 * Holds a content source (an ApiParams) and an on/off flag, and instances can only be made through
 * the nested Builder. A caller gets a builder from builder(), calls setSource and setEnabled in
 * any order and as often as needed, then calls build(), which copies the builder's current values
 * into a new object. After build the object only exposes getters, and nothing in the class assigns
 * its fields again.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;

public final class ContentConfig2 {
    /**
     * Returns the ApiParams reference the builder held at build time, or null if setSource was
     * never called.
     */
    public ApiParams getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiParams sourceR = this.source;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323778L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceR;
    }

    private ApiParams source;

    /**
     * False unless the builder was given true, because a boolean field starts false.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabledR = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323778L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabledR;
    }

    private boolean enabled;

    /**
     * Private so that Builder.build, which sets both fields directly, is the only place instances
     * come from.
     */
    private ContentConfig2() {
    }

    /**
     * Mutable holder of the values for a config; its private constructor leaves builder() as the
     * only way to get one.
     */
    public static class Builder {
        private ApiParams source;
        private boolean enabled;

        private Builder() {
        }

        /**
         * Stores the value and returns this so calls can be chained; a second call to the same
         * setter overwrites the first value.
         */
        public Builder setSource(ApiParams source) {
            long currentTimeMillis = System.currentTimeMillis();
            this.source = source;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1692001323778L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1692001323778L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Makes a fresh config on each call, so the builder can be changed and built again without
         * touching configs already built; the ApiParams object is shared by reference, not copied.
         */
        public ContentConfig2 build() {
            long currentTimeMillis = System.currentTimeMillis();
            ContentConfig2 config = new ContentConfig2();
            config.source = this.source;
            config.enabled = this.enabled;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1692001323778L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * Each call returns a new, empty builder; nothing is cached between calls.
     */
    public static Builder builder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001323778L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
}
