package app.model;

/** One "key: value" line of /proc/cpuinfo. */
public class CpuInfo {
    public final String key;
    public final String value;

    public CpuInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
