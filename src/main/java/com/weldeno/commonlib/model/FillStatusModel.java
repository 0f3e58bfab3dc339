/*
 * Serializable wrapper around a single FillStatusEnum value.
 */
package com.weldeno.commonlib.model;

import com.weldeno.commonlib.constant.FillStatusEnum;

import java.io.Serializable;

/**
 * 查询成交状态返回结果
 */
public class FillStatusModel implements Serializable{
	public FillStatusEnum FillStatus;  // 成交状态
}
