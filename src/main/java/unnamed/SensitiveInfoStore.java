/*
 * A plain holder of fetched device identifiers and network facts, with no fetching or validation
 * of its own: every String stays null until its setter runs, and each getter returns whatever was
 * last set.
 */
package unnamed;

/**
 * The device values PrivacyInfoProvider has fetched. They are written on the provider's handler
 * thread and read on the caller's, hence volatile.
 */
public class SensitiveInfoStore {

    /**
     * Fields are written independently, so while fetching is underway a reader may see some values
     * set and others still null; nothing marks the set as complete.
     */
    private volatile String deviceId;
    private volatile String ipAddress;
    private volatile String androidId;
    private volatile String location;
    private volatile String userAgent;
    private volatile String serial;
    private volatile String imsi;
    private volatile String operatorType;
    private volatile int networkType;
    private volatile String oaid;
    private volatile String vaid;
    private volatile String aaid;

    /**
     * Null until setDeviceId runs, so callers must treat an absent id apart from a fetched one.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        // No check is made, so null or an empty string replaces an earlier value rather than being
        // ignored.
        this.deviceId = deviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }
}
