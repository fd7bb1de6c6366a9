package com.belvalin.example;

import com.belvalin.api.beans.persistence.BaseEntity;
import com.belvalin.api.mybatis.annotation.PKMethod;

import java.util.Date;

/**
 * Example entity: keyed by code, with its date also held as text in createdStr, a large content
 * column and a logical-removal flag.
 */
@PKMethod("getCode")
public class Item implements BaseEntity {//NOSONAR

	private String code;
	private String name;
	private Date created;
	private String createdStr;
	private String content;
	private boolean removed;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Date getCreated() {
		return created;
	}
	public void setCreated(Date created) {
		this.created = created;
	}
	public String getCreatedStr() {
		return createdStr;
	}
	public void setCreatedStr(String createdStr) {
		this.createdStr = createdStr;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public boolean isRemoved() {
		return removed;
	}
	public void setRemoved(boolean removed) {
		this.removed = removed;
	}
}
