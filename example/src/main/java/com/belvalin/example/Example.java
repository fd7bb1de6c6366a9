/*
 * Wires MyBatis with the PageHelper interceptor over an H2 in-memory database, runs schema.sql on
 * it, then drives ItemManager and ItemService the way a caller would. main saves five items,
 * updates one through saveOrUpdate and reads it back by its generated key. It then pages through
 * the rows, converts each entity to an ItemBean and prints the response envelope as XML and as
 * JSON. ExampleTest reuses buildFactory and item.
 */
package com.belvalin.example;

import com.belvalin.api.beans.page.PageRequest;
import com.belvalin.api.beans.page.PageResult;
import com.belvalin.api.beans.service.rsp.ResponseMsg;
import com.belvalin.api.beans.service.util.ServiceBeanUtils;
import com.github.pagehelper.PageInterceptor;

import java.io.Reader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/**
 * Runs the library as its caller does: items saved, updated, read by key and paged through
 * MyBatis on an in-memory H2 database, then returned as service beans in a response, printed as
 * XML and JSON.
 */
public class Example {

	/**
	 * Creates the schema in the database at url and builds MyBatis over it with PageHelper.
	 */
	public static SqlSessionFactory buildFactory(String url) throws Exception {
		// Pooled H2 connections, where the url picks the in-memory database; the schema runs on
		// one connection before MyBatis is built over the pool.
		PooledDataSource dataSource = new PooledDataSource("org.h2.Driver", url, "sa", "");
		try (Connection connection = dataSource.getConnection();
				Reader schema = Resources.getResourceAsReader("schema.sql")) {
			ScriptRunner runner = new ScriptRunner(connection);
			// A null log writer keeps the script's statements off standard output.
			runner.setLogWriter(null);
			runner.runScript(schema);
		}
		Configuration configuration = new Configuration(
				new Environment("example", new JdbcTransactionFactory(), dataSource));
		// Registers PageHelper's interceptor so that paged selects are limited to one page and
		// counted.
		configuration.addInterceptor(new PageInterceptor());
		// Registering the interface also loads ItemMapper.xml from the same package, as MyBatis
		// does for mapper interfaces.
		configuration.addMapper(ItemMapper.class);
		return new SqlSessionFactoryBuilder().build(configuration);
	}

	static Item item(String code, String name) {
		Item item = new Item();
		item.setCode(code);
		item.setName(name);
		item.setCreated(new Date());
		item.setContent("content of " + code);
		return item;
	}

	public static void main(String[] args) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
		// and openSession(true) autocommits each statement.
		try (SqlSession session = buildFactory("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1").openSession(true)) {
			ItemManager manager = new ItemManager(session.getMapper(ItemMapper.class));
			ItemService service = new ItemService(manager);
			for (int i = 1; i <= 5; i++) {
				manager.save(item("item" + i, "name " + i));
			}
			// This has the same code as an existing item, so saveOrUpdate updates item3 instead of
			// inserting a sixth row.
			Item changed = item("item3", "renamed");
			manager.saveOrUpdate(changed);
			// generatePK reads the key through Item's PKMethod annotation, which names getCode.
			System.out.println("by key: " + manager.getById(manager.generatePK(changed)).getName());

			PageRequest request = new PageRequest();
			// Page 2 of size 2 over five rows yields the third and fourth items.
			request.setPageNum(2);
			request.setPageSize(2);
			request.setFilters(new HashMap<>());
			PageResult<Item> page = manager.pageSelect(request);
			System.out.println("page " + page.getPageNum() + " of " + page.getTotal() + " items");
			List<ItemBean> beans = new ArrayList<>();
			for (Item entity : page.getResult()) {
				beans.add(service.entity2bean(entity));
			}
			ResponseMsg<ItemBean> response = new ResponseMsg<>();
			response.setSucc(ResponseMsg.SUCCESS);
			response.setRlist(beans);
			System.out.println(ServiceBeanUtils.toXml(response, ResponseMsg.class, ItemBean.class));
			System.out.println(ServiceBeanUtils.toJson(response));
		}
	}
}
