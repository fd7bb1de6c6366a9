/*
 * Abstract service base that converts between persistence entities and service beans. Both
 * directions go through BeanUtils, using the subclass's getEntityClass and getBeanClass as target
 * types.
 */
package com.belvalin.api;

import com.belvalin.api.beans.persistence.BaseEntity;
import com.belvalin.api.beans.service.BaseBean;
import com.belvalin.api.commons.BeanUtils;

import java.io.Serializable;

/**
 * 服务接口
 * 
 * @param <T>
 *            实体类
 * @param <B>
 *            对应实体类的Bean
 * @param <PK>
 *            主键类型
 */
public abstract class BaseService<T extends BaseEntity, B extends BaseBean, PK extends Serializable> {

	
	public abstract BaseManager<T, PK> getBaseManager();
	
	public abstract Class<T> getEntityClass();
	
	public abstract Class<B> getBeanClass();
	
	/**
	 * The result is a fresh instance of getBeanClass(), so that class needs an accessible no-arg
	 * constructor.
	 */
	public B entity2bean(T entity) {
		return BeanUtils.entity2bean(entity, getBeanClass());
	}
	
	public T bean2entity(B bean) {
		return BeanUtils.bean2entity(bean, getEntityClass());
	}

}
