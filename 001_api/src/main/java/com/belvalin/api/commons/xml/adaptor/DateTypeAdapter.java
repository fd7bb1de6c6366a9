/*
 * Converts dates to and from yyyy-MM-dd text through DateUtils, so no time of day is written.
 */
package com.belvalin.api.commons.xml.adaptor;

import com.belvalin.api.commons.DateUtils;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class DateTypeAdapter extends XmlAdapter<String,Date>{
	@Override
	public String marshal(Date date) throws Exception {
		return DateUtils.format(date,"yyyy-MM-dd");
	}
	@Override
	public Date unmarshal(String str) throws Exception {
		return DateUtils.parse(str,"yyyy-MM-dd");
	}
}
