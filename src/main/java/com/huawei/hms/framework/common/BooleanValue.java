/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.huawei.hms.framework.common;

public abstract class BooleanValue {
}
