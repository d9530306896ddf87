/*
 * Declares an empty abstract class with no state or methods.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase4 {
}
