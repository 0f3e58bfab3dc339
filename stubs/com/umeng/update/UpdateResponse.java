package com.umeng.update;

/** Stand-in for umeng update's answer: the version it offers. */
public class UpdateResponse {
    public String version;
}
