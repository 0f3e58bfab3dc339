package com.weldeno.jimustock.model;

/**
 * Description : 贷记类【管家账户管理】
 */
public class Debt {
}
