package reportmodel;

/** Outcome of one device data report (LoginDispatcher.requestDataReport fills it from the server's result). */
public class ReportResult {
    public boolean isSuccess;
    public String resultCode;
    public String degrade;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String extra;
    public String drmSwitch1;
    public String drmSwitch2;
}
