package com.weldeno.commonlib.model;

import java.io.Serializable;

/**
 * 本地相册model
 */
public class LocalPhoto implements Serializable {

	/**
	 * Changing this value stops earlier serialized photos from being read back.
	 */
	private static final long serialVersionUID = 3312811585339661589L;
	public String path;//图片路径
	public String dir;//相册
	public String name;//图片文件名
	public int orientation = 0;//图片方向
	public boolean isSelected = false;//是否被选中
	public int width;//图片宽度
	public int height;//图片高度
	public int dirImageNum = 0;//相册图片数量
}
