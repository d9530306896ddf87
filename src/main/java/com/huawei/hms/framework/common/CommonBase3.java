/*
 * Declares an abstract class whose body holds no members at all.
 */
package com.huawei.hms.framework.common;

public abstract class CommonBase3 {
}
