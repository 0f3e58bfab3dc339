/*
 * A serializable record of a bound account's identifiers and names. traderId is the only numeric
 * field; the rest are strings.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;

public class BindAccountResponse implements Serializable{
	
	public String	fundAccount;
	public String	authorizationId;
	public String	clientName;
	public String	accountId;
	public String	traderName;
	public int		traderId;
	
}
