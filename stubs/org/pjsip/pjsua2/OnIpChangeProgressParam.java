/*
 * Stand-in for the pjsua2 Java binding (org.pjsip.pjsua2): the native pjsip library can't be had.
 * Plain Java, in-process; only the members the app calls. See StandInNetwork.
 */
package org.pjsip.pjsua2;

public class OnIpChangeProgressParam {
  private final int op;

  OnIpChangeProgressParam(int op) {
    this.op = op;
  }

  /** The step reached: 0 none, 1 restart listener, 2 shut down transport, 3 update contact,
   *  4 hang up calls, 5 re-INVITE calls, 6 completed (pjsua_ip_change_op). */
  public int getOp() {
    return op;
  }
}
