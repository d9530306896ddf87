/*
 * Declares an empty abstract class that has no members at all.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase2 {
}
