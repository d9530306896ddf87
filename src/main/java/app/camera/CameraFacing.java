package app.camera;

/**
 * Specifies the orientation of camera hardware to the device.
 */
public enum CameraFacing {

    /** Faces the back of the device. */
    BACK,

    /** Faces the screen of the device. */
    FRONT;

    /**
     * Returns all values of the enum.
     */
    public static CameraFacing[] allValues() {
        // Fixed order BACK then FRONT; a new constant must be added here by hand.
        return new CameraFacing[] {BACK, FRONT};
    }
}
