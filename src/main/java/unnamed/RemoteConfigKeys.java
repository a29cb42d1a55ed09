/*
 * Table of static String, int and long values. Some come from StringDecoder.decode, and the rest
 * from getters on ConfigManager.getInstance().getConfig(). Java runs these initializers once, top
 * to bottom, when the class is first used, so every value stays fixed afterwards and later config
 * changes are not seen. Because the values come from method calls, they are not compile-time
 * constants: callers read them at run time and cannot use them as switch case labels. The nested
 * SecondaryConfigKeys initializes separately, on its own first use.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class RemoteConfigKeys {

    /**
     * Decoded once during class initialization. If any initializer here throws, the first access
     * fails with ExceptionInInitializerError, and every later access to RemoteConfigKeys fails
     * with NoClassDefFoundError.
     */
    public static final String CONFIG_LC_r = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FILE_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEST_NET_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String GPS_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String BAIDU_NEWS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A static nested class is initialized only when one of its own fields is first read. Loading
     * RemoteConfigKeys therefore does not call these two getters, and reading these two does not
     * initialize the outer class.
     */
    public static class SecondaryConfigKeys {
        /**
         * The call chain runs once per field, so the two values here come from two separate
         * getConfig() calls.
         */
        public static final String CONFIG_TWO_A = ConfigManager.getInstance().getConfig().getConfigTwoA();

        public static final int CONFIG_TWO_B = ConfigManager.getInstance().getConfig().getConfigTwoB();
    }

    /**
     * Although declared after the nested class, this field still initializes in textual order with
     * the outer class's other statics; the nested class's position does not affect when the outer
     * class's initializers run.
     */
    public static final String CONFIG_LC_s = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_LC_t = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_LC_u = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_LC_v = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_LC_w = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_LC_x = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_UC_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_UC_V = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * From here on, the values come from the config object. ConfigManager must be able to serve
     * getConfig() before the first access to this class, because initialization happens only once
     * and an exception here leaves the whole class unusable.
     */
    public static final int CONFIG_A = ConfigManager.getInstance().getConfig().getConfigA();

    public static final String CONFIG_B3 = ConfigManager.getInstance().getConfig().getConfigB3();

    public static final String CONFIG_LC_c = ConfigManager.getInstance().getConfig().getConfigLcC();

    public static final String CONFIG_LC_d = ConfigManager.getInstance().getConfig().getConfigLcD();

    public static final String CONFIG_LC_e = ConfigManager.getInstance().getConfig().getConfigLcE();

    public static final String CONFIG_LC_f = ConfigManager.getInstance().getConfig().getConfigLcF();

    public static final String CONFIG_LC_g = ConfigManager.getInstance().getConfig().getConfigLcG();

    public static final String CONFIG_LC_h = ConfigManager.getInstance().getConfig().getConfigLcH();

    public static final String CONFIG_LC_i = ConfigManager.getInstance().getConfig().getConfigLcI();

    public static final String CONFIG_LC_j = ConfigManager.getInstance().getConfig().getConfigLcJ();

    public static final String CONFIG_LC_k = ConfigManager.getInstance().getConfig().getConfigLcK();

    public static final String CONFIG_LC_l = ConfigManager.getInstance().getConfig().getConfigLcL();

    public static final String CONFIG_LC_m = ConfigManager.getInstance().getConfig().getConfigLcM();

    public static final String CONFIG_LC_n = ConfigManager.getInstance().getConfig().getConfigLcN();

    public static final String CONFIG_LC_o = ConfigManager.getInstance().getConfig().getConfigLcO();

    public static final String CONFIG_LC_p = ConfigManager.getInstance().getConfig().getConfigLcP();

    public static final String CONFIG_LC_q = ConfigManager.getInstance().getConfig().getConfigLcQ();

    public static final String CONFIG_UC_Y = ConfigManager.getInstance().getConfig().getConfigUcY();

    public static final String CONFIG_UC_Z = ConfigManager.getInstance().getConfig().getConfigUcZ();

    public static final String CONFIG_UC_A = ConfigManager.getInstance().getConfig().getConfigUcA();

    public static final String CONFIG_UC_C = ConfigManager.getInstance().getConfig().getConfigUcC();

    public static final String CONFIG_UC_D = ConfigManager.getInstance().getConfig().getConfigUcD();

    public static final String CONFIG_UC_E = ConfigManager.getInstance().getConfig().getConfigUcE();

    public static final String CONFIG_UC_F = ConfigManager.getInstance().getConfig().getConfigUcF();

    public static final String CONFIG_UC_G = ConfigManager.getInstance().getConfig().getConfigUcG();

    public static final String CONFIG_UC_H = ConfigManager.getInstance().getConfig().getConfigUcH();

    /**
     * Primitive fields store the getter's result directly, and the declared type must match or
     * widen the getter's return type. Changing a getter's type therefore means changing its field
     * here as well.
     */
    public static final long CONFIG_UC_I = ConfigManager.getInstance().getConfig().getConfigUcI();

    public static final String CONFIG_UC_J = ConfigManager.getInstance().getConfig().getConfigUcJ();

    public static final String CONFIG_UC_K = ConfigManager.getInstance().getConfig().getConfigUcK();

    public static final String CONFIG_UC_L = ConfigManager.getInstance().getConfig().getConfigUcL();

    public static final String CONFIG_UC_M = ConfigManager.getInstance().getConfig().getConfigUcM();

    public static final String CONFIG_UC_N = ConfigManager.getInstance().getConfig().getConfigUcN();

    public static final String CONFIG_UC_O = ConfigManager.getInstance().getConfig().getConfigUcO();

    public static final String CONFIG_UC_P = ConfigManager.getInstance().getConfig().getConfigUcP();

    public static final int CONFIG_UC_Q = ConfigManager.getInstance().getConfig().getConfigUcQ();

    public static final String CONFIG_UC_R = ConfigManager.getInstance().getConfig().getConfigUcR();

    public static final String CONFIG_UC_S = ConfigManager.getInstance().getConfig().getConfigUcS();

    public static final String CONFIG_UC_T = ConfigManager.getInstance().getConfig().getConfigUcT();

    public static final String CONFIG_UC_U = ConfigManager.getInstance().getConfig().getConfigUcU();

    public static final String CONFIG_UC_W = ConfigManager.getInstance().getConfig().getConfigUcW();

    public static final String CONFIG_UC_X = ConfigManager.getInstance().getConfig().getConfigUcX();

    public static final String CONFIG_UC_YY = ConfigManager.getInstance().getConfig().getConfigUcYy();

    public static final String CONFIG_UC_ZZ = ConfigManager.getInstance().getConfig().getConfigUcZz();

    /**
     * Getter names follow the field suffix in camel case, as CONFIG_LC_aa reads getConfigLcAa.
     * Keep each field and getter pair in step when adding a key.
     */
    public static final String CONFIG_LC_aa = ConfigManager.getInstance().getConfig().getConfigLcAa();

    public static final String CONFIG_LC_ab = ConfigManager.getInstance().getConfig().getConfigLcAb();

    public static final String CONFIG_LC_ac = ConfigManager.getInstance().getConfig().getConfigLcAc();

    public static final String CONFIG_LC_ad = ConfigManager.getInstance().getConfig().getConfigLcAd();

    public static final String CONFIG_LC_ae = ConfigManager.getInstance().getConfig().getConfigLcAe();

    public static final String CONFIG_LC_af = ConfigManager.getInstance().getConfig().getConfigLcAf();

    public static final String CONFIG_LC_ag = ConfigManager.getInstance().getConfig().getConfigLcAg();

    public static final String CONFIG_LC_ah = ConfigManager.getInstance().getConfig().getConfigLcAh();

    public static final String CONFIG_LC_ai = ConfigManager.getInstance().getConfig().getConfigLcAi();

    public static final String CONFIG_LC_aj = ConfigManager.getInstance().getConfig().getConfigLcAj();

    public static final String CONFIG_LC_ak = ConfigManager.getInstance().getConfig().getConfigLcAk();

    public static final String CONFIG_LC_al = ConfigManager.getInstance().getConfig().getConfigLcAl();

    public static final String CONFIG_LC_am = ConfigManager.getInstance().getConfig().getConfigLcAm();

    public static final String CONFIG_LC_an = ConfigManager.getInstance().getConfig().getConfigLcAn();

    public static final String CONFIG_LC_ao = ConfigManager.getInstance().getConfig().getConfigLcAo();

    public static final int CONFIG_LC_ap = ConfigManager.getInstance().getConfig().getConfigLcAp();

    public static final String CONFIG_LC_aq = ConfigManager.getInstance().getConfig().getConfigLcAq();

    /**
     * These values reflect whatever the config object holds when this class loads. Code that swaps
     * or changes the config afterwards still sees the values captured here.
     */
    public static final String PRODUCT_ID = ConfigManager.getInstance().getConfig().getProductId();

    public static final int BUILD_NUMBER = ConfigManager.getInstance().getConfig().getBuildNumber();

    public static final String UMENG_PUSH_SECRET = ConfigManager.getInstance().getConfig().getUmengPushSecret();

    public static final long DEFAULT_RELAUNCH_INTERVAL = ConfigManager.getInstance().getConfig().getDefaultRelaunchInterval();

    public static final String EXTERNAL_ACTIVITY_KEYWORD = ConfigManager.getInstance().getConfig().getExternalActivityKeyword();

    public static final String EXTERNAL_CHECKER_CLASS = ConfigManager.getInstance().getConfig().getExternalCheckerClass();

    /**
     * These decoded values do not touch ConfigManager. Reading any of them still initializes the
     * whole class, so every config getter above runs first.
     */
    public static final String ROOT_FOLDER_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SPLASH_DISABLED_AD_TYPES = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DISABLED_AD_CATEGORIES = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String AD_CATEGORY_FILTER = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DISABLE_SPLASH_AND_NEWS_AD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String USER_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String AD_INIT_PARAMS = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String VIDEO_FEED_AD_PLATFORM = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String NEWS_FEED_AD_PLATFORM = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String AUTO_REFRESH_VISIBLE_PERCENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String INSTALLED_DISTRIBUTION_APPS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Like its neighbours, this value is decoded at class initialization, so decode runs only once
     * and every later read returns the same String instance.
     */
    public static final String CLIPBOARD_READ_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_STORE_PRE_DOWNLOAD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_STORE_IN_APP_JUMP = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_STORE_ACTIVATE_CALLBACK = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String LISTEN_FOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String LISTEN_NETWORK_SWITCH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MIND_WORK_REQUEST_SWITCH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MONETIZE_REQUEST_SWITCH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String USER_DYNAMIC_REQUEST_SWITCH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DECISION_TREE_AD_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STAT_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The final group goes back to config getters. Their int and long results cannot be null, so
     * whatever the getter returns, including 0, is stored as is.
     */
    public static final int AD_INIT_FLAGS = ConfigManager.getInstance().getConfig().getAdInitFlags();

    public static final long AD_INIT_EXTRAS = ConfigManager.getInstance().getConfig().getAdInitExtras();

    public static final int KS_AD_VIRUS_VERSION = ConfigManager.getInstance().getConfig().getKsAdVirusVersion();

    public static final int CSJ_AD_VIRUS_VERSION = ConfigManager.getInstance().getConfig().getCsjAdVirusVersion();

    public static final int AD_VIRUS_VERSION = ConfigManager.getInstance().getConfig().getAdVirusVersion();

    public static final int MV_AD_VIRUS_VERSION = ConfigManager.getInstance().getConfig().getMvAdVirusVersion();

    /**
     * This is the last static initializer, so the class counts as initialized once it completes;
     * after that, a read of any field is a plain static field load with no further getter or
     * decode call.
     */
    public static final int SSP_AD_VIRUS_VERSION = ConfigManager.getInstance().getConfig().getSspAdVirusVersion();

}
