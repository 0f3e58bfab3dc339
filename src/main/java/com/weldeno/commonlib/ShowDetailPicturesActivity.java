/*
 * Shows the images of one local folder in a grid and returns the chosen one to the caller.
 * onCreate reads the dirname extra, sets up the title bar and views, and binds the select button.
 * It then starts LoadLocalImagesTask, so dirName and gridView already exist when the task reads
 * them. The package-private fields are shared state: the task fills photos and adapter, and the
 * confirm listener reads both.
 */
package com.weldeno.commonlib;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import com.weldeno.commonlib.adapter.ShowDetailPicturesAdapter;
import com.weldeno.commonlib.model.LocalPhoto;
import com.weldeno.commonlib.utils.TaskUtils;

import java.util.ArrayList;

/**
 * 查看详细图片地址
 */
public class ShowDetailPicturesActivity extends BaseActivity {
	protected static final String TAG = "ShowDetailPicturesActivity";
	GridView gridView;
	ShowDetailPicturesAdapter adapter;
	String dirName;
	ArrayList<LocalPhoto> photos ;
	private Button selectButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_detail_pictures);
		// 初始化Intent数据
		dirName = getIntent().getStringExtra("dirname");
		initViews();
		//绑定选择事件
		bindSelectButton();
		// 开始加载数据
		loadLocalImages();
	}
	
	private void initViews() {
		mTitleBar.setCenterTitleView(dirName);
		mTitleBar.setRightTextViewContent(getString(R.string.cancel));
		mTitleBar.setLeftViewOnClickListener(new ShowDetailLeftClickListener(this));
		//取消
		mTitleBar.setRightViewOnClickListener(new ShowDetailCancelClickListener(this));
		gridView = (GridView) findViewById(R.id.imagegridview);
		selectButton = (Button) findViewById(R.id.btn_select);
	}

	/**
	 * 绑定点击事件
	 */
	private void bindSelectButton() {
		selectButton.setOnClickListener(new ShowDetailConfirmClickListener(this));
	}
	/**
	 * 异步加载本地图片
	 */
	private void loadLocalImages() {
		TaskUtils.executeAsyncTask(new LoadLocalImagesTask(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK from an activity started here is passed straight back with its data, and
		// this screen then closes; other result codes are ignored.
		switch (resultCode) {
		case RESULT_OK: // 相册结束回调
			setResult(RESULT_OK, data);
			finish();
			break;
		default:
			break;
		}
	}
}
