/*
 * Enumerates account-opening fill steps, from ID card through signature and ID photo to ALL_PASS.
 */
package com.telmevia.usopenaccount.constant;

public enum FillStatusEnum
{
	ID_CARD,
	EMAIL,
	ADDRESS,
	QUESTION1,
	QUESTION2,
	SIGN_PIC,
	ID_CARD_PIC,
	ALL_PASS
}
