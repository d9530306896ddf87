/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

/**
 * One digest credential. dataType 0 means data is the plain password.
 */
public class AuthCredInfo {
  String scheme;
  String realm;
  String username;
  int dataType;
  String data;

  public AuthCredInfo(String scheme, String realm, String user_name, int data_type, String data) {
    this.scheme = scheme;
    this.realm = realm;
    this.username = user_name;
    this.dataType = data_type;
    this.data = data;
  }
}
