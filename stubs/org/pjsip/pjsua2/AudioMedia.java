/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * A port of the conference bridge. Level adjustments and transmit links are kept (and readable),
 * no audio flows. The SWIG constructor and delete() serve the first-commit AudioMediaPort.
 */
public class AudioMedia {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  int portId = -1;

  public AudioMedia(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  AudioMedia(int portId) {
    this.portId = portId;
  }

  public synchronized void delete() {
    swigCMemOwn = false;
    swigCPtr = 0;
  }

  /** Scales what this port receives from the bridge (what the user hears): 0 mutes, 1 keeps it. */
  public void adjustRxLevel(float level) {
    StandInNetwork.port(portId).rxLevel = level;
  }

  public void startTransmit(AudioMedia sink) {
    StandInNetwork.port(sink.portId);
    StandInNetwork.port(portId).sinks.add(sink.portId);
  }

  /** Stand-in only: the level last set with adjustRxLevel (1 when never set). */
  public float getRxAdjustLevel() {
    return StandInNetwork.port(portId).rxLevel;
  }

  /** Stand-in only: whether this port transmits to sink. */
  public boolean isTransmittingTo(AudioMedia sink) {
    return StandInNetwork.port(portId).sinks.contains(sink.portId);
  }
}
