/*
 * Callback for any other user status check result, given its code.
 */
package com.weldeno.commonlib.interfaces;

public interface CheckStatus_OtherRetrunCallBack 
{
    public void UserStatusOtherReturn(int code);
}
