/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A node of a pjsua2 JSON document. An object node is read by member name; an array node is read
 * in order, the names given are then ignored (as in pjsua2).
 */
public class ContainerNode {
  private final JSONObject object;
  private final JSONArray array;
  private final Set<String> read = new HashSet<>();
  private int next;

  ContainerNode(JSONObject object) {
    this.object = object;
    this.array = null;
  }

  ContainerNode(JSONArray array) {
    this.object = null;
    this.array = array;
  }

  public ContainerNode readContainer(String name) throws Exception {
    return new ContainerNode((JSONObject) readValue(name));
  }

  public ContainerNode readArray(String name) throws Exception {
    return new ContainerNode((JSONArray) readValue(name));
  }

  public boolean hasUnread() {
    return array != null ? next < array.length() : read.size() < object.length();
  }

  /** The next element (array) or the named member (object); a missing one is an error, as in pjsua2. */
  Object readValue(String name) throws JSONException {
    if (array != null) {
      if (next >= array.length()) {
        throw new JSONException("no more elements to read: " + name);
      }
      return array.get(next++);
    }
    read.add(name);
    return object.get(name);
  }

  /** Reads a member only when present, for the optional fields of a config container. */
  Object readOptional(String name) throws JSONException {
    if (array != null) {
      return readValue(name);
    }
    return object.has(name) ? readValue(name) : null;
  }

  String readString(String name, String def) throws JSONException {
    Object v = readOptional(name);
    return v == null ? def : v.toString();
  }

  long readNumber(String name, long def) throws JSONException {
    Object v = readOptional(name);
    return v instanceof Number ? ((Number) v).longValue() : def;
  }

  boolean readBool(String name, boolean def) throws JSONException {
    Object v = readOptional(name);
    return v instanceof Boolean ? (Boolean) v : def;
  }

  /** The named child container, or null when the object has no such member. */
  ContainerNode optContainer(String name) throws JSONException {
    Object v = readOptional(name);
    return v instanceof JSONObject ? new ContainerNode((JSONObject) v) : null;
  }

  StringVector readStringVector(String name) throws JSONException {
    Object v = readOptional(name);
    StringVector out = new StringVector();
    if (v instanceof JSONArray) {
      JSONArray a = (JSONArray) v;
      for (int i = 0; i < a.length(); i++) {
        out.add(a.getString(i));
      }
    }
    return out;
  }
}
