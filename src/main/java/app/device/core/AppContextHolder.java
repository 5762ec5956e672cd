package app.device.core;

/**
 * State shared by the device fingerprint parts of one process.
 */
public class AppContextHolder {
    /**
     * True once FingerStorage found the device id on storage or saved it there; null until then.
     */
    public static volatile Boolean FLAG;
}
