/*
 * Converts between XML strings and objects using one JAXB context built from the classes given at
 * construction. toXml writes formatted UTF-8 text, and xml2bean reads a string back into an
 * object. Each call creates its own marshaller or unmarshaller, and every checked failure is
 * rethrown wrapped in a RuntimeException.
 */
package com.belvalin.api.commons;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class XmlMapper{
	/**
	 * Created once in the constructor, so only the bound classes, and the types they reference,
	 * can be converted.
	 */
	private JAXBContext jaxbContext;
	public XmlMapper(Class<?>... classesToBeBound){
		try {
			jaxbContext = JAXBContext.newInstance(classesToBeBound);
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static XmlMapper buildXmlMapper(Class<?>... classesToBeBound){
		return new XmlMapper(classesToBeBound);
	}
	
	@SuppressWarnings("unchecked")
	public <T> T xml2bean(String xml,Class<T> clz){
		StringReader sr = new StringReader(xml);
		try {
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			// The class argument only sets the return type, because the cast is unchecked.
			return (T) unmarshaller.unmarshal(sr);
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}finally{
			try {
				sr.close();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	public String toXml(Object object){
	    StringWriter writer = new StringWriter();
		try {
			Marshaller marshal = jaxbContext.createMarshaller();
			marshal.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshal.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			// With JAXB_FRAGMENT false, the output starts with an XML declaration.
			marshal.setProperty(Marshaller.JAXB_FRAGMENT, false);
			marshal.marshal(object, writer);
			return new String(writer.getBuffer());
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally{
			try {
				writer.close();
			} catch (IOException e) {

				throw new RuntimeException(e);
			}
		}
	}
}
