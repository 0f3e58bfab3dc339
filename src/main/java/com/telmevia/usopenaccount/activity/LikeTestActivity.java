package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telmevia.R;
import com.telmevia.usopenaccount.View.FcTestView;
import com.telmevia.usopenaccount.View.LiketestPopupwindow;
import com.telmevia.usopenaccount.View.TestHeadview;
import com.telmevia.usopenaccount.model.LikeTestModel;
import com.telmevia.usopenaccount.model.LikeTestResult;
import com.telmevia.usopenaccount.model.Testmodel;
import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.InterfaceD;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.orhanobut.logger.LoggerOrhanobut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LikeTestActivity extends BaseActivity implements JMSNetworkCallBack, InterfaceD {
    private LinearLayout linearLayout;
    private RelativeLayout rootLayout;
    private List<Testmodel> testModels; //答题集合（选择题）
    private HashMap<Integer, Integer> answers; //答题集合
    private Testmodel answerModel; //选择题答案
    private Testmodel textAnswerModel; //填空题答案
    private ScrollView scrollView;
    private ProgressBar progressBar;
    private String inputText;
    private String selectedTitle; //选择题的title
    private String selectedValue; //选择题对应的值
    public LiketestPopupwindow popWindow; //选择题弹窗
    private String emptyText = "";
    private List<LikeTestModel> groups; //数据
    private Matcher matcher;
    private AccountButton submitButton;
    private List<FcTestView> questionViews;
    private LikeTestResult result;
    int currentIndex = 0;
    private String regex;
    private Pattern pattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liketest_activity);
        ButterKnife.bind(this);
        scrollView = (ScrollView) findViewById(R.id.scrol);
        progressBar = (ProgressBar) findViewById(R.id.progras);
        testModels = new ArrayList<>();
        answers = new HashMap<>();
        //限制可输入的字符范围
        regex = "^[\\u0000-\\u9FA5]+$";
        pattern = Pattern.compile(regex);
        questionViews = new ArrayList<>();
        initid();
        popWindow = new LiketestPopupwindow(this, rootLayout, this);
        initdata();
        ViewUtil.setupUI(this, rootLayout);
        initTitleBar4();
    }

    /**
     * 设置titlebar监听
     */
    private void initTitleBar4() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.liketitle));
        mTitleBar.setLogoViewOnClickListener(new OpenLikeTestListener(this));
    }

    /**
     * 按钮点击事件
     * @param v
     */
    public void onclicks(View v) {
        testModels.clear();//清空集合，防止二次点击，上一次得到的数据会影响下一写答题结果
        senddata();

    }

    /**
     * 初始化控件
     */
    public void initid() {
        submitButton = (AccountButton) findViewById(R.id.login_button);
        linearLayout = (LinearLayout) findViewById(R.id.lin);
        rootLayout = (RelativeLayout) findViewById(R.id.rela);
    }

    /**
     * 获取喜好测试的答案
     */
    public void getresult() {
        BaseMessageNetWork mBaseMessageNetWork = new BaseMessageNetWork(this);
        if (TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
            ToastUtils.showShort(this, R.drawable.toast_symbol_warn, getString(R.string.error_noAccountid));
            return;
        }
        mBaseMessageNetWork.getLiketextResult(155, this, ComApplication.getFirstAccountId());
    }

    /**
     * 获取喜好测试的问题
      */
    public void initdata() {
        currentIndex = 0;
        BaseMessageNetWork mBaseMessageNetWork = new BaseMessageNetWork(this);
        mBaseMessageNetWork.getLiketext(156, this);
    }

    /**
     * 提交答案
     */
    public void senddata() {
        //利用这种方式获取填空题的答案
        for (FcTestView view : questionViews) {
            if (view.q.Type == 2) {
                inputText = view.str;
                textAnswerModel = new Testmodel(view.quesid, inputText);
            }

        }
        int answerCount = answers.size();
        int firstGroupSize = groups.get(0).Questionses.size();
        int secondGroupSize = groups.get(1).Questionses.size();
        if (answerCount < firstGroupSize + secondGroupSize - 1 || StringUtil.isBlank(inputText)) {
            Toast.makeText(LikeTestActivity.this, getResources().getString(R.string.alltext), Toast.LENGTH_SHORT).show();
        } else {
            Iterator it = answers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                int questionId = Integer.parseInt(key.toString());
                int optionId = Integer.parseInt(value.toString());
                answerModel = new Testmodel(questionId, optionId);
                testModels.add(answerModel);
            }
            matcher = pattern.matcher(inputText);
            if (!matcher.matches()) {
                Toast.makeText(LikeTestActivity.this, getResources().getString(R.string.specialtext), Toast.LENGTH_SHORT).show();
            } else {
                testModels.add(textAnswerModel);
                Gson gs = new Gson();
                LoggerOrhanobut.i(gs.toJson(testModels), "Gson");
                BaseMessageNetWork mBaseMessageNetWork = new BaseMessageNetWork(this);
                if (TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
                    ToastUtils.showShort(this, R.drawable.toast_symbol_warn, getString(R.string.error_noAccountid));
                    return;
                }
                mBaseMessageNetWork.sendLikeTest(157, gs.toJson(testModels), this, ComApplication.getFirstAccountId());
                submitButton.showLoading();

            }
        }
    }

    @Override
    public void onSuccess(int what, Object data) {
        submitButton.loadingComplete();
        if (what == 157) {
            startActivity(new Intent(LikeTestActivity.this, LikeTestActivity2.class));
            finish();
            answers.clear();//防止放回修改时候上一次的答案还在集合中，要对集合进行清空
        } else if (what == 156) {//获取喜好测试数据
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            groups = (List<LikeTestModel>) data;
            Collections.sort(groups);
            TestHeadview headview = new TestHeadview(LikeTestActivity.this, groups.get(0).Title);
            linearLayout.addView(headview);
            for (LikeTestModel.QuestionsesEntity qu : groups.get(0).Questionses) {
                FcTestView view = new FcTestView(LikeTestActivity.this, groups.get(0), qu, popWindow);
                linearLayout.addView(view);
                questionViews.add(view);
            }
            TestHeadview headview2 = new TestHeadview(LikeTestActivity.this, groups.get(1).Title);
            linearLayout.addView(headview2);
            for (LikeTestModel.QuestionsesEntity qu : groups.get(1).Questionses) {
                FcTestView view = new FcTestView(LikeTestActivity.this, groups.get(1), qu, popWindow);
                linearLayout.addView(view);
                questionViews.add(view);
            }
            getresult();
        } else if (what == 155) {//获取答案数据
            result = (LikeTestResult) data;
            if (result.Process != 0) {
                for (LikeTestResult.ResultEntity res : result.Result) {
                    for (FcTestView v : questionViews) {
                        if (res.CategoryId == v.catgryid && res.QuestionId == v.quesid) {
                            if (v.q.Type == 2) {
                                v.selected("", res.Input);
                            } else {
                                for (LikeTestModel.OptionsEntity op : v.q.Options) {
                                    if (res.OptionId == op.Id) {
                                        selectedValue = op.OptionValue;
                                        selectedTitle = v.title;
                                        v.selected(selectedTitle, selectedValue);
                                        break;
                                    }
                                }
                                answers.put(res.QuestionId, res.OptionId);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void Failure(int what, Object data) {
        submitButton.loadingComplete();
        ToastUtils.showError(this, (ResponseError) data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(LikeTestActivity.this, CityActivity.class));
    }

    //子view的答案变化时，更新活动中的答题集合
    @Override
    public void putmap(int questionId, int optionId) {
        answers.put(questionId, optionId);
    }
}
