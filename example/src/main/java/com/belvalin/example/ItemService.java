/*
 * Binds BaseService to Item, ItemBean and ItemManager; the class getters tell the base which types
 * to convert between.
 */
package com.belvalin.example;

import com.belvalin.api.BaseService;

public class ItemService extends BaseService<Item, ItemBean, String> {

	private final ItemManager manager;

	public ItemService(ItemManager manager) {
		this.manager = manager;
	}

	@Override
	public ItemManager getBaseManager() {
		return manager;
	}

	@Override
	public Class<Item> getEntityClass() {
		return Item.class;
	}

	@Override
	public Class<ItemBean> getBeanClass() {
		return ItemBean.class;
	}
}
