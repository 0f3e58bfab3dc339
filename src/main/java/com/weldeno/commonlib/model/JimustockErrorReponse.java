/*
 * Two-field holder for an outcome string and message text.
 */
package com.weldeno.commonlib.model;

public class JimustockErrorReponse {
	public String Outcome;
	public String Message;
}
