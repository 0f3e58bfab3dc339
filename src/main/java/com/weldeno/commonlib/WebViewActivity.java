package com.weldeno.commonlib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.weldeno.commonlib.utils.CookieUtility;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.TitleBarRightDealUtils;
import com.orhanobut.logger.LoggerOrhanobut;

import java.util.Locale;

/**
 * 此类主要是用于在应用内加载网页使用
 * 
 */
public class WebViewActivity extends BaseActivity {
	public static final String TITLE = "title";
	public static final String URL = "url";
	public static final String RIGHT_TEXT = "rightText";//webviewactivity右侧标识，可不传，传该字段需传完整，包含type字段
	public static final String RIGHT_Type = "rightType";
	public static final String SHARE = "share";//分享
	/**
	 * Stays null unless the RIGHT_TEXT extra is non-empty; WebViewRightClickListener checks for
	 * null before using it.
	 */
	TitleBarRightDealUtils rightDealUtils;
	private WebView webView;
	private TextView tipView;
	/**
	 * Holds the URL extra after StringUtil.nullSpaceStr has been applied; initViews and
	 * initWebView both test it with the same empty-or-file condition.
	 */
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so the inflated layout uses it: a true
		// isWhiteStyle flag picks the white theme, otherwise the default theme is used.
		if(SPUtility.getBoolean2SP(this, "isWhiteStyle")){
			setTheme(R.style.JMSThemeWhite);
		}else{
			setTheme(R.style.JMSThemeDefault);
		}
		setContentView(R.layout.webview_activity);
		initViews();
		setTitleBar(getIntent().getStringExtra(TITLE));
		initWebView();
	}

	private void initViews() {
		this.loadingDialog = DialogUtil.createLoadingDialog(this.mContext, getString(R.string.loading_now));
		this.webView = (WebView) findViewById(R.id.webView);
		this.tipView = (TextView) findViewById(R.id.tx);
		// 获取url路径
		this.url = getIntent().getStringExtra(URL);
		if (url != null) {
			url = StringUtil.nullSpaceStr(url);
		}
		// An empty URL, or one starting with file, leaves only the tip text visible. initWebView
		// repeats this exact test and skips loading, so the two conditions must stay in step.
		if (StringUtil.isEmpty(url) || url.startsWith("file")) {
			this.webView.setVisibility(View.GONE);
		}else {
			tipView.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置标题名字
	 * 
	 * @param titleName 标题，为空时使用应用名
	 */
	public void setTitleBar(String titleName) {
		// An empty or null title falls back to the app_name string.
		mTitleBar.setCenterTitleView(StringUtil.isEmpty(titleName) ? getString(R.string.app_name)
				: titleName);
		mTitleBar.setLeftViewOnClickListener(new WebViewBackClickListener(this));
		//整屏广告右侧操作，可根据实际需要使用
		if(!TextUtils.isEmpty(getIntent().getStringExtra(RIGHT_TEXT))){
			mTitleBar.setRightTextViewContent(getIntent().getStringExtra(RIGHT_TEXT));
			// RIGHT_Type defaults to -1 when the extra is absent, and the helper shares this
			// activity's mHandler and loadingDialog.
			rightDealUtils = new TitleBarRightDealUtils(this, getIntent().getIntExtra(RIGHT_Type, -1), mHandler, loadingDialog);
			mTitleBar.setRightViewOnClickListener(new WebViewRightClickListener(this));
		}
		
	}

	/**
	 * 初始化webView一些参数
	 */
	private void initWebView() {
		if (StringUtil.isEmpty(url) || url.startsWith("file")) {
			return;
		}
		// All settings are applied before loadUrl, so the first request already uses them.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.webView.getSettings().setAllowFileAccess(true);
		this.webView.getSettings().setSaveFormData(false);
		this.webView.getSettings().setSavePassword(false);
		this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		this.webView.getSettings().setLoadWithOverviewMode(true);
		this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setSupportZoom(true);
		// Only toString carries @JavascriptInterface, so page script sees injectedObject with that
		// one method.
		this.webView.addJavascriptInterface(new JavascriptInjectedObject(), "injectedObject");
		this.webView.setWebViewClient(new WebViewClientImpl());
		this.webView.setWebChromeClient(new WebChromeClientImpl());
		// Cookies and the user agent change must come before loadUrl so that the first request
		// carries them.
		syncCookies();

		// The progress indicator is dismissed by onPageFinished, by onReceivedError, or when
		// progress reaches 100.
		mTitleBar.showProgress();
		this.webView.loadUrl(url);
		LoggerOrhanobut.i(this.webView.getSettings().getUserAgentString());

	}

	/**
	 * 同步cookies
	 */
	private void syncCookies() {
		String cookies = CookieUtility.getInstance().getCookies(this);
		setCookies(this, this.url, cookies);
	}
	
	private void setCookies(Context context, String url, String cookiesStr) {
		//仅对域名包含jimu的url追加UA并写入cookie
		
		if(isJimuHost(url)){
			// Appends a token holding the app's version name to the existing user agent string.
			this.webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " Jimustock/" + DeviceUtil.getVersionName(mContext));
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			// All stored cookies are removed first. Each space-separated piece of the cookie
			// string is then set for this URL, so only current cookies remain.
			cookieManager.removeAllCookie();
			String[] sCookie = cookiesStr.split(" ");
			for (int i = 0; i < sCookie.length; i++) {
				cookieManager.setCookie(url, sCookie[i]);
			}
			// The sync call pushes the cookie changes to storage before the page loads.
			CookieSyncManager.getInstance().sync();
		}
		
	}

	public static boolean isJimuHost(String url) {
		if (url == null) {
			return false;
		}
		// A URL with no parsable host returns false.
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		// A host such as A.B.C is lowercased and split on dots into three labels, and B is the
		// label tested; a single-label host fails the length check.
		String[] labels = host.toLowerCase(Locale.US).split("\\.");
		return labels.length >= 2 && labels[labels.length - 2].startsWith("jimu");
	}

	private class WebViewClientImpl extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			mTitleBar.dismissProgress();

		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("jms://")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				WebViewActivity.this.startActivity(intent);
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			mTitleBar.dismissProgress();
			// The toast shows the failing URL itself, not the error description.
			Toast.makeText(WebViewActivity.this, failingUrl, Toast.LENGTH_SHORT).show();

		}
	}

	private class WebChromeClientImpl extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress 100 dismisses the indicator even if onPageFinished has not fired yet.
			if(newProgress == 100){
				mTitleBar.dismissProgress();
			}
			super.onProgressChanged(view, newProgress);
		}

	}

	@Override
	protected void onPause() {
		// Closes the loading dialog that WebViewRightClickListener may have shown, so it does not
		// remain after the screen is paused.
		this.loadingDialog.dismiss();
		super.onPause();
	}

	class JavascriptInjectedObject {

		@Override
		@JavascriptInterface
		public String toString() {
			return "injectedObject";
		}
	}

	@Override
	public void onBackPressed() {
		// The back key steps through web history first and only finishes when there is nothing to
		// go back to.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void finish() {
		// The WebView is hidden and every child of the window's decor view is removed before
		// super.finish, so no page content stays on screen while the activity closes.
		webView.setVisibility(View.GONE);
		//清空activity的DecorView
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		super.finish();
		
	}
	
}
