/*
 * Holds eight string request parameters that are set only through the nested ParamsBuilder and
 * read back through getters. The constructor is private, so callers start with newBuilder(), chain
 * setters, and call build(). That copies the builder's fields into a new ApiParams, which has no
 * setters of its own. No getter returns its raw field: each one passes the stored value, after two
 * decoded strings, to a lookup on the PlatformKeyStore singleton and returns that call's result.
 * Every method also measures its own elapsed milliseconds and prints the figure only when it is
 * above a fixed bound.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;

public final class ApiParams {
    /**
     * Raw values copied in by ParamsBuilder.build(); unset fields stay null and are passed on to
     * PlatformKeyStore as they are.
     */
    private String token;
    private String secret;
    private String channel;
    private String version;
    private String deviceId;
    private String userId;
    private String timestamp;
    private String nonce;

    public String getNonce() {
        long time = System.currentTimeMillis();
        // The nonce goes to getAppKey as the third argument, after two decoded strings. Token and
        // channel use the same lookup, while secret, version and timestamp use getAppSecureKey.
        String result = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),nonce);;
        // time now holds the elapsed milliseconds of the lookup. It is printed only when it is
        // above the fixed bound below, and the result is returned either way.
        time = System.currentTimeMillis() - time;
        if (time > 1692001323777L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getToken() {
        long time = System.currentTimeMillis();
        // Same getAppKey lookup as getNonce, with the token as the third argument.
        String result = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),token);;
        time = System.currentTimeMillis() - time;
        if (time > 1692001323777L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getSecret() {
        long time = System.currentTimeMillis();
        // The secret goes to getAppSecureKey rather than getAppKey, so it takes a different
        // key-store method from token, channel and nonce.
        String result = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),secret);
        time = System.currentTimeMillis() - time;
        if (time > 1692001323777L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getChannel() {
        long time = System.currentTimeMillis();
        // The channel goes through getAppKey, like token and nonce.
        String result = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),channel);;
        time = System.currentTimeMillis() - time;
        if (time > 1692001323777L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getVersion() {
        long time = System.currentTimeMillis();
        // The version goes through getAppSecureKey, like secret and timestamp.
        String result = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),version);
        time = System.currentTimeMillis() - time;
        if (time > 1692001323777L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getDeviceId() {
        long time = System.currentTimeMillis();
        // The device id is the only field routed through getAppPartner.
        String result = PlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),deviceId);
        time = System.currentTimeMillis() - time;
        if (time > 1692001323777L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getUserId() {
        long time = System.currentTimeMillis();
        // The user id is the only field routed through getAppId.
        String result = PlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),userId);
        time = System.currentTimeMillis() - time;
        if (time > 1692001323777L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTimestamp() {
        long time = System.currentTimeMillis();
        // The timestamp goes through getAppSecureKey, the same lookup as secret and version.
        String result = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),timestamp);;
        time = System.currentTimeMillis() - time;
        if (time > 1692001323777L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The only public way to obtain a builder, because both ApiParams and ParamsBuilder have
     * private constructors.
     */
    public static ParamsBuilder newBuilder() {
        long time = System.currentTimeMillis();
        ParamsBuilder result = new ParamsBuilder();
        time = System.currentTimeMillis() - time;
        if (time > 1692001323777L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so an instance can be built only inside this class, that is, by
     * ParamsBuilder.build().
     */
    private ApiParams() {
    }

    /**
     * Mutable collector for the eight values. Each setter stores its argument as given, null or
     * empty included, and returns this so that calls can be chained, as in
     * newBuilder().setToken(t).setNonce(n).build().
     */
    public static class ParamsBuilder {
        private String token;
        private String secret;
        private String channel;
        private String version;
        private String deviceId;
        private String userId;
        private String timestamp;
        private String nonce;

        /**
         * Private, so builders come only from ApiParams.newBuilder().
         */
        private ParamsBuilder() {
        }

        public ParamsBuilder setToken(String token) {
            long time = System.currentTimeMillis();
            // No validation happens here; a later call to the same setter replaces the earlier
            // value.
            this.token = token;
            time = System.currentTimeMillis() - time;
            if (time > 1692001323776L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ParamsBuilder setSecret(String secret) {
            long time = System.currentTimeMillis();
            this.secret = secret;
            time = System.currentTimeMillis() - time;
            if (time > 1692001323776L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ParamsBuilder setChannel(String channel) {
            long time = System.currentTimeMillis();
            this.channel = channel;
            time = System.currentTimeMillis() - time;
            if (time > 1692001323777L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ParamsBuilder setVersion(String version) {
            long time = System.currentTimeMillis();
            this.version = version;
            time = System.currentTimeMillis() - time;
            if (time > 1692001323777L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ParamsBuilder setDeviceId(String deviceId) {
            long time = System.currentTimeMillis();
            this.deviceId = deviceId;
            time = System.currentTimeMillis() - time;
            if (time > 1692001323777L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ParamsBuilder setUserId(String userId) {
            long time = System.currentTimeMillis();
            this.userId = userId;
            time = System.currentTimeMillis() - time;
            if (time > 1692001323777L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ParamsBuilder setTimestamp(String timestamp) {
            long time = System.currentTimeMillis();
            this.timestamp = timestamp;
            time = System.currentTimeMillis() - time;
            if (time > 1692001323777L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ParamsBuilder setNonce(String nonce) {
            long time = System.currentTimeMillis();
            this.nonce = nonce;
            time = System.currentTimeMillis() - time;
            if (time > 1692001323777L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies all eight fields into a fresh ApiParams. Setter calls made on this builder
         * afterwards do not change an instance already built, and calling build twice yields two
         * separate instances holding the same values.
         */
        public ApiParams build() {
            long time = System.currentTimeMillis();
            ApiParams params = new ApiParams();
            params.token = this.token;
            params.secret = this.secret;
            params.channel = this.channel;
            params.version = this.version;
            params.deviceId = this.deviceId;
            params.userId = this.userId;
            params.timestamp = this.timestamp;
            params.nonce = this.nonce;
            time = System.currentTimeMillis() - time;
            if (time > 1692001323777L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;

        }
    }

}
