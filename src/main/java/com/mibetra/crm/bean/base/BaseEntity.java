package com.mibetra.crm.bean.base;

import java.io.Serializable;

/**
 * 接口返回的统一外层结构：code 为 "200" 时成功，"1000" 表示登录失效，其余为业务错误，msg 为提示信息。
 */
public class BaseEntity<T> implements Serializable {
    public String code;
    public String msg;
    public T data;
}
