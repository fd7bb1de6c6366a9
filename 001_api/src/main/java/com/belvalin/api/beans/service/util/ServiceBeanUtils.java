/*
 * Converts request and response envelopes to and from JSON and XML strings. Every method turns
 * failure into a return value, null for parsing and an empty string for XML output, and logs the
 * cause only at debug level, so callers must check results. The XML readers first register the
 * body type and any nested types with AnyTypeAdapter through a static call, then build an
 * XmlMapper bound to the envelope and body class and unmarshal.
 */
package com.belvalin.api.beans.service.util;

import com.fasterxml.jackson.databind.JavaType;
import com.belvalin.api.beans.service.req.RequestMsg;
import com.belvalin.api.beans.service.rsp.ResponseMsg;
import com.belvalin.api.commons.JsonMapper;
import com.belvalin.api.commons.XmlMapper;
import com.belvalin.api.commons.xml.adaptor.AnyTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceBeanUtils {//NOSONAR

	private static final Logger logger = LoggerFactory.getLogger(ServiceBeanUtils.class);
	
	/**
	 * A single mapper, built once and reused by toJson and json2reqmsg.
	 */
	private static final JsonMapper jsonMapper = JsonMapper.buildNonNullMapper();
	
	public static String toJson(Object object) {
		String result = jsonMapper.toJson(object);
		logger.debug(String.format("parse object to json return [%s]", result));
		return result;
	}
	
	/**
	 * 将JSON字符串解析为RequestMsg<T>，解析失败时返回null
	 * 
	 * @param jsonString
	 * @param clz	报文体类型
	 * @return 解析结果
	 */
	public static <T> RequestMsg<T> json2reqmsg(String jsonString, Class<T> clz) {
		try{
			logger.debug(String.format("parsing jsonstr [%s]", jsonString));
			// Builds the generic type RequestMsg<clz> so the body is read as clz; the type
			// parameter alone would be erased at runtime and give no body type.
			JavaType javatype = jsonMapper.constructParametricType(RequestMsg.class, clz);
			logger.debug(String.format("parsing jsonstr to type RequestMsg<%s>", clz.getName()));
			@SuppressWarnings("unchecked")
			RequestMsg<T> result = (RequestMsg<T>) jsonMapper.fromJson(jsonString, javatype);
			return result;
		} catch (Exception e) {
			logger.debug("parsing jsonstr failed",e);
			return null;
		}
	}
	
	/**
	 * 获取对象的XML格式，RequestMsg的子类需要指定
	 * 
	 * @param object
	 * @param clz
	 * @return XML字符串，失败时返回空字符串
	 */
	public static String toXml(Object object, Class<?>... clz) {
		// A null object yields an empty string, the same as a failed conversion, so the two cannot
		// be told apart.
		if (object == null) {
			return "";
		}
		try {
			XmlMapper xmlMapper = XmlMapper.buildXmlMapper(clz);
			String result = xmlMapper.toXml(object);
			logger.debug(String.format("parse object to xml return [%s]", result));
			return result;
		} catch (Exception e) {
			logger.debug("parsing xmlstr with map failed",e);
			return "";
		}
	}

	/**
	 * 将XML字符串解析为RequestMsg<T>，解析失败时返回null
	 * 
	 * @param xmlString
	 * @param clz	报文体类型
	 * @param parameterizedType	报文体中包含的参数化类型
	 * @return 解析结果
	 */
	public static <T> RequestMsg<T> xml2reqmsg(String xmlString, Class<T> clz, Class<?>... parameterizedType) {
		// Null, empty or whitespace-only input returns null without touching AnyTypeAdapter.
		if (xmlString == null || xmlString.trim().length() == 0) {
			return null;
		}
		try {
			logger.debug(String.format("parsing xmlstr [%s]", xmlString));
			@SuppressWarnings("rawtypes")
			ArrayList<Class> clzlist = new ArrayList<Class>(Arrays.asList(parameterizedType));
			// clz goes to the front of the registered classes: clz Foo with parameterizedType
			// {Bar} gives [Foo, Bar].
			clzlist.add(0, clz);
			@SuppressWarnings("rawtypes")
			Class[] clzs = clzlist.toArray(new Class[0]);
			// Registered before unmarshalling starts, because the body getter is adapted by
			// AnyTypeAdapter; the classes reach it through a static method, not through the
			// mapper.
			AnyTypeAdapter.setClass(clzs);
			XmlMapper xmlMapper = XmlMapper.buildXmlMapper(RequestMsg.class, clz);
			logger.debug(String.format("parsing xmlstr to type RequestMsg<%s>", clz.getName()));
			return xmlMapper.xml2bean(xmlString,RequestMsg.class);
		} catch (Exception e) {
			logger.debug("parsing xmlstr failed",e);
			return null;
		}
	}

	/**
	 * Mirrors xml2reqmsg for the response envelope, with the same ordering of clz before
	 * parameterizedType and null on blank input or any failure.
	 */
	public static <T> ResponseMsg<T> xml2respmsg(String xmlString, Class<T> clz, Class<?>... parameterizedType) {
		if (xmlString == null || xmlString.trim().length() == 0) {
			return null;
		}
		try {
			logger.debug(String.format("parsing xmlstr [%s]", xmlString));
			@SuppressWarnings("rawtypes")
			ArrayList<Class> clzlist = new ArrayList<Class>(Arrays.asList(parameterizedType));
			clzlist.add(0, clz);
			@SuppressWarnings("rawtypes")
			Class[] clzs = clzlist.toArray(new Class[0]);
			AnyTypeAdapter.setClass(clzs);
			XmlMapper xmlMapper = XmlMapper.buildXmlMapper(ResponseMsg.class, clz);
			logger.debug(String.format("parsing xmlstr to type ResponseMsg<%s>", clz.getName()));
			return xmlMapper.xml2bean(xmlString,ResponseMsg.class);
		} catch (Exception e) {
			logger.debug("parsing xmlstr failed",e);
			return null;
		}
	}
}
