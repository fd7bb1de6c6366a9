/*
 * Tests the commons helpers: BeanUtils.cast turning text into numbers, booleans, dates and enum
 * constants, XmlNodeUtils.mapToObject filling a bean from a map of strings, and
 * PropertiesUtils.readProperties trying one file and then the other. A text that cannot become the
 * target type makes cast give null rather than throw.
 */
package com.belvalin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalin.api.ServiceBeanUtilsTest.Bean;
import com.belvalin.api.commons.BeanUtils;
import com.belvalin.api.commons.PropertiesUtils;
import com.belvalin.api.commons.XmlNodeUtils;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class CommonsTest {

	@Test
	public void castConvertsTextToTargetType() {
		assertEquals(7, BeanUtils.cast(int.class, "7"));
		assertEquals(2.5d, BeanUtils.cast(Double.class, "2.5"));
		assertEquals(true, BeanUtils.cast(boolean.class, "true"));
		// A date-only text and a date-time text are both accepted; each parses to local time.
		assertEquals(ServiceBeanUtilsTest.DAY, BeanUtils.cast(Date.class, "2026-01-02"));
		assertEquals(new GregorianCalendar(2026, 0, 2, 3, 4, 5).getTime(),
				BeanUtils.cast(Date.class, "2026-01-02 03:04:05"));
		// Month and day without leading zeros are not accepted, so cast gives null.
		assertNull(BeanUtils.cast(Date.class, "2026-1-2"));
		assertEquals(TimeUnit.SECONDS, BeanUtils.cast(TimeUnit.class, "SECONDS"));
		// A name that is no constant of the enum also gives null.
		assertNull(BeanUtils.cast(TimeUnit.class, "NONE"));
		assertNull(BeanUtils.cast(Integer.class, "x"));
		assertTrue(BeanUtils.ismap(Map.class) && BeanUtils.ismap(TreeMap.class) && BeanUtils.islist(List.class));
	}

	@Test
	public void mapToObjectFillsBeanFromStrings() {
		Map<String, String> map = new HashMap<>();
		map.put("name", "n");
		map.put("count", "4");
		map.put("day", "2026-01-02");
		// The map's string values become a String, a primitive int and a Date on the bean.
		Bean bean = XmlNodeUtils.mapToObject(map, Bean.class);
		assertEquals("n", bean.getName());
		assertEquals(4, bean.getCount());
		assertEquals(ServiceBeanUtilsTest.DAY, bean.getDay());
	}

	@Test
	public void readPropertiesFallsBackToDefaultFile() {
		assertEquals("yes", PropertiesUtils.readProperties("test.properties", "missing.properties").getProperty("read"));
		assertEquals("yes", PropertiesUtils.readProperties("missing.properties", "test.properties").getProperty("read"));
		// When neither file is found, the result is an empty Properties rather than null.
		Properties none = PropertiesUtils.readProperties("missing.properties", "absent.properties");
		assertEquals(0, none.size());
	}
}
