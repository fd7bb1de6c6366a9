/*
 * Marks a class with a method name that stays readable through reflection at runtime.
 */
package com.belvalin.api.mybatis.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该类的主键生成方法，如不设置默认为getId
 * 
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PKMethod {
	/**
	 * Nothing here checks that the annotated class has a method with this name.
	 */
	public String value() default "getId";
}
