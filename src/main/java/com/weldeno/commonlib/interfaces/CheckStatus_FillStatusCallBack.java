/*
 * Callback receiving a result code and FillStatusModel for a user's fill status.
 */
package com.weldeno.commonlib.interfaces;

import com.weldeno.commonlib.model.FillStatusModel;

public interface CheckStatus_FillStatusCallBack 
{
    void UserStatusFillStatus(int code,FillStatusModel model);
}
