/*
 * Serializable news item with id, source, time, subject and content, plus a download url and a
 * local path.
 */
package com.weldeno.commonlib.model;

import java.io.Serializable;

/**
 * 资讯信息
 */
public class Information  implements Serializable{ 

	public String id;
	public String source;
	public String publishTime;
	public String subject;
	public String content;
	public String url;//下载地址
	public String path;//本地地址
	

}
