/*
 * Adds nothing itself; reuses commonlib's WebViewActivity under this package's name.
 */
package com.weldeno.jimustock.activity;

public class WebViewActivity extends com.weldeno.commonlib.WebViewActivity {
}
