/*
 * Runs ItemManager and ItemService against a fresh H2 in-memory database for each test, seeded
 * with item1 to item5. It checks plain and blob reads, filtered select and count, update, delete,
 * saveOrUpdate, logical removal, paging, how the primary key is found and the entity-to-bean
 * conversion.
 */
package com.belvalin.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belvalin.api.beans.page.PageRequest;
import com.belvalin.api.beans.page.PageResult;
import com.belvalin.api.beans.persistence.BaseEntity;
import com.belvalin.api.mybatis.dao.BaseMybatisDao;
import com.belvalin.api.mybatis.manager.BaseMybatisManager;

import java.util.Collections;
import java.util.Map;

import org.apache.ibatis.exceptions.PersistenceException;
import org.apache.ibatis.session.SqlSession;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExampleTest {

	/**
	 * Counter that gives each test its own database name, so seeded rows do not pile up across
	 * tests.
	 */
	private static int databases;
	private SqlSession session;
	private ItemManager manager;

	@Before
	public void open() throws Exception {
		session = Example.buildFactory("jdbc:h2:mem:test" + (++databases) + ";DB_CLOSE_DELAY=-1").openSession(true);
		manager = new ItemManager(session.getMapper(ItemMapper.class));
		for (int i = 1; i <= 5; i++) {
			// Items 2 and 4 are named even, the other three odd.
			manager.save(Example.item("item" + i, i % 2 == 0 ? "even" : "odd"));
		}
	}

	@After
	public void close() {
		session.close();
	}

	@Test
	public void crudThroughMapper() {
		assertEquals("odd", manager.getById("item1").getName());
		// getById leaves content null; only getByIdWithBlob loads it.
		assertNull(manager.getById("item1").getContent());
		assertEquals("content of item1", manager.getByIdWithBlob("item1").getContent());
		Map<String, Object> even = Collections.singletonMap("name", "even");
		assertEquals(2, manager.select(even).size());
		assertEquals(2, manager.count(even));

		Item item = manager.getById("item1");
		item.setName("even");
		// Renaming item1 to even raises the even count from 2 to 3.
		assertEquals(1, manager.update(item));
		assertEquals(3, manager.count(even));
		assertEquals(1, manager.delete(item));
		assertNull(manager.getById("item1"));
		assertFalse(manager.ifexists(item));
		// Only the code matches the stored item2, yet it still counts as existing.
		assertTrue(manager.ifexists(Example.item("item2", null)));
	}

	@Test
	public void saveOrUpdateAndLogicRemove() {
		manager.saveOrUpdate(Example.item("item6", "new"));
		manager.saveOrUpdate(Example.item("item2", "changed"));
		assertEquals("new", manager.getById("item6").getName());
		assertEquals("changed", manager.getById("item2").getName());
		// Null filters count every row: the five seeded plus item6.
		assertEquals(6, manager.count(null));

		assertEquals(1, manager.logicRemove(manager.getById("item6")));
		assertTrue(manager.getById("item6").isRemoved());
		// Only item6 carries the removed flag.
		assertEquals(1, manager.count(Collections.singletonMap("removed", true)));
	}

	@Test
	public void pageSelectGivesPageAndTotal() {
		PageRequest request = new PageRequest();
		request.setPageNum(2);
		request.setPageSize(2);
		PageResult<Item> page = manager.pageSelect(request);
		assertEquals(5, page.getTotal());
		assertEquals(2, page.getResult().size());
		// Page 2 of size 2 starts at the third row, item3.
		assertEquals("item3", page.getResult().get(0).getCode());

		// A removed filter that is not a boolean makes the query fail, which surfaces as a
		// PersistenceException.
		request.setFilters(Collections.singletonMap("removed", "not a boolean"));
		assertThrows(PersistenceException.class, () -> manager.pageSelect(request));
	}

	/**
	 * Entity without a PKMethod annotation, used to show the getId fallback.
	 */
	public static class Plain implements BaseEntity {
		public Long getId() {
			return 7L;
		}
	}

	@Test
	public void generatePKUsesAnnotatedMethodElseGetId() {
		assertEquals("item9", manager.generatePK(Example.item("item9", null)));
		// generatePK does not touch the DAO here, so returning null is enough for this test.
		BaseMybatisManager<Plain, Long> plain = new BaseMybatisManager<Plain, Long>() {
			@Override
			public BaseMybatisDao<Plain, Long> getBaseDao() {
				return null;
			}
		};
		assertEquals(Long.valueOf(7L), plain.generatePK(new Plain()));
	}

	@Test
	public void serviceConvertsEntityAndBean() {
		ItemService service = new ItemService(manager);
		ItemBean bean = service.entity2bean(manager.getById("item2"));
		assertEquals("even", bean.getName());
		// The entity's Date becomes date-only text in the bean.
		assertTrue(bean.getCreated(), bean.getCreated().matches("\\d{4}-\\d{2}-\\d{2}"));
		bean.setCreated("2026-01-02");
		Item entity = service.bean2entity(bean);
		assertEquals("item2", entity.getCode());
		// The bean's created text goes into the entity's createdStr.
		assertEquals("2026-01-02", entity.getCreatedStr());
	}
}
