/*
 * Builds objects from DOM nodes and from maps by reflection, with BeanUtils doing value conversion
 * and property access. nodeToObject turns a node of scalar type into a value from its text and
 * fills lists and maps from child elements. For any other class it recurses into each child whose
 * name has a property type. mapToObject fills a new instance from a map keyed by property name.
 * Both log failures at debug level and return what they built so far instead of throwing.
 */
package com.belvalin.api.commons;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNodeUtils {
	
	private static final Logger logger = LoggerFactory.getLogger(XmlNodeUtils.class);
	
	/**
	 * type[0] is the target class; lists need one more entry (element type),
	 * maps two more (key type, value type).
	 */
	public static Object nodeToObject(Node node,Class<?>... type){
		if(type.length<1){
			logger.debug("type length must >= 1");
			return null;
		}
		
		Object obj = null;
		if(type[0].isPrimitive() || Number.class.isAssignableFrom(type[0]) || type[0].equals(Boolean.class) || type[0].isEnum()
				|| type[0].equals(Date.class) || type[0].equals(String.class)){
			return BeanUtils.cast(type[0],node.getTextContent());
		}
		
		boolean islist = BeanUtils.islist(type[0]);
		// A list needs exactly one element type after it and a map needs key and value types;
		// otherwise null is returned.
		if(islist && (type==null||type.length!=2)){
			return null;
		}
		
		boolean ismap = BeanUtils.ismap(type[0]);
		if(ismap && (type==null||type.length!=3)){
			return null;
		}
		
		try {
			// A property declared as the List or Map interface gets an ArrayList or a HashMap.
			obj = islist && type[0].isInterface() ? new ArrayList() : ismap && type[0].isInterface() ? new HashMap() : type[0].newInstance();
			NodeList childs = node.getChildNodes();
			for(int i=0;i<childs.getLength();i++){
				Node child = childs.item(i);
				String nodeName = child.getNodeName();
				if("#text".equals(nodeName)){
					continue;
				}
				if(ismap){
					// The child's element name becomes the key and its text the value. For type
					// {Map, String, Integer}, a child <a>1</a> adds key a with the text 1 cast to
					// Integer.
					Object key = BeanUtils.cast(type[1],nodeName);
					Object value = BeanUtils.cast(type[2],child.getTextContent());
					((Map)obj).put(key,value);
				}else if(islist){
					((List)obj).add(BeanUtils.cast(type[1],child.getTextContent()));
				}else{
					Class<?>[] propType = BeanUtils.getPropertyType(obj, nodeName);
					if(propType != null){
						Object value = nodeToObject(child,propType);
						BeanUtils.setPropertyValue(obj, nodeName, value);
					}
				}
			}
		} catch (Exception e) {	
			// If instantiation failed, obj is still null; a failure later returns the object with
			// the properties set so far.
			logger.debug(String.format("transing node to %s failed",type[0].getName()),e);
		}
		
		return obj;	
	}
	
	public static <T> T  mapToObject(Map map,Class<T> type){
		T obj = null;
		try {
			obj = type.newInstance();
			Iterator iterator = map.keySet().iterator();
			while(iterator.hasNext()){
				String nodeName = (String)iterator.next();
				Class<?>[] propType = BeanUtils.getPropertyType(obj, nodeName);
				if(propType != null && propType.length>0){
					Object value = BeanUtils.cast(propType[0],map.get(nodeName));
					BeanUtils.setPropertyValue(obj, nodeName, value);
				}
			}
		} catch (Exception e) {	
			logger.debug(String.format("transing map to %s failed",type.getName()),e);
		}
		return obj;	
	}
}
