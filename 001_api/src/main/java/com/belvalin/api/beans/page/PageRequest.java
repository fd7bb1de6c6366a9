/*
 * Carries a paged query's input: a page number, a page size and a map of filter values keyed by
 * name, which the example's pageSelect reads.
 */
package com.belvalin.api.beans.page;

import java.io.Serializable;
import java.util.Map;

/**
 * 分页查询请求：页码、每页条数及查询条件
 */
public class PageRequest implements Serializable {//NOSONAR

	private int pageNum;
	private int pageSize;
	/**
	 * May stay null, since ExampleTest pages without setting it; Example sets an empty map.
	 */
	private Map<String, Object> filters;

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public Map<String, Object> getFilters() {
		return filters;
	}

	public void setFilters(Map<String, Object> filters) {
		this.filters = filters;
	}
}
