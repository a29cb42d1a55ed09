package com.telmeno.core.adcore.ad.loader;

/** What the core holds of a slot's loaded ads (obfuscated name kept): the best cached price. */
public final class o {
    private o() {
    }

    /** The slot's best valid cached ad; null when none is cached. */
    public static a b(String slotId) {
        Double best = ValidCacheHelper.getBestEcpm(slotId);
        return best == null ? null : new a(best);
    }

    public static final class a {
        private final double ecpm;

        a(double ecpm) {
            this.ecpm = ecpm;
        }

        /** The cached ad's eCPM. */
        public double b() {
            return ecpm;
        }
    }
}
