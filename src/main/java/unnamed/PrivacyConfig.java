/*
 * Holds no state: each answer is a method that returns a constant. Overriding that method in a
 * subclass is the only way to change an answer.
 */
package unnamed;

/**
 * The privacy answers a caller gives through PrivacyConfigManager.initConfig. Each method has a
 * default: every item enabled, no app version, no item-four value, not primary. A caller
 * overrides only the answers it wants to change.
 */
public class PrivacyConfig {

    /**
     * The default is null, so readers of the config get no version unless a subclass supplies one.
     */
    public AppVersion getAppVersion() {
        return null;
    }

    public String getItemFourValue() {
        return null;
    }

    public boolean isPrimary() {
        return false;
    }

    public boolean isItemsOneTwoEnabled() {
        return true;
    }

    public boolean isItemThreeEnabled() {
        return true;
    }

    public boolean isItemFourEnabled() {
        return true;
    }

    public boolean isItemFiveEnabled() {
        return true;
    }

    public boolean isItemSixEnabled() {
        return true;
    }

    public boolean isItemSevenEnabled() {
        return true;
    }
}
