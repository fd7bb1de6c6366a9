package com.belvalin.api.mybatis.dao;

import com.github.pagehelper.Page;
import com.belvalin.api.BaseDao;
import com.belvalin.api.beans.persistence.BaseEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * DAO支持类
 */
public interface BaseMybatisDao<T extends BaseEntity, PK extends Serializable> extends BaseDao<T, PK>{
	/**
	 * insert a object
	 */
	public void save(T entity);
	/**
	 * update a object. In order to track concurrency, update count will be returned.
	 * you can check this count.
	 */
	public int update(T entity);
	/**
	 * delete entity.
	 */
	public int delete(T entity);
	/**
	 * query object with blob columns by primary key
	 */
	public T getByIdWithBlob(PK id);
	/**
	 * query object by primary key
	 */
	public T getById(PK id);
	/**
	 * query object by parameters
	 */
	public List<T> select(Map<String,Object> parameters);
	/**
	 * count number of records by parameters
	 */
	public int count(Map<String,Object> parameters);
	/**
	 * page query : query object by parameters, However the result will wrapped as page
	 */
	public Page<T> pageSelect(Map<String,Object> parameters);
	/**
	 * Judging whether the record exists
	 */
	public long ifexists(T entity);
}
