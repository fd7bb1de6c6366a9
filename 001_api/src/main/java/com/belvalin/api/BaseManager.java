/*
 * Defines the manager layer, whose only member returns the DAO typed for the same entity and key.
 */
package com.belvalin.api;

import com.belvalin.api.beans.persistence.BaseEntity;

import java.io.Serializable;

/**
 * 使用DAO对实体进行数据操作的操作接口
 * 
 * @param <T>
 *            实体类
 * @param <PK>
 *            主键类型
 */
public interface BaseManager<T extends BaseEntity, PK extends Serializable> {

	public BaseDao<T, PK> getBaseDao();
}
