package com.belvalin.api.commons.xml.adaptor;

/**
 * One map entry, written as a key and a value element.
 */
public class XmlMapBean{
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
