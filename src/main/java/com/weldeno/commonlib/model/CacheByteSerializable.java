package com.weldeno.commonlib.model;

import java.io.Serializable;

/**
 * Cached bytes, such as the user's head icon, with a tag telling which version they are (the
 * icon's update time).
 */
public class CacheByteSerializable implements Serializable {
    public byte[] data;
    public String tag;
}
