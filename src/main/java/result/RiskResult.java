package result;

/**
 * The answer to a device risk report: whether it succeeded, its code, the device id and token the
 * server gave, and the settings that came with them (drmSwitch split into its first and third
 * characters).
 */
public final class RiskResult {
    public boolean success;
    public String resultCode;
    public String apseDegrade;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String extra;
    public String drmSwitchFirst;
    public String drmSwitchThird;
}
