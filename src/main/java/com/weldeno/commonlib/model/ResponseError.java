package com.weldeno.commonlib.model;

import java.io.Serializable;

/**
 * What a failed request hands its error listener: the HTTP status (200 when the server answered
 * with a failed outcome), the server's outcome code (e.g. "JS00007") and the message to show.
 */
public class ResponseError implements Serializable {
    public int httpCode;
    public String outCome;
    public String message;
}
