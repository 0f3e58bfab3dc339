/*
 * Serializable app configuration: available and current version, download URL and update text per
 * platform, the username and password regular expressions, and the invite rule and share texts.
 */
package com.weldeno.commonlib.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    public String AppVersion;
    public String AndroidAvailableVersion;
    public String AndroidCurrentVersion;
    public String AndroidUrl;
    public String AndroidUpdateInfo;
    public String IOSAvailableVersion;
    public String IOSCurrentVersion;
    public String IOSUrl;
    public String UserNameRegex;
    public String PasswordRegex;
    public String InviteRuleDescription;
    public String InviteRuleDetails;
    public String InviteShareTitle;
}
