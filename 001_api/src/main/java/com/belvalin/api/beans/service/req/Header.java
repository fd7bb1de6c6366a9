package com.belvalin.api.beans.service.req;

import java.io.Serializable;

/**
 * 请求报文头
 */
public class Header implements Serializable {//NOSONAR

}
