/*
 * Declares what a controller for one entity type must supply: the manager that handles that
 * entity's data and the entity's class. It also holds a shared set of request path constants for
 * the page, query, load, save, update, delete and combined save-or-update actions.
 */
package com.belvalin.api;

import com.belvalin.api.beans.persistence.BaseEntity;

import java.io.Serializable;

/**
 * 控制器接口
 * 
 * <B>常规表现形式</B><BR>
 * 类内构成<BR>
 * <UL>
 * <LI>分页数据读取<BR>
 * <LI>跳转获取单条数据信息<BR>
 * <LI>跳转编辑/添加界面<BR>
 * <LI>保存/更新动作
 * <LI>删除动作<BR>
 * </UL>
 * 
 * @param <T>
 *            实体类类型
 * @param <PK>
 *            实体主键类型
 */
public interface BaseController<T extends BaseEntity, PK extends Serializable> {

	/**
	 * 页面跳转路径标识
	 */
	public static final String PAGE_JUMP = "/page";//NOSONAR
	
	/**
	 * 数据查询路径标识
	 */
	public static final String PAGE_QUERY = "/query";//NOSONAR
	
	/**
	 * 记录读取路径标识
	 */
	public static final String PAGE_LOAD = "/load";//NOSONAR
	/**
	 * The three load variants below have no leading slash, unlike the other path constants in this
	 * interface.
	 */
	public static final String PAGE_LOAD_DETAIL = "detail";//NOSONAR
	public static final String PAGE_LOAD_EDIT = "edit";//NOSONAR
	public static final String PAGE_LOAD_ADD = "add";//NOSONAR
	
	/**
	 * 记录存储路径标识
	 */
	public static final String PAGE_SAVE = "/save";//NOSONAR
	
	/**
	 * 记录更新路径标识
	 */
	public static final String PAGE_UPDATE = "/update";//NOSONAR
	
	/**
	 * 记录删除路径标识
	 */
	public static final String PAGE_DELETE = "/delete";//NOSONAR
	
	/**
	 * 记录存储或更新路径标识
	 */
	public static final String PAGE_SAVEORUPDATE = "/saveOrUpdate";//NOSONAR
	
	/**
	 * 获取具体业务接口的实现类对象
	 * 
	 * @return 实现类对象
	 */
	public BaseManager<T, PK> getBaseManager();
	
	/**
	 * 获取实体类类型
	 * 
	 * @return 实体类class对象
	 */
	public Class<T> getEntityClass();
	
	
}
