package com.belvalin.example;

import com.belvalin.api.mybatis.dao.BaseMybatisDao;

/**
 * MyBatis mapper of {@link Item}; its statements are in ItemMapper.xml.
 */
public interface ItemMapper extends BaseMybatisDao<Item, String> {

}
