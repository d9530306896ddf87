/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase11 {
}
