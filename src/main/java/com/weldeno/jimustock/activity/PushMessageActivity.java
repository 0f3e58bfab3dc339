/*
 * Displays a push message's title and scrollable content, read from the i1, i2 and i3 intent
 * extras. When a link is present, the first button is relabelled, the second button is made
 * visible, and tapping the first button opens the link with a VIEW intent. Both buttons finish the
 * screen; when no link is opened, AppStartActivity is started first if MainActivity.isOncreate is
 * false.
 */
package com.weldeno.jimustock.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;

public class PushMessageActivity extends Activity {

    /**
     * 内容
     */
    @Bind(R.id.tv_content)
    TextView tv_content;
    /**
     * 标题
     */
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.bt)
    Button btn;
    @Bind(R.id.bt2)
    Button btn2;
    /**
     * push里的信息
     */
    private String title, content, link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses it.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            this.setTheme(R.style.JMSThemeWhite);
        } else {
            this.setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.push_layout);
        ButterKnife.bind(this);
        readIntentExtras();
        showContent();
    }

    private void readIntentExtras(){
        // i1 holds the body, i2 the link and i3 the title.
        content = getIntent().getStringExtra("i1");
        link = getIntent().getStringExtra("i2");
        title = getIntent().getStringExtra("i3");
    }

    private void showContent(){
        // A blank title keeps whatever title text the layout already has.
        if(StringUtil.isNotBlank(title)){
            titleView.setText(title);
        }
        // Lets content longer than the text view scroll inside it.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_content.setText(content);
        if(StringUtil.isNotEmpty(link)) {
            btn.setText(getString(R.string.push_ck));
            btn2.setText(getString(R.string.push_qx));
            btn2.setVisibility(View.VISIBLE);
        }
    }

    /**跳转到外部链接或者应用首页*/
    @OnClick(R.id.bt)
    void finishMself(){
        if(StringUtil.isNotEmpty(link)) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            startActivity(intent);
        }else {
            // Without a link, AppStartActivity is started only when MainActivity.isOncreate is
            // false.
            if (!MainActivity.isOncreate)
                startActivity(new Intent(this, AppStartActivity.class));
        }
        finish();
    }

    @OnClick(R.id.bt2)
    void finishMself2(){
        // Same rule as the first button's no-link branch: AppStartActivity is started only when
        // MainActivity.isOncreate is false.
        if(!MainActivity.isOncreate)
            startActivity(new Intent(this, AppStartActivity.class));
        finish();
    }
}
