package com.belvalin.api;

import com.belvalin.api.beans.persistence.BaseEntity;

import java.io.Serializable;

/**
 * 基础数据操作接口<BR>
 * 
 * @param <T>
 *            实体类
 * @param <PK>
 *            主键类型
 */
public interface BaseDao<T extends BaseEntity, PK extends Serializable> {

}
