/*
 * Serializable user profile with name, mobile and verification flags plus a list of account
 * statuses; the fixed serialVersionUID keeps serialized forms readable.
 */
package com.weldeno.commonlib.model;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {
    private static final long serialVersionUID = -6988247823844924078L;
    public String username;//用户名
    public boolean Emailisverified;//邮箱是否已验证
    public String realname;//真实姓名
    public String mobile;//手机号码
    public int mobileisverified;//手机号是否已验证

    public List<USAccountStatusModel> accountList;

}
