/*
 * Declares an empty abstract class that defines no behavior here.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase6 {
}
