package com.belvalin.api.beans.service;

import java.io.Serializable;

/**
 * 服务查询参数接口<BR>
 * 主要作为其他服务查询对象的父接口来使用
 */
public interface BaseParam extends Serializable {

}
