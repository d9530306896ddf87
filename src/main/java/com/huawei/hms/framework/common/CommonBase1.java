/*
 * Declares an abstract class that has no members of its own.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase1 {
}
