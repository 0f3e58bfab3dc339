/*
 * Result of getBaseInfo, parsed into these public fields using the Type from
 * BaseInfoModelTypeToken.
 */
package com.telmevia.usopenaccount.model;

public class BaseInfoModel {

	public String FamilyName;

	public String FirstName;

	public String IdentityCard;

	public String Email;

	public boolean EmailIsVerified;

	public String UsAccountId;
	public  String PinYinFamilyName;
	public  String PinYinFirstName;
}
