/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * A video window by id (from CallMediaInfo.getVideoIncomingWindowId). The handle given is kept
 * while the call lasts; nothing is drawn.
 */
public class VideoWindow {
  private final int id;

  public VideoWindow(int win_id) {
    this.id = win_id;
  }

  public void setWindow(VideoWindowHandle win) {
    VideoWindowHandle[] slot = StandInNetwork.windows.get(id);
    if (slot == null) {
      throw new IllegalStateException("Invalid video window " + id);
    }
    slot[0] = win;
  }

  /** Stand-in only: the handle last set, or null (none set, or the window is gone). */
  public VideoWindowHandle getWindow() {
    VideoWindowHandle[] slot = StandInNetwork.windows.get(id);
    return slot == null ? null : slot[0];
  }
}
