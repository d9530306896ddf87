package app.camera;

import android.hardware.Camera;

/** Simple struct class that holds information about a camera. */
public final class CameraInfo {

  public final int cameraId;
  public final Camera camera;

  /** The direction the camera faces relative to the device screen. */
  public final CameraFacing facing;

  /** The orientation of the camera. */
  public final int orientation;

  /**
   * Stores the arguments as given, with no null or range checks.
   */
  public CameraInfo(int cameraId, Camera camera, CameraFacing facing, int orientation) {
    this.cameraId = cameraId;
    this.camera = camera;
    this.facing = facing;
    this.orientation = orientation;
  }

  public Camera getCamera() {
    return camera;
  }

  public int getOrientation() {
    return orientation;
  }

  public CameraFacing getFacing() {
    return facing;
  }

  @Override
  public String toString() {
    // For example, id 1, FRONT, 270 gives "Camera #1 : FRONT,270".
    return "Camera #" + cameraId + " : " + facing + "," + orientation;
  }
}
