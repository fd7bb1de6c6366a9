/*
 * Holds a list as its row property for ListTypeAdapter.
 */
package com.belvalin.api.commons.xml.adaptor;

import java.util.List;

public class XmlListBean{
	private List row;

	public List getRow() {
		return row;
	}

	public void setRow(List row) {
		this.row = row;
	}
	
	
}
