/*
 * Callback for a frozen user status, given the check's result code.
 */
package com.weldeno.commonlib.interfaces;

public interface CheckStatus_FreezeCallBack 
{
    void UserStatusFreeze(int code);
}
