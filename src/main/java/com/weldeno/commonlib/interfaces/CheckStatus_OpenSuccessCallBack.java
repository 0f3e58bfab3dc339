/*
 * Callback for a successful user status check, given a result code and status.
 */
package com.weldeno.commonlib.interfaces;

public interface CheckStatus_OpenSuccessCallBack 
{
    void UserStatusSuccess(int code,int status);
}
