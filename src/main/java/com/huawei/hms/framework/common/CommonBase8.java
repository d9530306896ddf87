/*
 * Declares an empty abstract class with no declared members at all.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase8 {
}
