/*
 * A login failure result: an error code constant plus whether a verify code is needed.
 */
package com.weldeno.jimustock.model;

public class PassportLoginError {
    public PassportErrorCode errorCode;
    public boolean needVerifyCode;
}
