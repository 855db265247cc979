/*
 * Collects device and network identifiers on demand and caches them in a shared SensitiveInfoStore
 * through one process-wide instance. Each public getter returns the cached value when it is
 * non-empty and otherwise triggers a fetch, either inline or by posting a message to a background
 * handler thread. Each fetch is guarded by its own attempt counter and lock object, so a value is
 * looked up at most a fixed number of times for the life of the process. Many getters return "" on
 * Android Q and later, or when a value is still unavailable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.RequiresApi;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用于设置各参数的值
 */
public class PrivacyInfoProvider {

    /**
     * Attempt counters, one per identifier, that are never reset: once a counter reaches its cap
     * (1 for IP and location, 3 for the others), the matching fetch becomes a no-op even if the
     * stored value is still empty.
     */
    public final AtomicInteger deviceIdCount;
    public final AtomicInteger ipCount;
    public final AtomicInteger androidIdCount;
    public final AtomicInteger locationCount;
    public final AtomicInteger oaidCount;
    public final AtomicInteger userAgentCount;
    public final AtomicInteger serialCount;
    public final AtomicInteger imsiCount;
    public final AtomicInteger operatorTypeCount;

    /**
     * Zero-length arrays used only as monitors, so fetches of different identifiers never block
     * each other.
     */
    public final byte[] deviceIdLock;
    public final byte[] ipLock;
    public final byte[] androidIdLock;
    public final byte[] locationLock;
    public final byte[] oaidLock;
    public final byte[] userAgentLock;
    public final byte[] serialLock;
    public final byte[] imsiLock;
    public final byte[] operatorTypeLock;

    /**
     * Looper of the "AdSensitive" thread; only user agent and OAID lookups are routed through it
     * by the getters.
     */
    public Handler handler;
    public SensitiveInfoStore store;
    public Context context;

    public static PrivacyInfoProvider getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * Holder idiom: INSTANCE is built during class initialization on first access, which the JVM
     * performs once and under its own lock.
     */
    public static class InstanceHolder {
        public static final PrivacyInfoProvider INSTANCE = new PrivacyInfoProvider();

        public static PrivacyInfoProvider getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public PrivacyInfoProvider() {
        this.deviceIdCount = new AtomicInteger(0);
        this.ipCount = new AtomicInteger(0);
        this.androidIdCount = new AtomicInteger(0);
        this.locationCount = new AtomicInteger(0);
        this.oaidCount = new AtomicInteger(0);
        this.userAgentCount = new AtomicInteger(0);
        this.serialCount = new AtomicInteger(0);
        this.imsiCount = new AtomicInteger(0);
        this.operatorTypeCount = new AtomicInteger(0);
        this.deviceIdLock = new byte[0];
        this.ipLock = new byte[0];
        this.androidIdLock = new byte[0];
        this.locationLock = new byte[0];
        this.oaidLock = new byte[0];
        this.userAgentLock = new byte[0];
        this.serialLock = new byte[0];
        this.imsiLock = new byte[0];
        this.operatorTypeLock = new byte[0];
        this.store = new SensitiveInfoStore();
        // May be null here; fetches that need a context then do nothing until setContext supplies
        // one.
        this.context = AppContextProvider.getInstance().getContext();
        try {
            HandlerThread handlerThread = new HandlerThread("AdSensitive");
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
                @Override
                @RequiresApi(api = android.os.Build.VERSION_CODES.M)
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        default:
                            break;
                        // request user agent
                        case 7:
                            fetchUserAgent();
                            break;
                        // request OAID
                        case 3:
                            fetchOaid();
                            break;
                        // request everything
                        case 1:
                            fetchSerial();
                            fetchDeviceId();
                            fetchIpAddress();
                            fetchOperatorType();
                            fetchImsi();
                            fetchLocation();
                            fetchAndroidId();
                            fetchOaid();
                            fetchUserAgent();
                            break;
                    }
                    // Returning false lets the Handler's own handleMessage run after this callback
                    // as well.
                    return false;
                }
            });
        } catch (Exception e) {
        }
    }



    /**
     * Reads the counter without locking as a cheap early exit, then re-checks with incrementAndGet
     * inside the lock, so concurrent callers cannot exceed three attempts; for example, with two
     * threads at count 2, only the one that reaches 3 fetches.
     */
    public final void fetchDeviceId() {
        if (this.deviceIdCount.get() < 3 && this.context != null) {
            synchronized (this.deviceIdLock) {
                if (this.deviceIdCount.incrementAndGet() <= 3) {
                    this.store.setDeviceId(DeviceIdHelper.getDeviceId(this.context));
                }
            }
        }
    }

    /**
     * A non-empty cached value is written back unchanged; an empty one triggers a synchronous
     * fetch, and any result still empty is returned as "".
     */
    public String getDeviceId() {
        String deviceId = this.store.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            fetchDeviceId();
        } else {
            this.store.setDeviceId(deviceId);
        }
        return TextUtils.isEmpty(this.store.getDeviceId()) ? "" : this.store.getDeviceId();
    }

    public String getIpAddress() {
        if (TextUtils.isEmpty(this.store.getIpAddress())) {
            fetchIpAddress();
        }
        return TextUtils.isEmpty(this.store.getIpAddress()) ? "" : this.store.getIpAddress();
    }

    /**
     * Never fetches; the value is filled only as a side effect of fetchOaid or getOaid.
     */
    public String getVaid() {
        return TextUtils.isEmpty(this.store.getVaid()) ? "" : this.store.getVaid();
    }

    public final void fetchLocation() {
        Context localContext;
        // Only one location attempt is ever made.
        if (this.locationCount.get() < 1 && (localContext = this.context) != null && localContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_DENIED) {
            synchronized (this.locationLock) {
                if (this.locationCount.incrementAndGet() <= 1) {
                    // The request is made first, then the helper's current location is read at
                    // once; whatever it holds at that moment is stored.
                    LocationHelper.getInstance().requestLocation(this.context);
                    this.store.setLocation(LocationHelper.getInstance().getLocation());
                }
            }
        }
    }

    public String getLocation() {
        if (TextUtils.isEmpty(this.store.getLocation())) {
            fetchLocation();
        }
        return TextUtils.isEmpty(this.store.getLocation()) ? "" : this.store.getLocation();
    }

    public final void fetchAndroidId() {
        if (this.context != null && this.androidIdCount.get() < 3) {
            synchronized (this.androidIdLock) {
                if (this.androidIdCount.incrementAndGet() <= 3) {
                    // Read through Settings.System with the "android_id" key.
                    this.store.setAndroidId(Settings.System.getString(this.context.getContentResolver(), "android_id"));
                }
            }
        }
    }

    public String getAndroidId() {
        String androidId = this.store.getAndroidId();
        if (TextUtils.isEmpty(androidId)) {
            fetchAndroidId();
        } else {
            this.store.setAndroidId(androidId);
        }
        return TextUtils.isEmpty(this.store.getAndroidId()) ? "" : this.store.getAndroidId();
    }

    public final void fetchUserAgent() {
        if (this.userAgentCount.get() < 3 && this.context != null) {
            synchronized (this.userAgentLock) {
                if (this.userAgentCount.incrementAndGet() <= 3) {
                    this.store.setUserAgent(WebSettings.getDefaultUserAgent(this.context));
                }
            }
        }
    }

    public String getUserAgent() {
        String userAgent = this.store.getUserAgent();
        if (TextUtils.isEmpty(userAgent)) {
            // Message 7 runs fetchUserAgent on the handler thread, so its result may arrive after
            // this call has returned, in which case this call returns "".
            this.handler.sendEmptyMessage(7);
        } else {
            this.store.setUserAgent(userAgent);
        }
        return TextUtils.isEmpty(this.store.getUserAgent()) ? "" : this.store.getUserAgent();
    }

    public final void fetchIpAddress() {
        // One attempt in total, whether or not any address was found; an exception during
        // enumeration also uses it up.
        if (this.ipCount.get() < 1) {
            synchronized (this.ipLock) {
                if (this.ipCount.incrementAndGet() <= 1) {
                    try {
                        Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                        while (en.hasMoreElements()) {
                            NetworkInterface networkInterface = en.nextElement();
                            Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                            while (true) {
                                if (!enumIpAddr.hasMoreElements()) {
                                    break;
                                }
                                InetAddress inetAddr = enumIpAddr.nextElement();
                                // Skips IPv6 and the loopback literal and takes the first other
                                // address of the interface; the break ends only that interface's
                                // scan, so the outer loop goes on and a later interface overwrites
                                // the stored value.
                                if (!(inetAddr instanceof Inet6Address) && inetAddr != null && !"127.0.0.1".equals(inetAddr.getHostAddress())) {
                                    this.store.setIpAddress(inetAddr.getHostAddress());
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }


    public final void fetchImsi() {
        Context localContext;
        // Also returns without consuming an attempt when the phone-state permission is denied or
        // no context is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || this.imsiCount.get() >= 3 || (localContext = this.context) == null || localContext.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
            return;
        }
        synchronized (this.imsiLock) {
            if (this.imsiCount.incrementAndGet() <= 3) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
                    String imsi = telephonyManager.getSubscriberId();
                    if (!TextUtils.isEmpty(imsi) && imsi.length() >= 5) {
                        // Keeps only the first five characters, split as 3 + 2: a subscriber ID
                        // "123456789" is stored as "123-45"; IDs shorter than five characters are
                        // not stored.
                        this.store.setImsi(imsi.substring(0, 3) + "-" + imsi.substring(3, 5));
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public String getImsi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        String imsi = this.store.getImsi();
        if (TextUtils.isEmpty(imsi)) {
            fetchImsi();
        } else {
            this.store.setImsi(imsi);
        }
        return TextUtils.isEmpty(this.store.getImsi()) ? "" : this.store.getImsi();
    }

    public final boolean isInvalidSerial(String serial) {
        // Null, empty, or equal to this exact literal counts as invalid and triggers a refetch.
        return TextUtils.isEmpty(serial) || "123456789012345".equals(serial);
    }

    public final void fetchSerial() {
        Context localContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || this.serialCount.get() >= 3 || (localContext = this.context) == null || localContext.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
            return;
        }
        synchronized (this.serialLock) {
            if (this.serialCount.incrementAndGet() <= 3) {
                this.store.setSerial(SerialHelper.getSerial(this.context));
            }
        }
    }

    public String getSerial() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        String serial = this.store.getSerial();
        if (isInvalidSerial(serial)) {
            fetchSerial();
        } else {
            this.store.setSerial(serial);
        }
        // Only null is replaced, so the literal checked in isInvalidSerial can still be returned.
        return this.store.getSerial() != null ? this.store.getSerial() : "";
    }

    public final void fetchOperatorType() {
        Context localContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || this.operatorTypeCount.get() >= 3 || (localContext = this.context) == null || localContext.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
            return;
        }
        synchronized (this.operatorTypeLock) {
            // Each attempt stores a result, except when an exception is thrown, which still counts
            // as an attempt.
            if (this.operatorTypeCount.incrementAndGet() <= 3) {
                String operatorType = "";
                String imsi = null;
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
                    if (telephonyManager != null) {
                        imsi = telephonyManager.getSubscriberId();
                    }
                    // A missing subscriber ID yields "0"; prefix matches yield "1", "2" or "3";
                    // any other ID leaves "" stored, so getOperatorType will try again on its next
                    // call while attempts remain.
                    if (TextUtils.isEmpty(imsi)) {
                        operatorType = "0";
                    } else if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                        operatorType = "1";
                    } else if (imsi.startsWith("46001")) {
                        operatorType = "2";
                    } else if (imsi.startsWith("46003")) {
                        operatorType = "3";
                    }
                    this.store.setOperatorType(operatorType);
                } catch (Exception e) {
                }
            }
        }
    }

    public String getOperatorType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        String operatorType = this.store.getOperatorType();
        if (TextUtils.isEmpty(operatorType)) {
            fetchOperatorType();
        } else {
            this.store.setOperatorType(operatorType);
        }
        // Only null is replaced, so an empty string from the store is returned as is.
        return this.store.getOperatorType() != null ? this.store.getOperatorType() : "";
    }

    /**
     * Returns the store's value without querying, unlike getNetworkType, which asks
     * NetworkTypeHelper live each call.
     */
    public int getCachedNetworkType() {
        return this.store.getNetworkType();
    }

    public int getNetworkType() {
        Context localContext = this.context;
        return localContext != null ? NetworkTypeHelper.getNetworkType(localContext) : TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    public final void fetchOaid() {
        if (this.context != null && this.oaidCount.get() < 3) {
            synchronized (this.oaidLock) {
                if (this.oaidCount.incrementAndGet() <= 3) {
                    // The helper's current OAID, VAID and AAID are copied together, and a new
                    // helper request is made only when the OAID is still empty.
                    this.store.setOaid(OaidHelper.getInstance().getOaid());
                    this.store.setVaid(OaidHelper.getInstance().getVaid());
                    this.store.setAaid(OaidHelper.getInstance().getAaid());
                    if (TextUtils.isEmpty(this.store.getOaid())) {
                        OaidHelper.getInstance().requestOaid(this.context);
                    }
                }
            }
        }
    }

    public String getOaid() {
        String oaid = this.store.getOaid();
        // Copies the helper's cached values on the caller's thread without touching oaidCount;
        // only when the OAID is still empty is message 3 posted, so fetchOaid runs on the handler
        // thread and may ask the helper for a fresh OAID.
        if (TextUtils.isEmpty(oaid)) {
            this.store.setOaid(OaidHelper.getInstance().getOaid());
            this.store.setVaid(OaidHelper.getInstance().getVaid());
            this.store.setAaid(OaidHelper.getInstance().getAaid());
            if (TextUtils.isEmpty(this.store.getOaid())) {
                this.handler.sendEmptyMessage(3);
            }
        } else {
            this.store.setOaid(oaid);
        }
        return this.store.getOaid() == null ? "" : this.store.getOaid();
    }

    /**
     * A null context leaves the stored one in place but is still passed on to OaidHelper.init.
     */
    public void setContext(Context context) {
        if (context != null) {
            this.context = context;
        }
        OaidHelper.getInstance().init(context);
    }

}
