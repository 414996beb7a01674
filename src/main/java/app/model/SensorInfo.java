package app.model;

/** One sensor of the device: its name and its Sensor.TYPE_* number. */
public class SensorInfo {
    public final String name;
    public final int type;

    public SensorInfo(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
