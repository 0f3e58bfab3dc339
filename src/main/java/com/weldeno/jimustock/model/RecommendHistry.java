/*
 * cash and commission use BigDecimal, while userName and registerAt stay strings.
 */
package com.weldeno.jimustock.model;

import java.math.BigDecimal;

/**
 * 推荐历史
 */
public class RecommendHistry {
	public String userName;
	public String registerAt;
	public BigDecimal cash;
	public BigDecimal commission;

}
