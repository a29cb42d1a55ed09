/*
 * Holds the display settings for one info entry identified by a key, and can be created only
 * through its nested Builder. newBuilder starts from the builder's defaults. toBuilder copies an
 * existing config so a caller can change a few values and build a separate one. build copies each
 * builder field into a fresh InfoConfig by writing its private fields directly. A built config has
 * no setter except setHandler, so the listener is the only value that can change after building;
 * each accessor wraps its read or write in the same elapsed-time check.
 */
package com.telmeno.core.contentsdk.base.info;

import com.syvetor.vipgift.StringDecoder;

public final class InfoConfig {

    /**
     * Final and set once in the constructor; both Builder constructors and build carry it over
     * unchanged, so a config and every copy made through toBuilder share the same key.
     */
    private final String key;
    /**
     * Defaults to false through the builder, because the builder field has no initializer.
     */
    private boolean enabled;
    private String title;
    /**
     * Builder default is 10 entries per page unless setPageSize replaces it.
     */
    private int pageSize;
    /**
     * Milliseconds; the builder default of 10 * 1000 gives 10000 ms, which is ten seconds.
     */
    private int timeoutMillis;
    private InfoTextSize textSize;
    private boolean showDivider;
    private InfoCallback callback;
    private InfoListener handler;
    private String tag;
    /**
     * Neither Builder constructor nor build assigns this field, so isShowWhenLocked on any config
     * from build returns the Java default false.
     */
    private boolean showWhenLocked;

    /**
     * Private so instances come only from Builder.build, which fills the remaining fields directly
     * after this constructor runs.
     */
    private InfoConfig(String key) {
        this.key = key;
    }

    public InfoListener getHandler() {
        long startTime = System.currentTimeMillis();
        InfoListener handler = this.handler;
        // Elapsed-time guard; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * The only mutator on a built config; it replaces the reference here but not in a Builder made
     * earlier by toBuilder, which copied the old reference at that time.
     */
    public void setHandler(InfoListener handler) {
        long startTime = System.currentTimeMillis();
        this.handler = handler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public InfoCallback getCallback() {
        long startTime = System.currentTimeMillis();
        InfoCallback callback = this.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = this.key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public int getPageSize() {
        long startTime = System.currentTimeMillis();
        int pageSize = this.pageSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageSize;
    }

    public int getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        int timeoutMillis = this.timeoutMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeoutMillis;
    }

    public InfoTextSize getTextSize() {
        long startTime = System.currentTimeMillis();
        InfoTextSize infoTextSize = this.textSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    public boolean isShowDivider() {
        long startTime = System.currentTimeMillis();
        boolean showDivider = this.showDivider;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showDivider;
    }

    /**
     * Reads the field directly, without the timing check the other getters perform.
     */
    public boolean isShowWhenLocked() {
        return showWhenLocked;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Copies the current values into a new builder; edits to that builder leave this config
     * untouched, and build produces a separate instance. showWhenLocked is not among the copied
     * values.
     */
    public Builder toBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Starts from the Builder defaults: disabled, 10 per page, a 10000 ms timeout, REGULAR text
     * size, no divider, and null callback, handler and tag.
     */
    public static Builder newBuilder(String key) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Mutable staging object whose setters all return this so calls can be chained. Nothing is
     * validated, so a negative page size or timeout, or a null text size, passes straight through
     * to build.
     */
    public static class Builder {

        private InfoCallback callback;
        private InfoListener handler;
        private boolean enabled;
        private String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        private int pageSize = 10;
        private int timeoutMillis = 10 * 1000;
        private InfoTextSize textSize = InfoTextSize.REGULAR;
        private boolean showDivider = false;
        private final String key;
        private String tag;

        /**
         * Package-private copy constructor used by toBuilder. It overwrites every field
         * initializer with the source config's values, so a null title or textSize in the source
         * stays null here instead of falling back to a default.
         */
        Builder(InfoConfig config) {
            key = config.key;
            callback = config.callback;
            handler = config.handler;
            enabled = config.enabled;
            title = config.title;
            pageSize = config.pageSize;
            timeoutMillis = config.timeoutMillis;
            textSize = config.textSize;
            showDivider = config.showDivider;
            tag = config.tag;
        }

        /**
         * Leaves every other field at its declared initializer; these are the defaults a caller of
         * newBuilder starts from.
         */
        private Builder(String key) {
            this.key = key;
        }

        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given with no bounds; zero or negative values reach the built config
         * unchanged.
         */
        public Builder setTimeoutMillis(int timeoutMillis) {
            long startTime = System.currentTimeMillis();
            this.timeoutMillis = timeoutMillis;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Deprecated
        public Builder setLegacyPageSize(int pageSize) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces the default of 10 without a range check.
         */
        public Builder setPageSize(int pageSize) {
            long startTime = System.currentTimeMillis();
            this.pageSize = pageSize;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTextSize(InfoTextSize textSize) {
            long startTime = System.currentTimeMillis();
            this.textSize = textSize;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            long startTime = System.currentTimeMillis();
            this.showDivider = showDivider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept separate from the handler; build copies both, but only the handler can be replaced
         * later on the built config.
         */
        public Builder setCallback(InfoCallback callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHandler(InfoListener handler) {
            long startTime = System.currentTimeMillis();
            this.handler = handler;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTag(String tag) {
            long startTime = System.currentTimeMillis();
            this.tag = tag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a new InfoConfig, so one builder can produce several independent
         * configs. The callback and handler references are shared by the builder and every config
         * it builds, not copied.
         */
        public InfoConfig build() {
            long startTime = System.currentTimeMillis();
            InfoConfig config = new InfoConfig(key);
            config.callback = callback;
            config.enabled = enabled;
            config.title = title;
            config.pageSize = pageSize;
            config.timeoutMillis = timeoutMillis;
            config.textSize = textSize;
            config.showDivider = showDivider;
            config.handler = handler;
            config.tag = tag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }


}
