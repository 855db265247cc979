package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConfigManagerTest {

    private PrivacyConfigManager manager;
    private SensitiveInfoStore store;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.getInstance().setContext(app);
        manager = new PrivacyConfigManager();
        manager.initConfig(null);
        store = PrivacyInfoProvider.getInstance().store;
        store.setDeviceId("dev-4");
    }

    /** Every default answer false, item four's value and the version as given. */
    private static PrivacyConfig allOff(String itemFour, AppVersion version) {
        return new PrivacyConfig() {
            @Override public AppVersion getAppVersion() { return version; }
            @Override public String getItemFourValue() { return itemFour; }
            @Override public boolean isItemsOneTwoEnabled() { return false; }
            @Override public boolean isItemThreeEnabled() { return false; }
            @Override public boolean isItemFourEnabled() { return false; }
            @Override public boolean isItemFiveEnabled() { return false; }
            @Override public boolean isItemSixEnabled() { return false; }
            @Override public boolean isItemSevenEnabled() { return false; }
        };
    }

    @Test
    public void savedMasksSurviveIntoTheNextInit() {
        manager.saveConfig(0x123, 0x456);
        PrivacyConfigManager next = new PrivacyConfigManager();
        next.initConfig(null);
        assertEquals(0x123, next.userConfigFlags);
        assertEquals(0x456, next.ignoreConfigFlags);
    }

    @Test
    public void computeFlags() {
        assertEquals(0xFFF, manager.computeFlags());
        manager.initConfig(allOff(null, null));
        manager.saveConfig(0x000, 0x004);
        assertEquals(0xF80, manager.computeFlags());
    }

    @Test
    public void throwingCustomConfigFallsBackToDefaults() {
        manager.initConfig(new PrivacyConfig() {
            @Override public boolean isItemFourEnabled() { throw new IllegalStateException(); }
            @Override public boolean isItemsOneTwoEnabled() { throw new IllegalStateException(); }
            @Override public boolean isPrimary() { throw new IllegalStateException(); }
        });
        manager.saveConfig(0, 0);
        assertEquals(0xFFF, manager.computeFlags());
        assertEquals("dev-4", manager.getPrivacyTextFour());
        assertEquals(0, manager.getPrimaryFlag());
    }

    @Test
    public void disabledItemsFourAndFiveGiveTheConfiguredValues() {
        manager.initConfig(allOff("custom", new AppVersion(3, 7)));
        assertEquals("custom", manager.getPrivacyTextFour());
        assertEquals("3*7", manager.getPrivacyTextFive());
        manager.initConfig(allOff(null, null));
        assertEquals("", manager.getPrivacyTextFour());
        assertEquals("", manager.getPrivacyTextFive());
    }

    @Test
    public void overriddenItemsFollowTheirUserBits() {
        manager.initConfig(allOff(null, null));
        manager.saveConfig(0x008, 0x008);
        assertEquals("dev-4", manager.getPrivacyTextFour());
        manager.saveConfig(0x000, 0x008);
        assertEquals("", manager.getPrivacyTextFour());

        manager.saveConfig(0x000, 0x080 | 0x200);
        assertEquals(0, manager.getCodeEight());
        assertEquals(-1, manager.getCodeTen());
    }

    @Test
    public void itemNineOnlyWhenUserConfigIsIgnored() {
        store.setAndroidId("aid-9");
        assertEquals("", manager.getPrivacyTextNine());
        manager.setIgnoreUserConfig(true);
        assertEquals("aid-9", manager.getPrivacyTextNine());
    }

    @Test
    public void eachTextComesFromItsProviderValue() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        store.setImsi("310-26");
        store.setSerial("SN1");
        store.setLocation("1.5*2.5");
        store.setOaid("oaid-7");
        store.setVaid("vaid-7");
        store.setOperatorType("2");
        store.setIpAddress("ip-11");
        store.setUserAgent("ua-12");
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertEquals("310-26", manager.getPrivacyTextOne());
            assertEquals("SN1", manager.getPrivacyTextTwo());
            assertEquals("dev-4", manager.getPrivacyTextFour());
            assertEquals("1.5*2.5", manager.getPrivacyTextFive());
            assertEquals("oaid-7", manager.getPrivacyTextSeven());
            assertEquals("vaid-7", manager.getSevenTextAlt());
            assertEquals("2", manager.getPrivacyTextTen());
            assertEquals("ip-11", manager.getPrivacyTextEleven());
            assertEquals("ua-12", manager.getPrivacyTextTwelve());
            assertEquals(TelephonyManager.NETWORK_TYPE_LTE, manager.getCodeEight());
            assertEquals(TelephonyManager.NETWORK_TYPE_LTE, manager.getCodeTen());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
