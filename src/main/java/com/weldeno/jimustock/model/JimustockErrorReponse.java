/*
 * An error payload that pairs a message with an outcome string.
 */
package com.weldeno.jimustock.model;

public class JimustockErrorReponse {
	public String Message;
	public String Outcome;
}
