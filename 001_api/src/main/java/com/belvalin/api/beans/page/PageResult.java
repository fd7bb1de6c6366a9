/*
 * Holds one page of a paged query. The page number, page size and total row count are fixed at
 * construction, and the page's rows are set afterwards through setResult.
 */
package com.belvalin.api.beans.page;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询结果：页码、每页条数、总条数及本页数据
 */
public class PageResult<T> implements Serializable {//NOSONAR

	private int pageNum;
	private int pageSize;
	/**
	 * Counts matching rows across all pages, not only this one; ExampleTest gets 5 with a page of
	 * 2.
	 */
	private long total;
	private List<T> result;

	public PageResult(int pageNum, int pageSize, long total) {
		this.pageNum = pageNum;
		this.pageSize = pageSize;
		this.total = total;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public long getTotal() {
		return total;
	}

	public List<T> getResult() {
		return result;
	}

	public void setResult(List<T> result) {
		this.result = result;
	}
}
