/*
 * Holds app update data as strings set and read unchanged: a general AppVersion, then for Android
 * and for iOS a current version, an available version and a URL string, plus Android update text
 * and pattern strings for user names and passwords.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;

/**
 * Jimustock-Android-project
 * <p/>
 * 获取app的版本更新信息的Model
 */
public class UpdateInfo implements Serializable {
    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getAndroidCurrentVersion() {
        return AndroidCurrentVersion;
    }

    public void setAndroidCurrentVersion(String androidCurrentVersion) {
        AndroidCurrentVersion = androidCurrentVersion;
    }

    public String getAndroidAvailableVersion() {
        return AndroidAvailableVersion;
    }

    public void setAndroidAvailableVersion(String androidAvailableVersion) {
        AndroidAvailableVersion = androidAvailableVersion;
    }

    public String getAndroidUrl() {
        return AndroidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        AndroidUrl = androidUrl;
    }

    public String getAndroidUpdateInfo() {
        return AndroidUpdateInfo;
    }

    public void setAndroidUpdateInfo(String androidUpdateInfo) {
        AndroidUpdateInfo = androidUpdateInfo;
    }

    public String getIOSCurrentVersion() {
        return IOSCurrentVersion;
    }

    public void setIOSCurrentVersion(String IOSCurrentVersion) {
        this.IOSCurrentVersion = IOSCurrentVersion;
    }

    public String getIOSAvailableVersion() {
        return IOSAvailableVersion;
    }

    public void setIOSAvailableVersion(String IOSAvailableVersion) {
        this.IOSAvailableVersion = IOSAvailableVersion;
    }

    public String getIOSUrl() {
        return IOSUrl;
    }

    public void setIOSUrl(String IOSUrl) {
        this.IOSUrl = IOSUrl;
    }

    public String getUserNameRegex() {
        return UserNameRegex;
    }

    public void setUserNameRegex(String userNameRegex) {
        UserNameRegex = userNameRegex;
    }

    public String getPasswordRegex() {
        return PasswordRegex;
    }

    public void setPasswordRegex(String passwordRegex) {
        PasswordRegex = passwordRegex;
    }

    private String AppVersion;
    /**
     * Versions are plain strings with no ordering defined here; compared as text, "1.10" sorts
     * before "1.9", so a numeric comparison must split them into parts first.
     */
    private String AndroidCurrentVersion;
    private String AndroidAvailableVersion;
    private String AndroidUrl;
    private String AndroidUpdateInfo;
    /**
     * The iOS group has no update-text field matching AndroidUpdateInfo.
     */
    private String IOSCurrentVersion;
    private String IOSAvailableVersion;
    private String IOSUrl;

    /**
     * These are regex sources, not compiled patterns; Pattern.compile throws
     * PatternSyntaxException on a malformed one, so compile them before use and handle that case.
     */
    private String UserNameRegex;
    private String PasswordRegex;

}
