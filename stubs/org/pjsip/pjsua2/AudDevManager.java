/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * The sound device: one bridge port (0) for capture and playback. Nothing is recorded or played.
 */
public class AudDevManager {
  private final AudioMedia devMedia = new AudioMedia(0);

  AudDevManager() {
  }

  public AudioMedia getCaptureDevMedia() {
    return devMedia;
  }

  public AudioMedia getPlaybackDevMedia() {
    return devMedia;
  }
}
