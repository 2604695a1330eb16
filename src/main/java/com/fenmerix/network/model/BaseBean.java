/*
 * Holds one parsed answer; with no setters, its private fields are filled by reflective parsing
 * such as Gson's.
 */
package com.fenmerix.network.model;

/**
 * 服务端返回的统一外层：{ydCode, ydMsg, ydBody}。ydCode 为字符串，"100" 表示成功，
 * "101".."104" 为各类提示（102 为登录失效）。
 */
public class BaseBean<T> {
    private String ydCode;
    private String ydMsg;
    private T ydBody;

    public String getYdCode() {
        return ydCode;
    }

    public String getYdMsg() {
        return ydMsg;
    }

    public T getYdBody() {
        return ydBody;
    }
}
