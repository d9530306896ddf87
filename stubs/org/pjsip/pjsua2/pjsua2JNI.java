/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Stands in for the binding's JNI class: the "native" entry points the four first-commit SWIG
 * classes (AudioMediaPort, ByteVector, MediaFrame, SWIGTYPE_p_pjmedia_aud_dev_index) call, done in
 * Java over a table of handles (a handle plays the part of the C pointer). No media flows.
 */
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class pjsua2JNI {
  private static final AtomicLong nextHandle = new AtomicLong(1);
  private static final Map<Long, Object> heap = new ConcurrentHashMap<>();

  static long newHandle(Object value) {
    long handle = nextHandle.getAndIncrement();
    heap.put(handle, value);
    return handle;
  }

  @SuppressWarnings("unchecked")
  private static List<Short> vector(long cPtr) {
    Object v = heap.get(cPtr);
    if (!(v instanceof List)) {
      throw new NullPointerException("invalid vector pointer " + cPtr);
    }
    return (List<Short>) v;
  }

  private static Frame frame(long cPtr) {
    Object f = heap.get(cPtr);
    if (!(f instanceof Frame)) {
      throw new NullPointerException("invalid frame pointer " + cPtr);
    }
    return (Frame) f;
  }

  /** A media frame: its buffer is a vector of its own, handed out as a non-owning view. */
  private static final class Frame {
    final long buf = newHandle(new ArrayList<Short>());
    long size;
    int type;
  }

  /** A custom audio port: its bridge port once created (-1 before). */
  private static final class PortData {
    int port = -1;
  }

  // ---- ByteVector ----

  public static long new_ByteVector__SWIG_0() {
    return newHandle(new ArrayList<Short>());
  }

  public static long new_ByteVector__SWIG_1(long other, ByteVector other_) {
    return newHandle(new ArrayList<>(vector(other)));
  }

  public static long new_ByteVector__SWIG_2(int count, short value) {
    List<Short> v = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      v.add(value);
    }
    return newHandle(v);
  }

  /**
   * Capacity is reported as the current size here, whereas the std::vector behind the real binding
   * can report a larger capacity than its size.
   */
  public static long ByteVector_capacity(long self, ByteVector self_) {
    return vector(self).size();
  }

  /**
   * The requested capacity n is ignored and only the handle is checked, whereas the real binding
   * reserves that much storage in the native vector.
   */
  public static void ByteVector_reserve(long self, ByteVector self_, long n) {
    vector(self);
  }

  public static boolean ByteVector_isEmpty(long self, ByteVector self_) {
    return vector(self).isEmpty();
  }

  public static void ByteVector_clear(long self, ByteVector self_) {
    vector(self).clear();
  }

  public static void ByteVector_doAdd__SWIG_0(long self, ByteVector self_, short x) {
    vector(self).add(x);
  }

  public static void ByteVector_doAdd__SWIG_1(long self, ByteVector self_, int index, short x) {
    vector(self).add(index, x);
  }

  public static short ByteVector_doGet(long self, ByteVector self_, int index) {
    return vector(self).get(index);
  }

  public static short ByteVector_doRemove(long self, ByteVector self_, int index) {
    return vector(self).remove(index);
  }

  public static void ByteVector_doRemoveRange(long self, ByteVector self_, int fromIndex, int toIndex) {
    vector(self).subList(fromIndex, toIndex).clear();
  }

  public static short ByteVector_doSet(long self, ByteVector self_, int index, short x) {
    return vector(self).set(index, x);
  }

  public static int ByteVector_doSize(long self, ByteVector self_) {
    return vector(self).size();
  }

  public static void delete_ByteVector(long cPtr) {
    heap.remove(cPtr);
  }

  // ---- MediaFrame ----

  public static long new_MediaFrame() {
    return newHandle(new Frame());
  }

  public static void delete_MediaFrame(long cPtr) {
    Object f = heap.remove(cPtr);
    if (f instanceof Frame) {
      heap.remove(((Frame) f).buf);
    }
  }

  public static void MediaFrame_buf_set(long self, MediaFrame self_, long value, ByteVector value_) {
    List<Short> buf = vector(frame(self).buf);
    buf.clear();
    if (value != 0) {
      buf.addAll(vector(value));
    }
  }

  public static long MediaFrame_buf_get(long self, MediaFrame self_) {
    return frame(self).buf;
  }

  public static void MediaFrame_size_set(long self, MediaFrame self_, long value) {
    frame(self).size = value;
  }

  public static long MediaFrame_size_get(long self, MediaFrame self_) {
    return frame(self).size;
  }

  public static void MediaFrame_type_set(long self, MediaFrame self_, int value) {
    frame(self).type = value;
  }

  public static int MediaFrame_type_get(long self, MediaFrame self_) {
    return frame(self).type;
  }

  // ---- AudioMediaPort ----

  public static long new_AudioMediaPort() {
    return newHandle(new PortData());
  }

  public static long AudioMediaPort_SWIGUpcast(long cPtr) {
    return cPtr;
  }

  /**
   * Empty in this stub, whereas the real binding links the Java object as a SWIG director so
   * native code can call its overridden frame methods; here no frame is ever requested or
   * delivered.
   */
  public static void AudioMediaPort_director_connect(AudioMediaPort self, long cPtr, boolean memOwn, boolean weakGlobal) {
  }

  public static void AudioMediaPort_change_ownership(AudioMediaPort self, long cPtr, boolean takeOrRelease) {
  }

  /** Registers the port with the conference bridge (AudioMedia.portId); it transmits nothing. */
  public static void AudioMediaPort_createPort(long self, AudioMediaPort self_, String name, long fmt, MediaFormatAudio fmt_) throws Exception {
    Object p = heap.get(self);
    if (!(p instanceof PortData)) {
      throw new Exception("invalid port pointer " + self);
    }
    if (self_.portId >= 0) {
      throw new Exception("port already created: " + name);
    }
    if (fmt == 0 || !(heap.get(fmt) instanceof MediaFormatAudio)) {
      throw new Exception("invalid media format");
    }
    int port = StandInNetwork.nextPortId.getAndIncrement();
    StandInNetwork.ports.put(port, new StandInNetwork.Port());
    ((PortData) p).port = port;
    self_.portId = port;
  }

  public static void AudioMediaPort_onFrameRequested(long self, AudioMediaPort self_, long frame, MediaFrame frame_) {
  }

  public static void AudioMediaPort_onFrameRequestedSwigExplicitAudioMediaPort(long self, AudioMediaPort self_, long frame, MediaFrame frame_) {
  }

  public static void AudioMediaPort_onFrameReceived(long self, AudioMediaPort self_, long frame, MediaFrame frame_) {
  }

  public static void AudioMediaPort_onFrameReceivedSwigExplicitAudioMediaPort(long self, AudioMediaPort self_, long frame, MediaFrame frame_) {
  }

  public static void delete_AudioMediaPort(long cPtr) {
    Object p = heap.remove(cPtr);
    if (p instanceof PortData) {
      StandInNetwork.ports.remove(((PortData) p).port);
    }
  }
}
