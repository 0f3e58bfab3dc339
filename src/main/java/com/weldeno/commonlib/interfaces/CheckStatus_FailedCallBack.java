/*
 * Callback receiving the result code when a user status check fails.
 */
package com.weldeno.commonlib.interfaces;

public interface CheckStatus_FailedCallBack 
{
     void UserStatusCheckFaild(int code);
}
