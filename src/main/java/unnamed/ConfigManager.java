package unnamed;

/**
 * Product configuration of this build (ids, switches, keys) that RemoteConfigKeys exposes.
 * No values are written into the tree: strings are empty and numbers zero, like the hidden strings.
 */
public final class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    private final Config config = new Config();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        private String configTwoA = "";
        private int configTwoB = 0;
        private int configA = 0;
        private String configB3 = "";
        private String configLcC = "";
        private String configLcD = "";
        private String configLcE = "";
        private String configLcF = "";
        private String configLcG = "";
        private String configLcH = "";
        private String configLcI = "";
        private String configLcJ = "";
        private String configLcK = "";
        private String configLcL = "";
        private String configLcM = "";
        private String configLcN = "";
        private String configLcO = "";
        private String configLcP = "";
        private String configLcQ = "";
        private String configUcY = "";
        private String configUcZ = "";
        private String configUcA = "";
        private String configUcC = "";
        private String configUcD = "";
        private String configUcE = "";
        private String configUcF = "";
        private String configUcG = "";
        private String configUcH = "";
        private long configUcI = 0L;
        private String configUcJ = "";
        private String configUcK = "";
        private String configUcL = "";
        private String configUcM = "";
        private String configUcN = "";
        private String configUcO = "";
        private String configUcP = "";
        private int configUcQ = 0;
        private String configUcR = "";
        private String configUcS = "";
        private String configUcT = "";
        private String configUcU = "";
        private String configUcW = "";
        private String configUcX = "";
        private String configUcYy = "";
        private String configUcZz = "";
        private String configLcAa = "";
        private String configLcAb = "";
        private String configLcAc = "";
        private String configLcAd = "";
        private String configLcAe = "";
        private String configLcAf = "";
        private String configLcAg = "";
        private String configLcAh = "";
        private String configLcAi = "";
        private String configLcAj = "";
        private String configLcAk = "";
        private String configLcAl = "";
        private String configLcAm = "";
        private String configLcAn = "";
        private String configLcAo = "";
        private int configLcAp = 0;
        private String configLcAq = "";
        private String productId = "";
        private int buildNumber = 0;
        private String umengPushSecret = "";
        private long defaultRelaunchInterval = 0L;
        private String externalActivityKeyword = "";
        private String externalCheckerClass = "";
        private int adInitFlags = 0;
        private long adInitExtras = 0L;
        private int ksAdVirusVersion = 0;
        private int csjAdVirusVersion = 0;
        private int adVirusVersion = 0;
        private int mvAdVirusVersion = 0;
        private int sspAdVirusVersion = 0;

        public String getConfigTwoA() {
            return configTwoA;
        }

        public int getConfigTwoB() {
            return configTwoB;
        }

        public int getConfigA() {
            return configA;
        }

        public String getConfigB3() {
            return configB3;
        }

        public String getConfigLcC() {
            return configLcC;
        }

        public String getConfigLcD() {
            return configLcD;
        }

        public String getConfigLcE() {
            return configLcE;
        }

        public String getConfigLcF() {
            return configLcF;
        }

        public String getConfigLcG() {
            return configLcG;
        }

        public String getConfigLcH() {
            return configLcH;
        }

        public String getConfigLcI() {
            return configLcI;
        }

        public String getConfigLcJ() {
            return configLcJ;
        }

        public String getConfigLcK() {
            return configLcK;
        }

        public String getConfigLcL() {
            return configLcL;
        }

        public String getConfigLcM() {
            return configLcM;
        }

        public String getConfigLcN() {
            return configLcN;
        }

        public String getConfigLcO() {
            return configLcO;
        }

        public String getConfigLcP() {
            return configLcP;
        }

        public String getConfigLcQ() {
            return configLcQ;
        }

        public String getConfigUcY() {
            return configUcY;
        }

        public String getConfigUcZ() {
            return configUcZ;
        }

        public String getConfigUcA() {
            return configUcA;
        }

        public String getConfigUcC() {
            return configUcC;
        }

        public String getConfigUcD() {
            return configUcD;
        }

        public String getConfigUcE() {
            return configUcE;
        }

        public String getConfigUcF() {
            return configUcF;
        }

        public String getConfigUcG() {
            return configUcG;
        }

        public String getConfigUcH() {
            return configUcH;
        }

        public long getConfigUcI() {
            return configUcI;
        }

        public String getConfigUcJ() {
            return configUcJ;
        }

        public String getConfigUcK() {
            return configUcK;
        }

        public String getConfigUcL() {
            return configUcL;
        }

        public String getConfigUcM() {
            return configUcM;
        }

        public String getConfigUcN() {
            return configUcN;
        }

        public String getConfigUcO() {
            return configUcO;
        }

        public String getConfigUcP() {
            return configUcP;
        }

        public int getConfigUcQ() {
            return configUcQ;
        }

        public String getConfigUcR() {
            return configUcR;
        }

        public String getConfigUcS() {
            return configUcS;
        }

        public String getConfigUcT() {
            return configUcT;
        }

        public String getConfigUcU() {
            return configUcU;
        }

        public String getConfigUcW() {
            return configUcW;
        }

        public String getConfigUcX() {
            return configUcX;
        }

        public String getConfigUcYy() {
            return configUcYy;
        }

        public String getConfigUcZz() {
            return configUcZz;
        }

        public String getConfigLcAa() {
            return configLcAa;
        }

        public String getConfigLcAb() {
            return configLcAb;
        }

        public String getConfigLcAc() {
            return configLcAc;
        }

        public String getConfigLcAd() {
            return configLcAd;
        }

        public String getConfigLcAe() {
            return configLcAe;
        }

        public String getConfigLcAf() {
            return configLcAf;
        }

        public String getConfigLcAg() {
            return configLcAg;
        }

        public String getConfigLcAh() {
            return configLcAh;
        }

        public String getConfigLcAi() {
            return configLcAi;
        }

        public String getConfigLcAj() {
            return configLcAj;
        }

        public String getConfigLcAk() {
            return configLcAk;
        }

        public String getConfigLcAl() {
            return configLcAl;
        }

        public String getConfigLcAm() {
            return configLcAm;
        }

        public String getConfigLcAn() {
            return configLcAn;
        }

        public String getConfigLcAo() {
            return configLcAo;
        }

        public int getConfigLcAp() {
            return configLcAp;
        }

        public String getConfigLcAq() {
            return configLcAq;
        }

        public String getProductId() {
            return productId;
        }

        public int getBuildNumber() {
            return buildNumber;
        }

        public String getUmengPushSecret() {
            return umengPushSecret;
        }

        public long getDefaultRelaunchInterval() {
            return defaultRelaunchInterval;
        }

        public String getExternalActivityKeyword() {
            return externalActivityKeyword;
        }

        public String getExternalCheckerClass() {
            return externalCheckerClass;
        }

        public int getAdInitFlags() {
            return adInitFlags;
        }

        public long getAdInitExtras() {
            return adInitExtras;
        }

        public int getKsAdVirusVersion() {
            return ksAdVirusVersion;
        }

        public int getCsjAdVirusVersion() {
            return csjAdVirusVersion;
        }

        public int getAdVirusVersion() {
            return adVirusVersion;
        }

        public int getMvAdVirusVersion() {
            return mvAdVirusVersion;
        }

        public int getSspAdVirusVersion() {
            return sspAdVirusVersion;
        }
    }
}
