/*
 * Tests ServiceBeanUtils converting request and response envelopes to and from JSON and XML, with
 * Bean as the typed payload. The JSON writer leaves out null fields, and both readers give null on
 * malformed or blank input. Bean's date getter carries DateTypeAdapter, so in XML the date travels
 * as date-only text. The last test checks that the envelope setters refuse payloads of the wrong
 * shape.
 */
package com.belvalin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belvalin.api.beans.service.req.Header;
import com.belvalin.api.beans.service.req.RequestMsg;
import com.belvalin.api.beans.service.rsp.ResponseMsg;
import com.belvalin.api.beans.service.util.ServiceBeanUtils;
import com.belvalin.api.commons.xml.adaptor.DateTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.junit.Test;

public class ServiceBeanUtilsTest {

	/**
	 * Midnight local time, so it equals a date-only text parsed back; month 0 is January.
	 * CommonsTest shares this value.
	 */
	static final Date DAY = new GregorianCalendar(2026, 0, 2).getTime();

	/**
	 * Payload bean with a string, a primitive int, a date, a boxed Long and a list of integers, so
	 * the tests reach each kind of field conversion.
	 */
	public static class Bean {
		private String name;
		private int count;
		private Date day;
		private Long size;
		private List<Integer> nums;

		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public int getCount() {
			return count;
		}
		public void setCount(int count) {
			this.count = count;
		}
		@XmlJavaTypeAdapter(DateTypeAdapter.class)
		public Date getDay() {
			return day;
		}
		public void setDay(Date day) {
			this.day = day;
		}
		public Long getSize() {
			return size;
		}
		public void setSize(Long size) {
			this.size = size;
		}
		public List<Integer> getNums() {
			return nums;
		}
		public void setNums(List<Integer> nums) {
			this.nums = nums;
		}
	}

	/**
	 * Sets only the name and a one-element mutable list, leaving day null; the JSON test relies on
	 * that to show that nulls are dropped.
	 */
	static Bean bean(String name) {
		Bean bean = new Bean();
		bean.setName(name);
		bean.setNums(new ArrayList<>(Arrays.asList(5)));
		return bean;
	}

	@Test
	public void jsonLeavesOutNullsAndReadsTypedBody() {
		RequestMsg<Bean> msg = new RequestMsg<>();
		msg.setHeader(new Header());
		msg.setPbody(bean("a"));
		String json = ServiceBeanUtils.toJson(msg);
		// The empty Header is still written, as an empty object, while the null pmap and the null
		// day are left out entirely.
		assertTrue(json, json.contains("\"header\":{}") && json.contains("\"name\":\"a\""));
		assertFalse(json, json.contains("pmap") || json.contains("day"));

		// The header's unknown token field is read without error, and the body comes back typed as
		// Bean with its list intact.
		RequestMsg<Bean> back = ServiceBeanUtils.json2reqmsg("{\"header\":{\"token\":\"t\"},"
				+ "\"pbody\":{\"name\":\"a\",\"nums\":[5]},\"pmap\":{\"k\":\"v\"}}", Bean.class);
		assertEquals("a", back.getPbody().getName());
		assertEquals(Integer.valueOf(5), back.getPbody().getNums().get(0));
		assertEquals("v", back.getPmap().get("k"));
		// Truncated JSON gives null rather than an exception.
		assertNull(ServiceBeanUtils.json2reqmsg("{\"pbody\":", Bean.class));
	}

	@Test
	public void xmlRequestReadsTypedAndUntypedBody() {
		RequestMsg<Bean> msg = new RequestMsg<>();
		msg.setPbody(bean("a"));
		msg.setPmap(Collections.singletonMap("k", "v"));
		// Both the envelope class and the payload class are passed so the XML writer knows the
		// body's type.
		String xml = ServiceBeanUtils.toXml(msg, RequestMsg.class, Bean.class);
		RequestMsg<Bean> back = ServiceBeanUtils.xml2reqmsg(xml, Bean.class);
		assertEquals("a", back.getPbody().getName());
		assertEquals("v", back.getPmap().get("k"));

		// Hand-written XML still fills every typed field: an int, a date-only day, a Long and list
		// items named i.
		String plain = "<request><pbody><name>b</name><count>3</count><day>2026-01-02</day><size>9</size>"
				+ "<nums><i>5</i><i>6</i></nums></pbody></request>";
		Bean body = ServiceBeanUtils.xml2reqmsg(plain, Bean.class).getPbody();
		assertEquals("b", body.getName());
		assertEquals(3, body.getCount());
		assertEquals(DAY, body.getDay());
		assertEquals(Long.valueOf(9), body.getSize());
		assertEquals(Integer.valueOf(6), body.getNums().get(1));
		// Blank input gives null.
		assertNull(ServiceBeanUtils.xml2reqmsg(" ", Bean.class));
	}

	@Test
	public void xmlResponseRoundTripsStatusListAndDates() {
		ResponseMsg<Bean> rsp = new ResponseMsg<>();
		rsp.setSucc(ResponseMsg.SUCCESS);
		Bean first = bean("a");
		first.setDay(DAY);
		rsp.setRlist(Arrays.asList(first, bean("b")));
		String xml = ServiceBeanUtils.toXml(rsp, ResponseMsg.class, Bean.class);
		// DateTypeAdapter writes the date as date-only text, and reading it back gives the same
		// Date.
		assertTrue(xml, xml.contains("<day>2026-01-02</day>"));

		ResponseMsg<Bean> back = ServiceBeanUtils.xml2respmsg(xml, Bean.class);
		assertEquals(ResponseMsg.SUCCESS, back.getSucc());
		assertEquals(DAY, back.getRlist().get(0).getDay());
		assertEquals("b", back.getRlist().get(1).getName());
	}

	@Test
	public void envelopeSettersRefuseWrongPayloads() {
		RequestMsg<Object> req = new RequestMsg<>();
		// A null body and a map body are both refused with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> req.setPbody(null));
		assertThrows(IllegalArgumentException.class, () -> req.setPbody(new HashMap<>()));
		ResponseMsg<Object> rsp = new ResponseMsg<>();
		// The response body likewise refuses a list and a map.
		assertThrows(IllegalArgumentException.class, () -> rsp.setRbody(new ArrayList<>()));
		assertThrows(IllegalArgumentException.class, () -> rsp.setRbody(new HashMap<>()));
	}
}
