/*
 * Response envelope that keeps the Data payload as a raw string, alongside the outcome, message
 * and time.
 */
package com.weldeno.commonlib.model;

public class ResponseModel {
	public String Outcome;
	/**
	 * 错误信息
	 */
	public String Message;
	public String Data;
	public String DataTime;
}
