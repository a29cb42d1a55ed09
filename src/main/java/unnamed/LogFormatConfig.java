/*
 * Format settings built through Builder. The defaults are thread info on, two stack frames, offset
 * 0 and an empty tag. build copies the builder's current values, so calling setters afterwards
 * does not change a config already built. The fields are package-private and final, and
 * ConsoleLogAdapter reads them directly.
 */
package unnamed;

/**
 * Format of the app's console log lines: tag, thread info, how many stack lines and from where.
 */
public final class LogFormatConfig {
    final boolean showThreadInfo;
    final int methodCount;
    final int methodOffset;
    final String tag;

    private LogFormatConfig(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean showThreadInfo = true;
        /**
         * Two frames are printed after the message unless the count is changed. A count of 0 or
         * less prints none.
         */
        private int methodCount = 2;
        /**
         * Offset 0 starts at the top of the captured trace, which is ConsoleLogAdapter.log itself.
         */
        private int methodOffset;
        private String tag = "";

        public Builder setShowThreadInfo(boolean show) {
            showThreadInfo = show;
            return this;
        }

        public Builder setMethodCount(int count) {
            methodCount = count;
            return this;
        }

        public Builder setMethodOffset(int offset) {
            methodOffset = offset;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogFormatConfig build() {
            return new LogFormatConfig(this);
        }
    }
}
