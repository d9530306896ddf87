/*
 * Holds a list of IxtaVioBean items in its single public field.
 */
package com.welvorix.digides.schneider.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class IxtaVioList {
	public List<IxtaVioBean> lists;
}
