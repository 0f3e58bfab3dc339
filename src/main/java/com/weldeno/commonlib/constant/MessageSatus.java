/*
 * Integer codes 1 through 12 name where the account-opening flow should send the user, alongside
 * the keys under which that status and related data travel.
 */
package com.weldeno.commonlib.constant;

/**
 * 开户流程跳转不同页面的状态
 */
public class MessageSatus {
    public static final int STATUS_SUCCESS=1;//开户成功
    public static final int STATUS_INTHE_REVIEW=2;//审核中
    public static final int STATUS_FAILE_INFO=3;//开户申请资料不完整
    public static final int STATUS_FAILE_CARDPIC=4;//开户申请证件不完整
    public static final int STATUS_UN_CARDPIC=5;//证件照未上传
    public static final int STATUS_UN_SIGNATURE=6;//签名未上传
    public static final int STATUS_UN_VERTIFINAL_EMAIL=7;//邮箱认证未提交
    public static final int STATUS_UN_INPUTOTHER=8;//未填写其他信息
    public static final int STATUS_TO_UPDATEIDCARD=9;//未到资料补录阶段，需要返回到上传证件照页面
    public static final int STATUS_WITHDRAW_SUCESS=10;//撤销成功
    public static final int STATUS_NO_OPEN=11;//未开户
    public static final int STATUS_INTERRUPT=12;//开户中断，需要跳转到基本信息页面
    /**
     * Distinct key strings, so the message, status, fill status and event-bus flag can share one
     * bundle without overwriting each other.
     */
    public static final String TAG_MESSAGE="message";
    public static final String TAG_STATUS="status";
    public static final String  TAG_FILLSATEUS="fillstatus";
    public static final String  TAG_NEED_EVENTBUS="isNeedEventbus";
    
}
