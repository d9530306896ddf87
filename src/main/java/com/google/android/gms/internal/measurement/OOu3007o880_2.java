package com.google.android.gms.internal.measurement;

/**
 * The batch message EventBatch fills (it holds a reference only).
 */
public final class OOu3007o880_2 {
}
