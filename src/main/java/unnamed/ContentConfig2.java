/*
 * Holds a fixed set of display and playback settings for one content entry: a title, a cover, a
 * target, a loader callback, a source, five on/off flags, a fullscreen flag and an integer
 * duration. A caller starts with builder(title), chains Builder setters in any order, and finishes
 * with build(). build() copies every builder field into a new instance through the private
 * constructor. The outer class offers only getters, so nothing reassigns a built config's fields
 * after build() returns, while the builder itself can still be edited and built again.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class ContentConfig2 {

    /**
     * Left empty because build() assigns every field right after construction. A field added to
     * this class without a matching line in build() keeps its Java default (null, false or 0).
     */
    private ContentConfig2() {
    }

    /**
     * Loader handed over by Builder.setCallback. It stays null when the builder never received
     * one, so callers of getCallback must handle null.
     */
    private ContentLoader callback;
    /**
     * Returns the stored reference itself, so the caller shares the same loader object that was
     * given to the builder.
     */
    public ContentLoader getCallback() {
        long startTime = System.currentTimeMillis();
        ContentLoader value = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    /**
     * Source passed to Builder.setSource, or null if that setter was never called. Nothing here
     * checks it against the target or the cover.
     */
    private ContentSource source;
    public ContentSource getSource() {
        long startTime = System.currentTimeMillis();
        ContentSource value = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Fixed when builder(title) is called and never taken from a setter. No check rejects null or
     * empty text, so getTitle can return either.
     */
    private String title;

    /**
     * Cover and target default to null in the builder and are copied as references in build(), so
     * several configs built from one builder can share the same cover object.
     */
    private FragmentAttachable cover;
    private ContentTarget target;
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public FragmentAttachable getCover() {
        long startTime = System.currentTimeMillis();
        FragmentAttachable value = cover;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public ContentTarget getTarget() {
        long startTime = System.currentTimeMillis();
        ContentTarget value = target;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * These five flags come from the builder, where each defaults to true. A config built without
     * touching them reports true from isAutoPlay, isMuted, isShowHeader, isLoop and isSkippable.
     */
    private boolean autoPlay;
    private boolean muted;
    private boolean showHeader;
    private boolean loop;
    private boolean skippable;

    /**
     * Plain int with no unit or range enforced here. It is 0 unless setDuration was called, and
     * negative values are stored unchanged.
     */
    private int duration;
    /**
     * Unlike the five flags above, this one defaults to false in the builder.
     */
    private boolean fullscreen;
    /**
     * Each is-getter returns its flag exactly as it stood at build() time. For example, a default
     * builder followed by setMuted(false) yields isMuted() false and isShowHeader() true.
     */
    public boolean isShowHeader() {
        long startTime = System.currentTimeMillis();
        boolean value = showHeader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isAutoPlay() {
        long startTime = System.currentTimeMillis();
        boolean value = autoPlay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isMuted() {
        long startTime = System.currentTimeMillis();
        boolean value = muted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isFullscreen() {
        long startTime = System.currentTimeMillis();
        boolean value = fullscreen;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isLoop() {
        long startTime = System.currentTimeMillis();
        boolean value = loop;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isSkippable() {
        long startTime = System.currentTimeMillis();
        boolean value = skippable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw value from setDuration, or 0 when it was never set. Callers decide how to
     * treat 0 or negative values.
     */
    public int getDuration() {
        long startTime = System.currentTimeMillis();
        int value = duration;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The only public way to obtain a builder. The title is bound here and stays the same for
     * every config that builder produces, whatever other setters are called later.
     */
    public static Builder builder(String title) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Mutable collector of settings. Each setter overwrites the previous value and returns this,
     * so the last call for a field wins: setLoop(false) followed by setLoop(true) leaves loop
     * true.
     */
    public static class Builder {
        private final String title;
        private FragmentAttachable cover;
        private ContentTarget target;

        /**
         * Defaults used when a setter is skipped: autoPlay, muted, showHeader, loop and skippable
         * start true, fullscreen starts false, duration starts at 0, and every object field starts
         * null.
         */
        private boolean autoPlay = true;
        private boolean muted = true;
        private boolean showHeader = true;
        private boolean loop = true;

        private boolean skippable = true;
        private int duration;
        private boolean fullscreen = false;
        /**
         * Private, so builders come only from ContentConfig2.builder(title). The final title
         * cannot be replaced afterwards.
         */
        private Builder(String title) {
            this.title = title;
        }

        private ContentLoader callback;
        /**
         * Stores the loader for build(). Passing null clears one that was set earlier.
         */
        public Builder setCallback(ContentLoader callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        private ContentSource source;
        /**
         * Like setCallback, keeps the reference as given and returns the same builder for
         * chaining.
         */
        public Builder setSource(ContentSource source) {
            long startTime = System.currentTimeMillis();
            this.source = source;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        public Builder setCover(FragmentAttachable cover) {
            long startTime = System.currentTimeMillis();
            this.cover = cover;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTarget(ContentTarget target) {
            long startTime = System.currentTimeMillis();
            this.target = target;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            long startTime = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMuted(boolean muted) {
            long startTime = System.currentTimeMillis();
            this.muted = muted;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setShowHeader(boolean showHeader) {
            long startTime = System.currentTimeMillis();
            this.showHeader = showHeader;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoop(boolean loop) {
            long startTime = System.currentTimeMillis();
            this.loop = loop;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSkippable(boolean skippable) {
            long startTime = System.currentTimeMillis();
            this.skippable = skippable;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts any int, including 0 and negatives, without validation or conversion.
         */
        public Builder setDuration(int duration) {
            long startTime = System.currentTimeMillis();
            this.duration = duration;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFullscreen(boolean fullscreen) {
            long startTime = System.currentTimeMillis();
            this.fullscreen = fullscreen;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new config on each call and copies all twelve fields into it. Calling build()
         * twice therefore gives two independent objects, and later setter calls do not alter
         * configs already returned. Object fields are copied as references, not cloned.
         */
        public ContentConfig2 build() {
            long startTime = System.currentTimeMillis();
            ContentConfig2 config = new ContentConfig2();
            config.cover = cover;
            config.target = target;
            config.autoPlay = autoPlay;
            config.muted = muted;
            config.showHeader = showHeader;

            config.loop = loop;
            config.skippable = skippable;
            config.duration = duration;
            config.fullscreen = fullscreen;
            config.title = title;
            config.callback = callback;
            config.source = source;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

    }
}
