package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrivacyInfoProviderTest {

    private Application app;
    private PrivacyInfoProvider provider;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextProvider.getInstance().setContext(app);
        provider = new PrivacyInfoProvider();
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Test
    public void deviceIdNeedsPhoneStateAndIsTriedThreeTimes() {
        shadowOf(telephony()).setDeviceId("356938035643809");
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        for (int i = 0; i < 5; i++) {
            assertEquals("", provider.getDeviceId());
        }
        assertEquals(3, provider.deviceIdCount.get());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("", provider.getDeviceId());

        PrivacyInfoProvider fresh = new PrivacyInfoProvider();
        assertEquals("356938035643809", fresh.getDeviceId());
        assertEquals("356938035643809", fresh.getDeviceId());
        assertEquals(1, fresh.deviceIdCount.get());
    }

    @Test
    public void androidIdIsRead() {
        // Devices serve the System key from Secure; Robolectric keeps the System table apart.
        Settings.System.putString(app.getContentResolver(), "android_id", "a1b2c3d4");
        assertEquals("a1b2c3d4", provider.getAndroidId());
    }

    @Test
    public void ipAddressIsScannedOnce() {
        String ip = provider.getIpAddress();
        provider.store.setIpAddress(null);
        assertEquals("", provider.getIpAddress());
        assertEquals(1, provider.ipCount.get());
        assertNotEquals("127.0.0.1", ip);
        assertTrue(ip, ip.isEmpty() || ip.matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
    }

    private void setLastLocation(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(1000);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void locationNeedsPermissionAndIsTriedOnce() {
        setLastLocation(12.5, -3.25);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("", provider.getLocation());
        // A denied permission uses up no attempt.
        assertEquals(0, provider.locationCount.get());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("12.5*-3.25", provider.getLocation());
        assertEquals(1, provider.locationCount.get());
        // The one attempt is used: a later location is not read again.
        provider.store.setLocation(null);
        setLastLocation(1, 2);
        assertEquals("", provider.getLocation());
    }

    @Test
    public void userAgentAndOaidArriveFromTheHandlerThread() {
        provider.setContext(app);
        // Both are fetched on the handler thread; the first calls may return them or "".
        provider.getUserAgent();
        provider.getOaid();
        shadowOf(provider.handler.getLooper()).idle();
        assertEquals(WebSettings.getDefaultUserAgent(app), provider.getUserAgent());
        String oaid = provider.getOaid();
        assertFalse(oaid.isEmpty());
        assertEquals(OaidHelper.getInstance().getOaid(), oaid);
        assertEquals(OaidHelper.getInstance().getVaid(), provider.getVaid());
    }

    @Test
    public void phoneValuesBeforeApi29() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            shadowOf(telephony()).setSubscriberId("460020123456789");
            ShadowBuild.setSerial("SN12345");
            assertEquals("1", provider.getOperatorType());
            assertEquals("SN12345", provider.getSerial());
            shadowOf(telephony()).setSubscriberId("310260123456789");
            PrivacyInfoProvider other = new PrivacyInfoProvider();
            assertEquals("310-26", other.getImsi());
            // A prefix of no known operator stores "", so each call retries up to three times.
            for (int i = 0; i < 4; i++) {
                assertEquals("", other.getOperatorType());
            }
            assertEquals(3, other.operatorTypeCount.get());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("", provider.getImsi());
        assertEquals("", provider.getSerial());
    }
}
