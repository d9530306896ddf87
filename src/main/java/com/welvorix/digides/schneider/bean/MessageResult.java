/*
 * Pairs a success flag with a result string in two public fields.
 */
package com.welvorix.digides.schneider.bean;

import androidx.annotation.Keep;

@Keep
public class MessageResult {
	public boolean mIsSuccess;
	public String mResult;
}
