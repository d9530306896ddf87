/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * A pjsua2 JSON settings document: a root object whose members are read through ContainerNode.
 */
public class JsonDocument {
  private ContainerNode root = new ContainerNode(new JSONObject());

  public JsonDocument() {
  }

  public void loadFile(String filename) throws Exception {
    String text = new String(Files.readAllBytes(new File(filename).toPath()), StandardCharsets.UTF_8);
    root = new ContainerNode(new JSONObject(text));
  }

  public ContainerNode getRootContainer() {
    return root;
  }

  public synchronized void delete() {
    root = new ContainerNode(new JSONObject());
  }
}
