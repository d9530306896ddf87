/*
 * Item with an id and name; toString returns the name, so an ArrayAdapter displays it.
 */
package com.welvorix.digides.schneider.bean;

import androidx.annotation.Keep;

@Keep
public class IxtaVioBean {
	public int id;
	public String name;

	@Override
	public String toString() {
		return name;
	}
}
