/*
 * Response envelope that JAXB marshals as a response root element, holding a status code in succ
 * and either a single result in rbody or a list in rlist. The setters keep the two apart: lists
 * must go to rlist, and maps are refused entirely. Each payload getter has its own XML adapter.
 */
package com.belvalin.api.beans.service.rsp;

import com.belvalin.api.commons.xml.adaptor.AnyTypeAdapter;
import com.belvalin.api.commons.xml.adaptor.ListTypeAdapter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "response")
public class ResponseMsg<T> implements Serializable {//NOSONAR
	
	/**
	 * Values for succ: SUCCESS is the only one not prefixed FAIL_, and the codes are strings, so
	 * compare them with equals, not ==.
	 */
	public static final String SUCCESS = "0";	
	public static final String FAIL_AUTH_VALID = "1";
	public static final String FAIL_TOKEN_VALID = "2";
	public static final String FAIL_REQ_ERROR = "3";
	public static final String FAIL_DATA_VALID = "4";
	public static final String FAIL_EXE_ERROR = "5";
	public static final String FAIL_RTN_ERROR = "6";
	public static final String FAIL_UNC_ERROR = "9";
	
	/**
	 * Holds one of the status constants above as a string; setSucc does not check that the value
	 * is one of them.
	 */
	private String succ;
	private T rbody;
	private List<T> rlist;

	/**
	 * @return the succ
	 */
	public String getSucc() {
		return succ;
	}
	/**
	 * @param succ the succ to set
	 */
	public void setSucc(String succ) {
		this.succ = succ;
	}
	/**
	 * @return the rbody
	 */
	@XmlJavaTypeAdapter(AnyTypeAdapter.class)
	public T getRbody() {
		return rbody;
	}
	/**
	 * @param rbody the rbody to set
	 */
	public void setRbody(T rbody) {
		// Unlike setPbody in the request envelope, null passes both checks and is stored. A Map or
		// a List throws IllegalArgumentException; for example, an ArrayList fails the second
		// check.
		if (Map.class.isInstance(rbody)) {
			throw new IllegalArgumentException("unsupported type Map");//NOSONAR
		} else if (List.class.isInstance(rbody)) {
			throw new IllegalArgumentException("setRlist instead");//NOSONAR
		} else {
			this.rbody = rbody;
		}
	}
	/**
	 * @return the rlist
	 */
	@XmlJavaTypeAdapter(ListTypeAdapter.class)
	public List<T> getRlist() {
		return rlist;
	}
	/**
	 * @param rlist the rlist to set
	 */
	public void setRlist(List<T> rlist) {
		// Null clears the list.
		if (rlist == null || List.class.isInstance(rlist)) {
			this.rlist = rlist;
		} else if (Map.class.isInstance(rlist)) {
			throw new IllegalArgumentException("unsupported type Map");
		} else {
			throw new IllegalArgumentException("setPbody instead");//NOSONAR
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public boolean equals(Object obj) {//NOSONAR
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ResponseMsg other = (ResponseMsg) obj;
		if (rbody == null) {
			if (other.rbody != null)
				return false;
		} else if (!rbody.equals(other.rbody))
			return false;
		if (rlist == null) {
			if (other.rlist != null)
				return false;
		} else if (!rlist.equals(other.rlist))
			return false;
		if (succ == null) {
			if (other.succ != null)
				return false;
		} else if (!succ.equals(other.succ))
			return false;
		return true;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return Objects.hash(rbody, rlist, succ);
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ResponseMsg [succ=" + succ + ", rbody=" + rbody + ", rlist="
				+ rlist + "]";
	}
}
