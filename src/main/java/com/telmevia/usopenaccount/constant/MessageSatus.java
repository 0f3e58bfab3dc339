/*
 * Holds integer status codes 1 to 11 for US account opening, review, failure, missing uploads,
 * email verification and withdrawal, plus four string key names.
 */
package com.telmevia.usopenaccount.constant;

public class MessageSatus {
    public static final int STATUS_SUCCESS = 1;// 美股开户成功
    public static final int STATUS_INTHE_REVIEW = 2;// 开户审核中
    public static final int STATUS_FAILE_INFO = 3;// 开户失败，基本信息
    public static final int STATUS_FAILE_CARDPIC = 4;// 上传身份证失败
    public static final int STATUS_UN_CARDPIC = 5;// 未上传身份证照片
    public static final int STATUS_UN_SIGNATURE = 6;// 您还未上传电子签名
    public static final int STATUS_UN_VERTIFINAL_EMAIL = 7;// 请到邮箱完成邮件验证
    public static final int STATUS_UN_INPUTOTHER = 8;// 您还未完成其他信息
    public static final int STATUS_TO_UPDATEIDCARD = 9;// 请更新最新的身份证照片
    public static final int STATUS_WITHDRAW_SUCESS = 10;// 美股提现成功
    public static final int STATUS_NO_OPEN = 11;// 未开户

    /**
     * Key names rather than status values; each constant holds exactly the lowercase or camel-case
     * text shown, so callers matching on these keys must use the same spelling.
     */
    public static final String TAG_STATUS = "status";
    public static final String TAG_FILLSATEUS = "fillstatus";
    public static final String TAG_MESSAGE = "message";
    public static final String TAG_NEED_EVENTBUS = "isNeedEventbus";

}
