/*
 * Ordered steps of the account application form, ending in ALL_PASS.
 */
package com.weldeno.commonlib.constant;

public enum FillStatusEnum {
	ID_CARD,
	EMAIL,
	ADDRESS,
	QUESTION1,
	QUESTION2,
	SIGN_PIC,
	ID_CARD_PIC,
	ALL_PASS //填写全部通过

}
