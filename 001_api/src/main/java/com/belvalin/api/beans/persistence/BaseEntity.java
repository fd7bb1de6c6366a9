package com.belvalin.api.beans.persistence;

import java.io.Serializable;

/**
 * 实体类的基类
 */
public interface BaseEntity extends Serializable {

}
