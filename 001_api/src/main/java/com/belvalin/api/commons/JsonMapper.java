package com.belvalin.api.commons;

import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one Jackson ObjectMapper. Unknown properties are ignored on reading and beans without
 * properties are written as empty objects; a failed conversion is logged at debug level and gives
 * null.
 */
public class JsonMapper {

	private static final Logger logger = LoggerFactory.getLogger(JsonMapper.class);

	private ObjectMapper mapper;

	private JsonMapper(Include include) {
		mapper = new ObjectMapper();
		mapper.setSerializationInclusion(include);
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
	}

	/**
	 * 创建只输出非Null属性的Mapper
	 */
	public static JsonMapper buildNonNullMapper() {
		return new JsonMapper(Include.NON_NULL);
	}

	public String toJson(Object object) {
		try {
			return mapper.writeValueAsString(object);
		} catch (Exception e) {//NOSONAR
			logger.debug("write to json string error:" + object, e);
			return null;
		}
	}

	/**
	 * 构造泛型类型，如RequestMsg&lt;Bean&gt;
	 */
	public JavaType constructParametricType(Class<?> parametrized, Class<?>... parameterClasses) {
		return mapper.getTypeFactory().constructParametricType(parametrized, parameterClasses);
	}

	public Object fromJson(String jsonString, JavaType javaType) {
		try {
			return mapper.readValue(jsonString, javaType);
		} catch (Exception e) {//NOSONAR
			logger.debug("parse json string error:" + jsonString, e);
			return null;
		}
	}
}
