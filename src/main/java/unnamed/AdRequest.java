/*
 * Read-only request holding a slot id, an optional config and extra string, a callback reference
 * and a customized flag, filled in through the nested Builder. builder(slotId) fixes the slot id,
 * setConfig and setExtra add the optional parts, and build() copies the Builder's values into a
 * new AdRequest. Calling setExtra at all, even with null, changes customized from its default true
 * to false.
 */
package unnamed;

public  final class AdRequest {

    private AdConfig2 config;
    private String slotId;
    private String extra;
    private AdCallback callback;
    private boolean customized;

    /**
     * Private, so requests come only from Builder.build(), which sets the fields directly on the
     * new instance.
     */
    private AdRequest(){

    }

    /**
     * Null when the Builder never received a config.
     */
    public AdConfig2 getConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig2 result = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return result;
    }

    public AdCallback getCallback() {
        long startTime = System.currentTimeMillis();
        AdCallback result = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return result;
    }

    /**
     * Null unless setExtra was called with a value.
     */
    public String getExtra() {
        long startTime = System.currentTimeMillis();
        String result = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return result;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String result = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return result;
    }

    /**
     * True unless setExtra was called on the Builder that made this request.
     */
    public boolean isCustomized() {
        long startTime = System.currentTimeMillis();
        boolean result = customized;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return result;
    }

    /**
     * The slot id is fixed at this point. The Builder has no setter for it, so every request built
     * from it shares this id.
     */
    public static Builder builder(String slotId) {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder(slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return result;
    }

    public static class Builder {
        /**
         * Starts true. Only setExtra sets it to false, and nothing sets it back to true.
         */
        private boolean customized = true;

        private final String slotId;
        private AdConfig2 config;
        private String extra;

        private Builder(String slotId) {
            this.slotId = slotId;
        }

        /**
         * Returns this for chaining. Calling it again replaces the earlier config.
         */
        public Builder setConfig(AdConfig2 config) {
            long startTime = System.currentTimeMillis();
            this.config = config;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323795L) {
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
            }
            return this;
        }

        /**
         * Any call lowers customized, whatever the argument. For example,
         * builder(id).setExtra(null).build() gives customized false even though extra is null.
         */
        public Builder setExtra(String extra) {
            long startTime = System.currentTimeMillis();
            this.extra = extra;
            this.customized = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323795L) {
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
            }
            return this;
        }

        /**
         * Values are copied when build() runs, so later Builder calls do not change a request
         * already built. Each call returns a new AdRequest.
         */
        public AdRequest build() {
            long startTime = System.currentTimeMillis();
            AdRequest request = new AdRequest();
            request.config = config;
            request.slotId = slotId;
            request.extra = extra;
            request.customized = customized;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323795L) {
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
            }
            return request;
        }
    }
}
