/*
 * Declares an empty abstract class carrying no state or behavior.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase10 {
}
