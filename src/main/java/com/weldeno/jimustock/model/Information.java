/*
 * Plain holder for a news item's five text fields, with a getter and a setter for each. None of
 * them checks its input, so any field may be null, and publishTime stays as text and is never
 * parsed. Being Serializable lets it be written with Java serialization.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;

/**
 * A news item as the local news database keeps it.
 */
public class Information implements Serializable {
    private String id;
    private String source;
    private String publishTime;
    private String subject;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
