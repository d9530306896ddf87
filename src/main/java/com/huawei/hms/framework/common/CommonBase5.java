/*
 * Declares an abstract class with an empty body and no members.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase5 {
}
