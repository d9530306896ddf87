/*
 * Serializable call-history entry holding the other party's id, call type, time text and missed
 * flag.
 */
package com.welvorix.digides.schneider.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HistoryBean implements Serializable{
	public int id;//呼叫人或者被叫人的id
	public int from;//呼叫类型,0:未接来电,1:已接来电，2由自己呼出去的
	public String  time;
	public boolean bMissed;//是否是未接来电
}
