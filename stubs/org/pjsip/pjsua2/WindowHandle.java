/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * A native window; on Android the Surface to draw into (null detaches). Kept, never drawn into.
 */
public class WindowHandle {
  private Object window;

  WindowHandle() {
  }

  public void setWindow(Object surface) {
    window = surface;
  }

  /** Stand-in only: the surface last set. */
  public Object getWindow() {
    return window;
  }
}
