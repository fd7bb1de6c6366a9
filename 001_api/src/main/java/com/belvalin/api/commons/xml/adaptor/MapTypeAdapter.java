/*
 * Writes a map as an array of key-value entries and reads those entries back into a HashMap.
 */
package com.belvalin.api.commons.xml.adaptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class MapTypeAdapter extends XmlAdapter<XmlMapBean[],Map>{
	@Override
	public XmlMapBean[] marshal(Map map) throws Exception {
		if(map != null && !map.isEmpty()){
			XmlMapBean[] list = new XmlMapBean[map.size()];
			Set keyset = map.keySet();
			int index = 0;
			for(Iterator itor = keyset.iterator();itor.hasNext();){
				XmlMapBean item = new XmlMapBean();
				Object key = itor.next();
				// Keys and values are written as their String.valueOf text, so a null value is
				// written as the text null.
				item.setKey(String.valueOf(key));
				item.setValue(String.valueOf(map.get(key)));
				list[index++] = item;
			}
			return list;
		}else{
			return null;
		}
	}

	@Override
	public Map unmarshal(XmlMapBean[] list) throws Exception {
		// A null or empty array gives an empty map, while marshal writes an empty map as null.
		Map map = new HashMap();
		if(list != null && list.length>0){
			for(int i = 0;i<list.length;i++){
				XmlMapBean item = list[i];
				map.put(item.getKey(), item.getValue());
			}
		}
		return map;
	}

}
