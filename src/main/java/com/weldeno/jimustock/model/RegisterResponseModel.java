package com.weldeno.jimustock.model;

import java.io.Serializable;

/**
 * What a login or registration returns: the user name and the token for later logins.
 */
public class RegisterResponseModel implements Serializable {
    public String username;
    public String token;
}
