package com.weldeno.jimustock;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 
 * 新浪微博客户端分享回调activity
 */
public class WBShareActivity extends WBShareCallBackActivity{

}
