package com.belvalin.api.beans.service;

import java.io.Serializable;

/**
 * 服务实体类接口
 */
public interface BaseBean extends Serializable {

}
