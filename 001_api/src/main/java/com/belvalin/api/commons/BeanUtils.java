/*
 * Extends Spring's BeanUtils with reflection helpers for moving data between persistence entities
 * and service beans. The two converters first run Spring's property copy. They then pair each Date
 * property of the entity with String properties by naming convention: the bean's same-named String
 * on one side and the entity's name-plus-Str String on the other. The other helpers set a property
 * by name, report a property's declared type with its type arguments, convert a value to a target
 * type, and test whether a class is a Map or a List. Most reflection failures are
 * logged at debug level and become null or no action.
 */
package com.belvalin.api.commons;

import com.belvalin.api.beans.persistence.BaseEntity;
import com.belvalin.api.beans.service.BaseBean;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BeanUtils extends org.springframework.beans.BeanUtils {

	private static final Logger logger = LoggerFactory.getLogger(BeanUtils.class);
	/**
	 * 将服务层带入的BEAN内容转换为实体
	 * 日期类型的字段，转换为对应的xxxStr 域
	 * 
	 * @param bean	原始BEAN
	 * @param clz	转换目标类型
	 * @return	实体信息
	 */
	public static <T extends BaseEntity, B extends BaseBean> T bean2entity(B bean, Class<T> clz) {
		T entity = null;
		try {
			entity = clz.newInstance();
		} catch (InstantiationException e) {//NOSONAR
			e.printStackTrace();//NOSONAR
		} catch (IllegalAccessException e) {//NOSONAR
			e.printStackTrace();//NOSONAR
		}
		// Spring's copy only carries properties whose types are assignable, so a Date on the
		// entity and a String of the same name on the bean are left for the loop below.
		copyProperties(bean, entity);
		final Class<?> bclz = bean.getClass();
		// Descriptors come from the target entity class, so only Date properties the entity
		// declares drive the date handling.
		PropertyDescriptor[] pds = getPropertyDescriptors(clz);
		if (pds != null) {
			for (PropertyDescriptor pd : pds) {
				// Example: an entity with Date birthday and String birthdayStr, and a bean with
				// String birthday. The bean's birthday text is written into the entity's
				// birthdayStr; the entity's Date birthday is not set here.
				if (Date.class.equals(pd.getPropertyType())) {
					PropertyDescriptor datestrpd = getPropertyDescriptor(bclz,pd.getName());
					PropertyDescriptor targetpd = getPropertyDescriptor(clz,pd.getName()+"Str");
					if (datestrpd != null && targetpd != null 
							&& String.class.equals(targetpd.getPropertyType())
							&& String.class.equals(datestrpd.getPropertyType())) {
						Method readMethod = datestrpd.getReadMethod();
						Object datestrval = null;
						try {
							datestrval = readMethod.invoke(bean);
						} catch (Exception e) {//NOSONAR
							logger.debug("read dateStr property from bean error:",e);
						}
						// A null or unreadable source value leaves the entity's Str property
						// untouched.
						if (datestrval != null) {
							Method writeMethod = targetpd.getWriteMethod();
							try {
								writeMethod.invoke(entity,datestrval);
							} catch (Exception e) {//NOSONAR
								logger.debug("write dateStr property to entity error:",e);
							}
						}
					}
				}
			}
		}
		return entity;
	}
	
	/**
	 * 将实体类转化为业务接口使用的BEAN
	 * 日期类型的字段，转换为对应的xxxStr 域
	 * 
	 * @param entity 实体信息
	 * @param clz	转换目标类型
	 * @return BEAN信息
	 */
	public static <T extends BaseEntity, B extends BaseBean> B entity2bean(T entity, Class<B> clz) {
		B bean = null;
		try {
			bean = clz.newInstance();
		} catch (InstantiationException e) {//NOSONAR
			e.printStackTrace();//NOSONAR
		} catch (IllegalAccessException e) {//NOSONAR
			e.printStackTrace();//NOSONAR
		}
		// As in bean2entity, Spring's copy skips same-named properties of mismatched types, so the
		// Date-to-String pairing is done explicitly below.
		copyProperties(entity, bean);
		final Class<?> tclz = entity.getClass();
		PropertyDescriptor[] pds = getPropertyDescriptors(tclz);
		if (pds != null) {
			for (PropertyDescriptor pd : pds) {
				if (Date.class.equals(pd.getPropertyType())) {
					// Reverse direction: the entity's birthdayStr text goes into the bean's String
					// birthday, and the entity's Date value itself is never turned into text.
					PropertyDescriptor datestrpd = getPropertyDescriptor(tclz,pd.getName()+"Str");
					PropertyDescriptor targetpd = getPropertyDescriptor(clz,pd.getName());
					if (datestrpd != null && targetpd != null 
							&& String.class.equals(targetpd.getPropertyType())
							&& String.class.equals(datestrpd.getPropertyType())) {
						Method readMethod = datestrpd.getReadMethod();
						Object datestrval = null;
						try {
							datestrval = readMethod.invoke(entity);
						} catch (Exception e) {//NOSONAR
							logger.debug("read dateStr property from entity error:",e);
						}
						if (datestrval != null) {
							Method writeMethod = targetpd.getWriteMethod();
							try {
								writeMethod.invoke(bean,datestrval);
							} catch (Exception e) {//NOSONAR
								logger.debug("write dateStr property to bean error:",e);
							}
						}
					}
				}
			}
		}
		return bean;
	}
	

	/**
	 * 给对象属性赋值
	 * 
	 * @param obj	JavaBean对象
	 * @param proName	bean field name
	 * @param value	注意如果是int、boolean等基本类型，不要传错值为String类型，因为这里无法区别
	 */
	public static void setPropertyValue(Object obj, String proName, Object value) {
		try {
			// Bean properties found by the Introspector win over public fields of the same name;
			// fields are only tried when no property matches.
			BeanInfo beanInfo = Introspector.getBeanInfo(obj.getClass());
			for (PropertyDescriptor prop : beanInfo.getPropertyDescriptors()) {
				if (prop.getName().equals(proName)) {
					// The value is passed as is, with no conversion. A mismatched type, or a
					// read-only property whose write method is null, throws and ends up in the
					// debug log below.
					prop.getWriteMethod().invoke(obj, value);
					return;
				}
			}
			// Only public fields, including inherited ones, are searched; if neither a property
			// nor a field matches, the call returns with no effect and no log.
			for (Field field : obj.getClass().getFields()) {
				if (field.getName().equals(proName)) {
					field.set(obj, value);
					return;
				}
			}

		} catch (Exception e) {//NOSONAR
			logger.debug(String.format("set %s type from obj failed ",proName),e);
		}
	}

	/**
	 * 得到一个bean中属性（或公共字段）的类型<br>
	 * 参数化类型时，第一个元素为原始类型，其后为各类型参数
	 * 
	 * @param obj
	 *            JavaBean对象
	 * @param proName
	 *            JavaBean对象的属性名
	 * 
	 * @return the Class did found or else null
	 */
	public static Class<?>[] getPropertyType(Object obj, String proName) {
		Class<?>[] result = null;
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(obj.getClass());
			for (PropertyDescriptor prop : beanInfo.getPropertyDescriptors()) {
				if (prop.getName().equals(proName)) {
					// For a parameterized return type, the array holds the raw type followed by
					// each argument: a getter returning Map<String, Integer> yields [Map, String,
					// Integer].
					if (prop.getReadMethod().getGenericReturnType() instanceof ParameterizedType) {
						ParameterizedType pt = (ParameterizedType) prop.getReadMethod().getGenericReturnType();
						Type[] actypeargs = pt.getActualTypeArguments();
						result = new Class<?>[actypeargs.length+1];
						result[0] = (Class<?>) pt.getRawType();
						for (int i=0; i<actypeargs.length; i++) {
							// Each argument must be a plain class; a wildcard, type variable or
							// nested generic such as List<List<X>> fails this cast, and the catch
							// below makes the method return null.
							result[i+1] = (Class<?>) actypeargs[i];
						}
						StringBuffer sb = new StringBuffer(128);
						sb.append("get property<").append(proName).append(">").append(" type from obj ").append(" is  ").append(result[0].getName());
						if (result.length > 1) {
							sb.append("<").append(result[1].getName());
						}
						if (result.length > 2) {
							sb.append(", ").append(result[2].getName());
						}
						sb.append(">");
						logger.debug(sb.toString());
						return result;
					}
					result = new Class<?>[1];
					// A non-generic property gives a one-element array holding the getter's return
					// type.
					result[0] = prop.getReadMethod().getReturnType();
					logger.debug(String.format("get property<%s> type from obj  is %s ", proName,result[0].getName()));
					return result;
				}
			}
			// Public fields are consulted only when no bean property matches, with the same array
			// layout as above.
			for (Field field : obj.getClass().getFields()) {
				if (field.getName().equals(proName)) {
					if (field.getGenericType() instanceof ParameterizedType) {
						ParameterizedType pt = (ParameterizedType) field.getGenericType();
						Type[] actypeargs = pt.getActualTypeArguments();
						result = new Class<?>[actypeargs.length+1];
						result[0] = (Class<?>) pt.getRawType();
						for (int i=0; i<actypeargs.length; i++) {
							result[i+1] = (Class<?>) actypeargs[i];
						}
						StringBuffer sb = new StringBuffer(128);
						sb.append("get field<").append(proName).append(">").append(" type from obj ").append(" is  ").append(result[0].getName());
						if (result.length > 1) {
							sb.append("<").append(result[1].getName());
						}
						if (result.length > 2) {
							sb.append(", ").append(result[2].getName());
						}
						sb.append(">");
						logger.debug(sb.toString());
						return result;
					}
					result = new Class<?>[1];
					result[0] = field.getType();
					logger.debug(String.format("get field<%s> type from obj  is %s ", proName, result[0].getName()));
					return result;
				}
			}

		} catch (Exception e) {//NOSONAR
			logger.debug(String.format("get %s type from obj failed ",proName) ,e);
		}
		// Null means no property or public field matched, or an error occurred.
		return null;
	}
	
	public static Object cast(Class<?> type, Object obj) {
		try {
			final String className = type.getName();
			logger.debug("transing obj to " + className);

			// 如果是相同类型，直接返回
			if (obj.getClass() == type) {
				// Only an exact class match returns the same object; a subclass of type falls
				// through to the checks below.
				return obj;
			}

			// Wrapper and primitive targets share one branch by checking the class name, so
			// int.class and Integer.class both parse obj.toString() through Integer.parseInt.
			if (type.equals(Double.class) || className.equals("double")) {
				return Double.parseDouble(obj.toString());
			} else if (type.equals(Float.class) || className.equals("float")) {
				return Float.parseFloat(obj.toString());
			} else if (type.equals(Short.class) || className.equals("short")) {
				return Short.parseShort(obj.toString());
			} else if (type.equals(Long.class) || className.equals("long")) {
				return Long.parseLong(obj.toString());
			} else if (type.equals(Integer.class) || className.equals("int")) {
				return Integer.parseInt(obj.toString());
			} else if (type.equals(String.class) || className.equals("string")) {
				return obj.toString();
			} else if (type.equals(Boolean.class) || className.equals("boolean")) {
				return Boolean.parseBoolean(obj.toString());
			} else if (type.equals(Date.class)) {
				// The date pattern is chosen by text length: 10 characters use the day-only
				// pattern, 19 the pattern with time, and any other length returns null.
				if (obj.toString().length() == 10) {
					return DateUtils.parse(obj.toString(), "yyyy-MM-dd");
				} else if (obj.toString().length() == 19) {
					return DateUtils.parse(obj.toString(), "yyyy-MM-dd HH:mm:ss");
				} else {
					logger.debug("date format not exists");
					return null;
				}
			} else if (!type.isEnum()) {
				return null;
			}
			// 枚举类型通过valueOf转换
			// Enums go through their static valueOf(String), so the text must match a constant
			// name exactly.
			return type.getDeclaredMethod("valueOf", String.class).invoke(null, obj.toString());
		} catch (Exception e) {//NOSONAR
			logger.debug("trans to enum failed ", e);
		}
		// Null is also the result for a null obj, a parse failure or an unknown enum name, since
		// every exception is caught above.
		return null;
	}

	@SuppressWarnings("rawtypes")
	public static boolean ismap(Class<?> type) {
		// Map.class itself and any class or interface that implements it, directly or not, give true.
		return Map.class.isAssignableFrom(type);
	}

	@SuppressWarnings("rawtypes")
	public static boolean islist(Class<?> type) {
		// Same check as ismap, applied to List.
		return List.class.isAssignableFrom(type);
	}
}
