/*
 * Gives the base manager its Item mapper and makes logical removal set the removed flag, so
 * logicRemove keeps the row.
 */
package com.belvalin.example;

import com.belvalin.api.mybatis.manager.BaseMybatisManager;

public class ItemManager extends BaseMybatisManager<Item, String> {

	private final ItemMapper mapper;

	public ItemManager(ItemMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public ItemMapper getBaseDao() {
		return mapper;
	}

	/**
	 * 逻辑删除：只打上删除标记，记录保留
	 */
	@Override
	public void setLogicRemoveProp(Item entity) {
		entity.setRemoved(true);
	}
}
