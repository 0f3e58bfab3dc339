/*
 * Callback for a user status that is not open, given its result code.
 */
package com.weldeno.commonlib.interfaces;

public interface CheckStatus_NoOpenCallBack 
{
    void UserStatusNoOpen(int code);
}
