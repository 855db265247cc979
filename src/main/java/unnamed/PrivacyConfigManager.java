/*
 * Decides, item by item, whether privacy-related values may be read from PrivacyInfoProvider. The
 * single instance from getInstance holds two twelve-bit masks, loaded by initConfig and written by
 * saveConfig. Where an item's bit in ignoreConfigFlags is set, its stored bit in userConfigFlags
 * decides; otherwise defaultConfig decides, consulting the customConfig given to initConfig. Each
 * getter applies this rule to one item and returns the provider value or a fallback, and
 * computeFlags folds the same decisions into one mask.
 */
package unnamed;

/**
 * 隐私配置管理类
 */
public class PrivacyConfigManager {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile PrivacyConfigManager instance;

    /**
     * 优先读取customConfig，为空或出错时使用默认实现
     */
    public PrivacyConfig defaultConfig = new PrivacyConfig() {
        @Override
        public AppVersion getAppVersion() {
            try {
                // customConfig is read on each call rather than captured, so a config given to
                // initConfig after this object is built takes effect.
                return customConfig != null ? customConfig.getAppVersion() : super.getAppVersion();
            } catch (Exception e) {
                return super.getAppVersion();
            }
        }

        @Override
        public String getItemFourValue() {
            try {
                return customConfig != null ? customConfig.getItemFourValue() : super.getItemFourValue();
            } catch (Exception e) {
                return super.getItemFourValue();
            }
        }

        @Override
        public boolean isPrimary() {
            try {
                // This answer becomes the 1 or 0 returned by getPrimaryFlag.
                return customConfig != null ? customConfig.isPrimary() : super.isPrimary();
            } catch (Exception e) {
                return super.isPrimary();
            }
        }

        @Override
        public boolean isItemThreeEnabled() {
            try {
                return customConfig != null ? customConfig.isItemThreeEnabled() : super.isItemThreeEnabled();
            } catch (Exception e) {
                return super.isItemThreeEnabled();
            }
        }

        @Override
        public boolean isItemsOneTwoEnabled() {
            try {
                // This one answer governs both bit 1 and bit 2, in computeFlags and in
                // getPrivacyTextOne and getPrivacyTextTwo.
                return customConfig != null ? customConfig.isItemsOneTwoEnabled() : super.isItemsOneTwoEnabled();
            } catch (Exception e) {
                return super.isItemsOneTwoEnabled();
            }
        }

        @Override
        public boolean isItemFiveEnabled() {
            try {
                return customConfig != null ? customConfig.isItemFiveEnabled() : super.isItemFiveEnabled();
            } catch (Exception e) {
                return super.isItemFiveEnabled();
            }
        }

        @Override
        public boolean isItemSevenEnabled() {
            try {
                return customConfig != null ? customConfig.isItemSevenEnabled() : super.isItemSevenEnabled();
            } catch (Exception e) {
                return super.isItemSevenEnabled();
            }
        }

        @Override
        public boolean isItemSixEnabled() {
            try {
                return customConfig != null ? customConfig.isItemSixEnabled() : super.isItemSixEnabled();
            } catch (Exception e) {
                return super.isItemSixEnabled();
            }
        }

        @Override
        public boolean isItemFourEnabled() {
            try {
                return customConfig != null ? customConfig.isItemFourEnabled() : super.isItemFourEnabled();
            } catch (Exception e) {
                return super.isItemFourEnabled();
            }
        }
    };
    /**
     * 通过initConfig设置的配置
     */
    public PrivacyConfig customConfig;

    /**
     * The default 0xfff sets the low twelve bits, one per item, with item n at 1 << (n - 1).
     * Getters consult bit n only where ignoreConfigFlags has bit n set, and computeFlags starts
     * from this value.
     */
    public volatile int userConfigFlags = 0xfff;

    //第n位为1时，第n项使用userConfigFlags中保存的值
    public volatile int ignoreConfigFlags = 0X000;

    //为true时getPrivacyTextNine才返回内容
    public volatile boolean ignoreUserConfig = false;

    /**
     * The lock is taken only while instance is still null, and the second check inside it stops
     * two racing threads from both constructing an instance.
     */
    public static PrivacyConfigManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyConfigManager.class) {
                if (instance == null) {
                    instance = new PrivacyConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces customConfig and reloads both masks from SharedPrefs, defaulting to every item
     * stored as on and none ignored. The keys match the ones saveConfig writes, so values saved
     * there are read back here.
     */
    public void initConfig(PrivacyConfig config) {
        customConfig = config;
        // Hands the application context to PrivacyInfoProvider, whose getters supply the actual
        // values returned below.
        PrivacyInfoProvider.getInstance().setContext(AppContextProvider.getInstance().getContext());
        userConfigFlags = SharedPrefs.getInstance().getInt("userPrivacyConfigItem", 0xfff);
        ignoreConfigFlags = SharedPrefs.getInstance().getInt("isIgnoreUserPrivacyConfig", 0x000);
    }

    /**
     * Starts from userConfigFlags and overrides every item whose ignore bit is clear, leaving
     * ignored items at their stored bit. For example, stored 0xfff, no ignore bits and only item
     * three disabled gives 0xffb.
     */
    public int computeFlags() {
        int flags = userConfigFlags;
        if (!isBitSet(ignoreConfigFlags, 1)) {
            if (defaultConfig.isItemsOneTwoEnabled()) {
                flags |= (1 << 0);
            } else {
                // Each clearing mask is only twelve bits wide, so besides the item's own bit it
                // also drops any bit above the twelfth from the result.
                flags &= 0xffe;
            }
        }

        if (!isBitSet(ignoreConfigFlags, 2)) {
            if (defaultConfig.isItemsOneTwoEnabled()) {
                flags |= (1 << 1);
            } else {
                flags &= 0xffd;
            }
        }

        if (!isBitSet(ignoreConfigFlags, 3)) {
            if (defaultConfig.isItemThreeEnabled()) {
                flags |= (1 << 2);
            } else {
                flags &= 0xffb;
            }
        }

        if (!isBitSet(ignoreConfigFlags, 4)) {
            if (defaultConfig.isItemFourEnabled()) {
                flags |= (1 << 3);
            } else {
                flags &= 0xff7;
            }
        }

        if (!isBitSet(ignoreConfigFlags, 5)) {
            if (defaultConfig.isItemFiveEnabled()) {
                flags |= (1 << 4);
            } else {
                flags &= 0xfef;
            }
        }

        if (!isBitSet(ignoreConfigFlags, 6)) {
            if (defaultConfig.isItemSixEnabled()) {
                flags |= (1 << 5);
            } else {
                flags &= 0xfdf;
            }
        }

        if (!isBitSet(ignoreConfigFlags, 7)) {
            if (defaultConfig.isItemSevenEnabled()) {
                flags |= (1 << 6);
            } else {
                flags &= 0xfbf;
            }
        }

        // Items eight to twelve have no config check here: while their ignore bit is clear, their
        // bit is always set.
        if (!isBitSet(ignoreConfigFlags, 8)) {
            flags |= (1 << 7);
        }

        if (!isBitSet(ignoreConfigFlags, 9)) {
            flags |= (1 << 8);
        }

        if (!isBitSet(ignoreConfigFlags, 10)) {
            flags |= (1 << 9);
        }

        if (!isBitSet(ignoreConfigFlags, 11)) {
            flags |= (1 << 10);
        }

        if (!isBitSet(ignoreConfigFlags, 12)) {
            flags |= (1 << 11);
        }
        return flags;
    }

    /**
     * Only getPrivacyTextNine reads ignoreUserConfig.
     */
    public void setIgnoreUserConfig(boolean ignoreUserConfig) {
        this.ignoreUserConfig = ignoreUserConfig;
    }

    /**
     * Updates both masks in memory and persists them under the keys initConfig reads; neither
     * argument is checked or limited to twelve bits.
     */
    public void saveConfig(int newUserConfigFlags, int newIgnoreConfigFlags) {
        userConfigFlags = newUserConfigFlags;
        ignoreConfigFlags = newIgnoreConfigFlags;
        SharedPrefs.getInstance().putInt("userPrivacyConfigItem", newUserConfigFlags);
        SharedPrefs.getInstance().putInt("isIgnoreUserPrivacyConfig", newIgnoreConfigFlags);
    }

    /**
     * Positions count from 1, so isBitSet(0x004, 3) is true because (4 >> 2) & 1 is 1.
     */
    public final boolean isBitSet(int value, int bit) {
        return getBit(value, bit) != 0;
    }

    // 取第bit位（从1开始）的值
    public final int getBit(int value, int bit) {
        return (value >> (bit - 1)) & 0x01;
    }

    /**
     * Falls back to 0 when the item is ignored and its stored bit is clear; getCodeTen returns the
     * same provider value under bit 10 but falls back to -1.
     */
    public int getCodeEight() {
        if (!isBitSet(ignoreConfigFlags, 8)) {
            return PrivacyInfoProvider.getInstance().getNetworkType();
        } else {
            if (isBitSet(userConfigFlags, 8)) {
                return PrivacyInfoProvider.getInstance().getNetworkType();
            } else {
                return 0;
            }
        }
    }

    /**
     * When config disables item four, the result is defaultConfig's getItemFourValue, or "" if
     * that is null, instead of the provider's getDeviceId.
     */
    public String getPrivacyTextFour() {
        if (!isBitSet(ignoreConfigFlags, 4)) {
            if (defaultConfig.isItemFourEnabled()) {
                return PrivacyInfoProvider.getInstance().getDeviceId();
            } else {
                if (defaultConfig.getItemFourValue() != null) {
                    return defaultConfig.getItemFourValue();
                } else {
                    return "";
                }
            }
        } else {
            return isBitSet(userConfigFlags, 4) ? PrivacyInfoProvider.getInstance().getDeviceId() : "";
        }
    }

    /**
     * When config disables item five, the result is the two parts of getAppVersion joined by "*"
     * instead of the provider's location, or "" when the version is null.
     */
    public String getPrivacyTextFive() {
        if (!isBitSet(ignoreConfigFlags, 5)) {
            if (defaultConfig.isItemFiveEnabled()) {
                return PrivacyInfoProvider.getInstance().getLocation();
            } else {
                AppVersion appVersion = defaultConfig.getAppVersion();
                if (appVersion != null) {
                    return appVersion.getFirstPart() + "*" + appVersion.getSecondPart();
                } else {
                    return "";
                }
            }
        } else {
            return isBitSet(userConfigFlags, 5) ? PrivacyInfoProvider.getInstance().getLocation() : "";
        }
    }

    public int getPrimaryFlag(){
        return defaultConfig.isPrimary() ? 1 : 0;
    }

    /**
     * Items ten, eleven and twelve have no config check: unless the item is ignored with a clear
     * stored bit, the provider value is returned.
     */
    public String getPrivacyTextTen() {
        if (!isBitSet(ignoreConfigFlags, 10)) {
            return PrivacyInfoProvider.getInstance().getOperatorType();
        } else {
            return isBitSet(userConfigFlags, 10) ? PrivacyInfoProvider.getInstance().getOperatorType() : "";
        }
    }

    public String getPrivacyTextTwelve() {
        if (!isBitSet(ignoreConfigFlags, 12)) {
            return PrivacyInfoProvider.getInstance().getUserAgent();
        } else {
            return isBitSet(userConfigFlags, 12) ? PrivacyInfoProvider.getInstance().getUserAgent() : "";
        }
    }

    public String getPrivacyTextEleven() {
        if (!isBitSet(ignoreConfigFlags, 11)) {
            return PrivacyInfoProvider.getInstance().getIpAddress();
        } else {
            return isBitSet(userConfigFlags, 11) ? PrivacyInfoProvider.getInstance().getIpAddress() : "";
        }
    }

    /**
     * On top of the usual bit rule, setIgnoreUserConfig(true) must have been called, because the
     * flag starts false.
     */
    public String getPrivacyTextNine() {
        if (ignoreUserConfig) {
            if (!isBitSet(ignoreConfigFlags, 9)) {
                return PrivacyInfoProvider.getInstance().getAndroidId();
            } else {
                return isBitSet(userConfigFlags, 9) ? PrivacyInfoProvider.getInstance().getAndroidId() : "";
            }
        } else {
            return "";
        }
    }

    /**
     * Uses bit 7 and isItemSevenEnabled just as getPrivacyTextSeven does, so both values are
     * allowed or refused by the same rule.
     */
    public String getSevenTextAlt() {
        if (!isBitSet(ignoreConfigFlags, 7)) {
            if (defaultConfig.isItemSevenEnabled()) {
                return PrivacyInfoProvider.getInstance().getVaid();
            } else {
                return "";
            }
        } else {
            return isBitSet(userConfigFlags, 7) ? PrivacyInfoProvider.getInstance().getVaid() : "";
        }
    }

    public String getPrivacyTextSeven() {
        if (!isBitSet(ignoreConfigFlags, 7)) {
            if (defaultConfig.isItemSevenEnabled()) {
                return PrivacyInfoProvider.getInstance().getOaid();
            } else {
                return "";
            }
        } else {
            return isBitSet(userConfigFlags, 7) ? PrivacyInfoProvider.getInstance().getOaid() : "";
        }
    }

    public String getPrivacyTextTwo() {
        if (!isBitSet(ignoreConfigFlags, 2)) {
            if (defaultConfig.isItemsOneTwoEnabled()) {
                return PrivacyInfoProvider.getInstance().getSerial();
            } else {
                return "";
            }
        } else {
            return isBitSet(userConfigFlags, 2) ? PrivacyInfoProvider.getInstance().getSerial() : "";
        }
    }

    /**
     * Like getPrivacyTextTwo, this reads isItemsOneTwoEnabled, so config cannot enable item one
     * without item two unless ignore bits are used.
     */
    public String getPrivacyTextOne() {
        if (!isBitSet(ignoreConfigFlags, 1)) {
            if (defaultConfig.isItemsOneTwoEnabled()) {
                return PrivacyInfoProvider.getInstance().getImsi();
            } else {
                return "";
            }
        } else {
            return isBitSet(userConfigFlags, 1) ? PrivacyInfoProvider.getInstance().getImsi() : "";
        }
    }

    public int getCodeTen() {
        if (!isBitSet(ignoreConfigFlags, 10)) {
            return PrivacyInfoProvider.getInstance().getNetworkType();
        } else {
            if (isBitSet(userConfigFlags, 10)) {
                return PrivacyInfoProvider.getInstance().getNetworkType();
            } else {
                return -1;
            }
        }
    }

    /**
     * Unlike the string getters, this returns the decision itself rather than a value read from
     * the provider.
     */
    public boolean isEnabledSix() {
        if (!isBitSet(ignoreConfigFlags, 6)) {
            return defaultConfig.isItemSixEnabled();
        } else {
            return isBitSet(userConfigFlags, 6);
        }
    }

    public boolean isEnabledThree() {
        if (!isBitSet(ignoreConfigFlags, 3)) {
            return defaultConfig.isItemThreeEnabled();
        } else {
            return isBitSet(userConfigFlags, 3);
        }
    }

    public void onConfigUpdate(int newUserConfigFlags, int newIgnoreConfigFlags) {

    }

    public void onConfigReset(int newUserConfigFlags, int newIgnoreConfigFlags) {

    }

}
