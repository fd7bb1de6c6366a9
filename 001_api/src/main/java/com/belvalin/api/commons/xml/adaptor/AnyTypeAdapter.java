/*
 * Converts a JAXB property of open type into a chosen class. A caller first calls setClass on the
 * same thread before unmarshalling. unmarshal then converts the DOM element with nodeToObject and
 * clears that setting; without it, the element is returned as is.
 */
package com.belvalin.api.commons.xml.adaptor;

import com.sun.org.apache.xerces.internal.dom.ElementNSImpl;
import com.belvalin.api.commons.XmlNodeUtils;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class AnyTypeAdapter extends XmlAdapter<Object,Object>{
	// target types for the next unmarshal on this thread, cleared once used
	private static ThreadLocal<Class<?>[]> clz = new ThreadLocal<>();
	
	public static void setClass(Class<?>... eclz){
		clz.set(eclz);
	}

	@Override
	public Object marshal(Object t) throws Exception {
		return t;
	}

	@Override
	public Object unmarshal(Object obj) throws Exception {
		if(obj instanceof ElementNSImpl && clz.get()!=null){
			ElementNSImpl ele = (ElementNSImpl)obj;
			Object t = XmlNodeUtils.nodeToObject(ele,clz.get());
			clz.remove();
			return t;
		}else{
			return obj;
		}
	}

}
