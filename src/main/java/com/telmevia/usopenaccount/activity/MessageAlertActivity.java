/*
 * Shows a status result screen chosen by the intent extra "status", with values 1 to 10. Each
 * status sets an icon, a button label and a click listener that leads to the next step. The icon
 * comes in a white-style variant when the "isWhiteStyle" preference is set, except for status 10.
 * For statuses 3 and 4 the headline is fixed and the "message" extra shows as a reason block. For
 * every other status the message itself is the headline. Status 8 picks its button's target from
 * the "fillstatus" extra. Leaving by back with status 2 and the "isNeedEventbus" flag posts a
 * refresh event on EventBus.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmevia.R;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.constant.FillStatusEnum;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.view.weight.AccountButton;

import de.greenrobot.event.EventBus;

public class MessageAlertActivity extends BaseActivity{

	private ImageView alertImage;
	private TextView messageText;
	private TextView reasonTitleText;
	private View dividerLine;
	private TextView reasonMessageText;
	private AccountButton actionButton;
	private boolean whiteStyle;
	/**
	 * -1 when the extra is absent. No case in the switch matches it, so the image and button keep
	 * their layout defaults.
	 */
	private int status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_alert);
		Intent intent;
		// Read once and used to choose the icon variant in each case below.
		whiteStyle = SPUtility.getBoolean2SP(this, "isWhiteStyle");
		alertImage = (ImageView) findViewById(R.id.alert_image);
		messageText = (TextView) findViewById(R.id.alert_message);
		reasonTitleText = (TextView) findViewById(R.id.alert_reason_title);
		dividerLine = findViewById(R.id.alert_line);
		reasonMessageText = (TextView) findViewById(R.id.alert_reason_message);
		actionButton = (AccountButton) findViewById(R.id.alert_btn);
		if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
			mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
		}else {
			mTitleBar.setLogoHeadView(R.drawable.acctount_close);
		}
		// The title bar's left view closes through ReviewAndFinishListener, which is separate from
		// the back-key path.
		mTitleBar.setLeftViewOnClickListener(new ReviewAndFinishListener(this));
		intent = getIntent();
		if (intent != null) {
			status = intent.getIntExtra("status", -1);
			String message = intent.getStringExtra("message");
			// The reason views and divider appear only when a non-empty message was passed.
			// Otherwise they keep their layout visibility.
			if(status == 4) {
				if (!TextUtils.isEmpty(message)) {
					reasonTitleText.setVisibility(View.VISIBLE);
					reasonMessageText.setVisibility(View.VISIBLE);
					dividerLine.setVisibility(View.VISIBLE);
					reasonMessageText.setText(message);
				}
				messageText.setText(getString(R.string.alert_idcard_refuse));
			}else if(status == 3){
				if (!TextUtils.isEmpty(message)) {
					reasonTitleText.setVisibility(View.VISIBLE);
					reasonMessageText.setVisibility(View.VISIBLE);
					dividerLine.setVisibility(View.VISIBLE);
					reasonMessageText.setText(message);
				}
				messageText.setText(getString(R.string.alert_info_refuse));
			}else {
				// Other statuses use the raw message as the headline; status 10 overwrites it
				// again below.
				messageText.setText(message);
			}
		}

		// A status outside 1 to 10 leaves the icon, button text and button listener as the layout
		// defines them.
		switch (status) {
			case 1://开通已完成
				if (whiteStyle) {
					alertImage.setImageResource(R.drawable.success_white);
				}else {
					alertImage.setImageResource(R.drawable.success);
				}
				actionButton.setButtonText(getString(R.string.alert_totrail));
				actionButton.setOnClickListener(new MessageAlertCloseListener(this));
				break;
			case 2://系统审核中
				if (whiteStyle) {
					alertImage.setImageResource(R.drawable.wating_white);
				}else {
					alertImage.setImageResource(R.drawable.wating);
				}
				actionButton.setButtonText(getString(R.string.alert_i_know));
				actionButton.setOnClickListener(new ReviewFinishListener(this));
				break;
			case 3://审核失败
				if (whiteStyle) {
					alertImage.setImageResource(R.drawable.sorry_white);
				}else {
					alertImage.setImageResource(R.drawable.sorry);
				}
				actionButton.setButtonText(getString(R.string.alert_replay));
				actionButton.setOnClickListener(new OpenMessageResultListener(this));
				break;
			case 4://身份证非本人
				if (whiteStyle) {
					alertImage.setImageResource(R.drawable.idcard_fail_white);
				}else {
					alertImage.setImageResource(R.drawable.idcard_fail);
				}
				actionButton.setButtonText(getString(R.string.alert_reupload));
				actionButton.setOnClickListener(new OpenUploadIdCardListener(this));
				break;
			case 5://未上传身份证
				if (whiteStyle) {
					alertImage.setImageResource(R.drawable.update_idcard_white);
				}else {
					alertImage.setImageResource(R.drawable.update_idcard);
				}
				actionButton.setButtonText(getString(R.string.alert_toupload));
				actionButton.setOnClickListener(new MessageAlertUploadListener(this));
				break;
			case 6://未签字
				if (whiteStyle) {
					alertImage.setImageResource(R.drawable.sign_alert_white);
				}else {
					alertImage.setImageResource(R.drawable.sign_alert);
				}
				actionButton.setButtonText(getString(R.string.btn_2signature));
				actionButton.setOnClickListener(new MessageAlertOpenerKnowListener(this));
				break;
			case 7://邮箱未验证
				if (whiteStyle) {
					alertImage.setImageResource(R.drawable.e_mail_white);
				}else {
					alertImage.setImageResource(R.drawable.e_mail);
				}
				actionButton.setButtonText(getString(R.string.btn_2vertif_email));
				actionButton.setOnClickListener(new MessageAlertBaseMessageListener(this));
				break;
			case 8://补全资料
				if (whiteStyle) {
					alertImage.setImageResource(R.drawable.information_input_white);
				}else {
					alertImage.setImageResource(R.drawable.information_input);
				}
				actionButton.setButtonText(getString(R.string.btn_2_input));
				// The button target depends on which part of the data is still missing: address,
				// or the first or second risk test.
				FillStatusEnum fillstatus = (FillStatusEnum) getIntent().getSerializableExtra("fillstatus");
				// Any other enum value sets no listener here, so the button keeps only its label.
				switch (fillstatus) {
					case ADDRESS://地址信息
						actionButton.setOnClickListener(new OpenCityResultListener(this));
						break;
					case QUESTION1://风险测评1
						actionButton.setOnClickListener(new OpenLikeTestResultListener(this));
						break;
					case QUESTION2://风险测评2
						actionButton.setOnClickListener(new OpenLikeTest2ResultListener(this));
						break;
				}
				break;
			case 9:
				if (whiteStyle) {
					alertImage.setImageResource(R.drawable.take_photos_white);
				}else {
					alertImage.setImageResource(R.drawable.take_photos);
				}
				actionButton.setButtonText(getString(R.string.btn_2updateidcard));
				actionButton.setOnClickListener(new MessageAlertRetryListener(this));
				break;
			case 10://实名购买
				// Uses the same image whatever the white-style preference is.
				alertImage.setImageResource(R.drawable.wating);
				// Replaces the headline set from the message extra above.
				messageText.setText(getString(R.string.fund_zczj_sucess));
				actionButton.setButtonText(getString(R.string.btn_sure));
				actionButton.setOnClickListener(new FinishListener(this));
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling, so the event is posted as this screen closes.
		checkIsNeedEventBus_Review();
	}


	/**
	 * 是否需要通知前台刷新
	 */
	public void checkIsNeedEventBus_Review() {
		// All three must hold: an intent, status 2, and "isNeedEventbus" set to true. Otherwise
		// nothing is posted.
		if (getIntent()!=null && getIntent().getIntExtra("status", -1)==2 && getIntent().getBooleanExtra("isNeedEventbus", false)) {
			ComEventBusModel model = new ComEventBusModel();
			// Tag 2 is the value subscribers receive on the default EventBus for the home page
			// refresh.
			model.tag = 2;
			EventBus.getDefault().post(model);//刷新首页
		}
	}
}
