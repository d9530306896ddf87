/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package com.huawei.hms.framework.common;

public abstract class NumberValue {
}
