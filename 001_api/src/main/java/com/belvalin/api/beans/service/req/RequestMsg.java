/*
 * Request envelope that JAXB marshals as a request root element, carrying a header, a typed body
 * and a string map. The setters make sure a map is never stored as the body: typed content goes
 * through setPbody and key-value content through setPmap. Each payload getter has its own adapter
 * for XML conversion.
 */
package com.belvalin.api.beans.service.req;

import com.belvalin.api.commons.xml.adaptor.AnyTypeAdapter;
import com.belvalin.api.commons.xml.adaptor.MapTypeAdapter;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "request")
public class RequestMsg<T> implements Serializable {//NOSONAR
	
	private Header header;
	private T pbody;
	private Map<String, String> pmap;

	/**
	 * @return the header
	 */
	public Header getHeader() {
		return header;
	}
	/**
	 * @param header the header to set
	 */
	public void setHeader(Header header) {
		this.header = header;
	}
	
	/**
	 * @return the pbody
	 */
	@XmlJavaTypeAdapter(AnyTypeAdapter.class)
	public T getPbody() {
		return pbody;
	}
	/**
	 * @param pbody the pbody to set
	 */
	public void setPbody(T pbody) {
		// Null is rejected here as well as Map, so a request without a typed body must leave pbody
		// unset rather than pass null.
		if (pbody != null && !Map.class.isInstance(pbody)) {
			this.pbody = pbody;
		} else {
			throw new IllegalArgumentException("setPmap instead");//NOSONAR
		}
	}
	/**
	 * @return the pmap
	 */
	@XmlJavaTypeAdapter(MapTypeAdapter.class)
	public Map<String, String> getPmap() {
		return pmap;
	}
	/**
	 * @param pmap the pmap to set
	 */
	public void setPmap(Map<String, String> pmap) {
		// A null map is accepted, which clears the parameters.
		if (pmap == null || Map.class.isInstance(pmap)) {
			this.pmap = pmap;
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
		// Header, body and map are compared with null-aware checks, and the exact runtime class
		// must match, so a subclass instance never equals a plain RequestMsg.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RequestMsg other = (RequestMsg) obj;
		if (header == null) {
			if (other.header != null)
				return false;
		} else if (!header.equals(other.header))
			return false;
		if (pbody == null) {
			if (other.pbody != null)
				return false;
		} else if (!pbody.equals(other.pbody))
			return false;
		if (pmap == null) {
			if (other.pmap != null)
				return false;
		} else if (!pmap.equals(other.pmap))
			return false;
		return true;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return Objects.hash(header, pbody, pmap);
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "RequestMsg [header=" + header + ", pbody=" + pbody + ", pmap="
				+ pmap + "]";
	}
	
}
