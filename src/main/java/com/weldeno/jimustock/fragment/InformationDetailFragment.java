/*
 * Shows one news item: the Information passed under the argument key "i1" supplies the subject,
 * source, publish time, detail path and link, and the body text is fetched from the detail path
 * with a GET request. The reply arrives in onSuccess, which renders the body, wires the link
 * button and, if the fragment is visible, passes the item and body to the activity's share popup.
 * downloadFile writes the content of a URL to a local file, and onDestroy deletes that file.
 */
package com.weldeno.jimustock.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseFragment;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.Information;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.InformationDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 单个资讯详情
 */
public class InformationDetailFragment extends BaseFragment implements
		JMSNetworkCallBack {

	/**
	 * These stay null when no Information argument was passed, and initLoad branches on
	 * detailPath.
	 */
	private String detailPath;
	private String fileName; // 保存的文件名
	private String filePath; // 文件保存路径
	Handler handler;

	private String source;
	private String publishTime;
	private String subject;
	private String content;
	String url;
	@Bind(R.id.information_custom)
	TextView information_custom;

	@Bind(R.id.information_publish_time)
	TextView information_publish_time;

	@Bind(R.id.information_source)
	TextView information_source;

	@Bind(R.id.information_subject)
	TextView information_subject;

	@Bind(R.id.loadingScrollView)
	ProgressBar loadingScrollView;
	

	@Bind(R.id.txt_ckyw)
	TextView txt_ckyw;

	Dialog loadingDialog;
	File file;

	ConnectivityManager connectivityManager;

	/**
	 * Set by downloadFile from the response header, and checked before any bytes are written.
	 */
	private int contentLength;
	InformationDetailActivity activity;
	private Information information;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_information_detail, null);
		ButterKnife.bind(this, view);
		activity = (InformationDetailActivity) getActivity();
		ButterKnife.bind(this, view);
		initData();
		initViews();
		initLoad();
		return view;
	}

	/**
	 * Without an Information argument no field is filled, so initLoad shows the no-data text
	 * instead of making a request.
	 */
	private void initData() {
		if (getArguments() != null
				&& getArguments().getSerializable("i1") != null) {
			information = (Information) getArguments().getSerializable("i1");
			detailPath = information.path;
			source = information.source;
			publishTime = information.publishTime;
			subject = information.subject;
			url = information.url;
		}

	}

	private void initViews() {
		loadingDialog = DialogUtil.createLoadingDialog(activity, getResources()
				.getString(R.string.loading));
		information_publish_time.setText(DateUtils.fromEnglish2df2Date2(publishTime));
		information_source.setText(source);
		information_subject.setText(subject);
	}

	/**
	 * 初始化
	 */
	private void initLoad() {
		handler = new DetailMessageHandler(this);
		connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null detail path leaves nothing to fetch, so the no-data text is shown and the spinner
		// is hidden.
		if (null != detailPath) {
			requestContent();
		} else {
			// 设置提示语句：暂无数据
			information_custom.setText(getResources().getString(
					R.string.detail_zwsj));
			loadingScrollView.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定超链接的点击事件
	 */
	private void bindLinkClick() {

		if (StringUtil.isNotEmpty(url)) {
			txt_ckyw.setVisibility(View.VISIBLE);
			// Only the exact suffixes .pdf and .PDF pick the PDF listener; any other non-empty
			// URL, mixed case included, gets the link listener, and an empty URL leaves the button
			// untouched.
			if (url.endsWith(".pdf") || url.endsWith(".PDF"))// pdf
			{
				txt_ckyw.setOnClickListener(new OpenPdfClickListener(this));
			} else {
				txt_ckyw.setOnClickListener(new OpenLinkClickListener(this));
			}
		}
	}

	/**
	 * 请求网络内容
	 */
	private void requestContent() {
		JMStockHttp<String> jmstockHttp = new JMStockHttp<String>(activity);
		HttpParamsEntity httpEntity = new HttpParamsEntity();
		httpEntity.setHttpMethod(0); // GET
		httpEntity.setUrl(detailPath);
		jmstockHttp.doStringRequestResponseNo(httpEntity, 1032, this);
	}

	@Override
	public void onSuccess(int caseCode, Object object) {
		if (caseCode == 1032) {
			content = (String) object;
			// A body containing a lowercase or uppercase p or br tag is rendered as HTML; any
			// other body is passed through StringUtil.toDBC and shown as plain text.
			if (content.contains("<p>") || content.contains("<br>")
					|| content.contains("<P>") || content.contains("<BR>")) {
				information_custom.setText(Html.fromHtml(content));
			} else {
				information_custom.setText(StringUtil.toDBC(content));
			}
			bindLinkClick();
			showSharePop();
			loadingScrollView.setVisibility(View.GONE);
		}
	}

	private void showSharePop() {
		// The popup needs both visibility and a loaded body, so it is tried here and from
		// setUserVisibleHint, and whichever of the two happens last opens it.
		if (getUserVisibleHint() && null != information && null != content) {
			activity.initSharePop(information, content);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Covers the case where the body loaded while the fragment was hidden.
		showSharePop();
	}

	@Override
	public void Failure(int caseCode, Object object) {
		loadingScrollView.setVisibility(View.GONE);
		showError(object);
	}

	final void downloadFile(String url, String path, String name)
			throws IOException {
		// A blank or null name falls back to the last path segment of the URL, so a URL ending in
		// /docs/report.pdf is saved as report.pdf.
		if (name != null && name.length() != 0) {
			fileName = name;
		} else {
			// 获取文件名
			fileName = url.substring(url.lastIndexOf("/") + 1);
		}
		URL myFileUrl = new URL(url);
		URLConnection conn = myFileUrl.openConnection();
		conn.connect();
		// 获取文件大小
		InputStream is = conn.getInputStream();
		// A missing or zero length (getContentLength returns -1 when unknown) stops the download
		// with a RuntimeException before any file is created.
		contentLength = (int) conn.getContentLength();
		if (contentLength <= 0) {
			throw new RuntimeException(getResources().getString(R.string.size));
		}
		if (is == null) {
			throw new RuntimeException(getResources().getString(R.string.canot_get));
		}

		// The directory and the name are joined directly, so path must already end with a
		// separator.
		filePath = path + fileName;
		file = new File(filePath);

		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (Exception e) {

			}
		}
		FileOutputStream fos = new FileOutputStream(file);
		byte[] buf = new byte[1024];// 定义每次读出1KB
		// Copies in 1 KB chunks until read returns -1, writing only the bytes actually read in
		// each pass.
		while (true) {
			int numread = is.read(buf);
			if (numread == -1) {
				break;
			}
			// 每次读取的数据写入文件
			fos.write(buf, 0, numread);
		}
		try {
			// 关闭流
			fos.flush();
			fos.close();
			is.close();
		} catch (Exception e) {

		}
	}

	@Override
	public void onDestroy() {
		// 删除下载的临时文件
		if (file != null) {
			// Only the file from the most recent downloadFile call is tracked, so only that one is
			// removed.
			if (file.exists()) {
				file.delete();
			}
		}
		super.onDestroy();
	}

}
