package com.weldeno.jimustock.model;

/**
 * Jimustock-Android-project
 * <p/>
 * 用来作为本地Account的数据信息
 */
public class AccountList {
}
