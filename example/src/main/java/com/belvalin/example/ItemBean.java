/*
 * Carries an Item across the service boundary, holding the creation date as text instead of a
 * Date. ItemService copies it to and from the entity, and ExampleTest expects the text in
 * yyyy-MM-dd form.
 */
package com.belvalin.example;

import com.belvalin.api.beans.service.BaseBean;

/**
 * Service bean of {@link Item}: the date travels as text.
 */
public class ItemBean implements BaseBean {//NOSONAR

	private String code;
	private String name;
	/**
	 * Date as text; on conversion back to an entity it lands in Item.createdStr.
	 */
	private String created;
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
	public String getCreated() {
		return created;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	public boolean isRemoved() {
		return removed;
	}
	public void setRemoved(boolean removed) {
		this.removed = removed;
	}
}
