package dlna;

/** The found renderer under the name the cast screen uses; the same as {@link cast.DeviceInfo2}. */
public class DeviceInfo2 extends cast.DeviceInfo2 {
}
