/*
 * Declares an abstract class with no members and no behavior.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase9 {
}
