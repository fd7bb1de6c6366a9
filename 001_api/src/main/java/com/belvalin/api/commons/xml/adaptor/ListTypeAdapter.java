/*
 * Wraps a list in XmlListBean for JAXB and unwraps it when reading. A null or empty list is
 * written as nothing and read back as null, not as an empty list.
 */
package com.belvalin.api.commons.xml.adaptor;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ListTypeAdapter extends XmlAdapter<XmlListBean,List>{
	@Override
	public XmlListBean marshal(List list) throws Exception {
		if(list != null && !list.isEmpty()){
			XmlListBean xmllist = new XmlListBean();
			xmllist.setRow(list);
			return xmllist;
		}else{
			return null;
		}
	}
	
	@Override
	public List unmarshal(XmlListBean list) throws Exception {
		if(list != null && list.getRow() !=null && !list.getRow().isEmpty()){
			return list.getRow();
		}else{
			return null;
		}
	}

}
