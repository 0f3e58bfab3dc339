/*
 * Builds a two-part preference questionnaire, restores any saved answers, and submits the chosen
 * answers. Request 156 loads the question categories, which are sorted. It then builds a header
 * and one question view for each question of the categories at sorted positions 2 and 3, and then
 * sends request 155 for earlier answers. Choices arrive through putmap and restored answers go
 * straight into idmap; both map question id to option id. Submitting checks that every shown
 * question has an entry, turns idmap into a JSON list and sends it as request 157. Success opens
 * the next screen. onSuccess and Failure tell requests apart by their numeric code.
 */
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
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.InterfaceD;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.orhanobut.logger.LoggerOrhanobut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeTestActivity2 extends BaseActivity implements JMSNetworkCallBack, InterfaceD {
    private Testmodel answerModel;
    private List<Testmodel> answerList;
    /**
     * Question id to option id. Each question keeps one entry, and a later choice replaces an
     * earlier one.
     */
    public HashMap<Integer, Integer> idmap;
    private LikeTestResult testResult;
    private ScrollView scrollView;
    private ProgressBar progressBar;
    private AccountButton submitButton;
    private LinearLayout contentLayout;
    private List<LikeTestModel> testModels;
    private String selectedTitle;
    private String selectedValue;
    private RelativeLayout popAnchorLayout;
    /**
     * Filled once the 156 response arrives. Used both to count answers before submitting and to
     * match restored results to views.
     */
    private List<FcTestView> questionViews;
    /**
     * One popup shared by every question view. This activity is passed in as its callback.
     */
    public LiketestPopupwindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liketest_activity2);
        scrollView = (ScrollView) findViewById(R.id.scrol2);
        progressBar = (ProgressBar) findViewById(R.id.progras2);
        answerList = new ArrayList<Testmodel>();
        idmap = new HashMap<Integer, Integer>();
        questionViews = new ArrayList<>();
        // Must run before the popup is built, because the popup needs popAnchorLayout as its
        // anchor.
        initid();
        popWindow = new LiketestPopupwindow(this, popAnchorLayout, this);

        // Starts the category request. Submitting before its response arrives would find
        // testModels unset.
        initdata();
        mTitleBar.setCenterTitleView(getResources().getString(R.string.liketitle));
        initTitleBar5();

    }

    private void initTitleBar5() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.liketitle));
        // A click on the title bar logo is handled by OpenLikeTestListener.
        mTitleBar.setLogoViewOnClickListener(new OpenLikeTestListener(this));
    }

   /*提交数据方法*/

    public void finishtest(View view) {
        // Clears the list first, so a repeated submit rebuilds it from idmap instead of appending
        // a second copy of every answer.
        answerList.clear();
        senddata();

    }

    public void initid() {
        submitButton = (AccountButton) findViewById(R.id.login_button) ;
        popAnchorLayout = (RelativeLayout) findViewById(R.id.realat);
        contentLayout = (LinearLayout) findViewById(R.id.lin);
    }

    /*获取用户提交结果*/
    public void getresult() {
        BaseMessageNetWork netWork = new BaseMessageNetWork(this);
        // Without an account id no saved answers are fetched; a warning is shown and the views
        // stay unanswered.
        if (!TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
            netWork.getLiketextResult(155, this, ComApplication.getFirstAccountId());
        }else {
            ToastUtils.showShort(this, R.drawable.toast_symbol_warn,getString(R.string.error_noAccountid));
        }
    }

    int requestStage = 0;

    public void initdata() {
        requestStage = 0;
        new BaseMessageNetWork(this).getLiketext(156, this);
    }

    /*传递数据*/
    public void senddata() {
        // Counts only shown questions that have an entry in idmap. Entries for other question ids
        // do not help pass the check.
        int num = countShownAnswers();
        // Relies on the sorted list from request 156 having at least four categories.
        int num3 = testModels.get(2).Questionses.size();
        int num4 = testModels.get(3).Questionses.size();
        int allump = num3 + num4;
        // The number of answers must reach the question count of sorted categories 2 and 3. For
        // example, 5 + 7 questions need 12 entries. Only answers to the shown questions count.
        if (num < allump) {
            Toast.makeText(this, getResources().getString(R.string.alltext), Toast.LENGTH_SHORT).show();
        } else {
            // Every entry becomes one Testmodel, including restored entries with no matching view.
            // HashMap order is unspecified, so the JSON order of answers can vary.
            for (Map.Entry<Integer, Integer> entry : idmap.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                int Qkey = Integer.parseInt(key.toString());
                int Ovalue = Integer.parseInt(value.toString());
                answerModel = new Testmodel(Qkey, Ovalue);
                answerList.add(answerModel);
            }

            LoggerOrhanobut.i(new Gson().toJson(answerList), "Gson");
            BaseMessageNetWork netWork = new BaseMessageNetWork(this);
            if (!TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
                netWork.sendLikeTest(157, new Gson().toJson(answerList), this, ComApplication.getFirstAccountId());
                // The loading state starts only when the request is really sent. onSuccess or
                // Failure ends it.
                submitButton.showLoading();
            }else {
                ToastUtils.showShort(this, R.drawable.toast_symbol_warn,getString(R.string.error_noAccountid));
            }
        }
    }

    /**
     * Example: 12 question views of which 11 have a map entry gives 11, which is below 12, so
     * senddata shows the incomplete toast. Two views with the same question id would each be
     * counted.
     */
    private int countShownAnswers() {
        int count = 0;
        for (FcTestView view : questionViews) {
            if (idmap.containsKey(view.quesid)) {
                count++;
            }
        }
        return count;
    }

    /*网络请求回调*/
    @Override
    public void onSuccess(int cod, Object object) {
        // Called for every response code, including 155 and 156, which never started the loading
        // state.
        submitButton.loadingComplete();
        if(cod==157){
            Intent intent = new Intent(this, OpenerKnowActivity.class);
            startActivity(intent);
            finish();
            // idmap is cleared after finish so the submitted answers do not linger in this
            // instance.
            idmap.clear();
        }else if(cod==156){
            testModels = (List<LikeTestModel>) object;
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Sorts by LikeTestModel's natural ordering. The fixed indexes 2 and 3 below depend on
            // that order.
            Collections.sort(testModels);

            // Views are appended in this order: header for category 2, its questions, header for
            // category 3, its questions.
            TestHeadview tv1 = new TestHeadview(this, testModels.get(2).Title);

            contentLayout.addView(tv1);

            for (LikeTestModel.QuestionsesEntity q : testModels.get(2).Questionses) {
                FcTestView view = new FcTestView(this, testModels.get(2), q, popWindow);
                contentLayout.addView(view);
                questionViews.add(view);
            }
            TestHeadview tv2 = new TestHeadview(this, testModels.get(3).Title);

            contentLayout.addView(tv2);

            for (LikeTestModel.QuestionsesEntity q : testModels.get(3).Questionses) {
                FcTestView view = new FcTestView(this, testModels.get(3), q, popWindow);
                contentLayout.addView(view);
                questionViews.add(view);
            }
            // Saved answers are requested only after all question views exist, so the 155 handler
            // can find views to mark.
            getresult();
        }else if(cod==155){
            testResult = (LikeTestResult) object;
            // Only a Process value of 2 restores answers; any other value leaves the views and
            // idmap untouched.
            if (testResult.Process == 2) {
                for (LikeTestResult.ResultEntity result : testResult.Result) {
                    for (FcTestView view : questionViews) {
                        // A view matches on both category id and question id. The same question id
                        // under another category is not marked.
                        if (result.CategoryId == view.catgryid && result.QuestionId == view.quesid) {
                            for (LikeTestModel.OptionsEntity o : view.q.Options) {
                                if (result.OptionId == o.Id) {
                                    selectedValue = o.OptionValue;
                                    selectedTitle = view.title;
                                    view.selected(selectedTitle, selectedValue);
                                    // Stops scanning this view's options only; the remaining views
                                    // are still checked against the same result.
                                    break;

                                }
                            }
                        }
                    }

                    // This runs even when no shown view matched the result, so a restored answer
                    // is still submitted by senddata.
                    idmap.put(result.QuestionId, result.OptionId);
                }
            }
        }
    }

    /**
     * Finds the category, then a question of Type 1 with the given id, then the option. It stores
     * the question title in selectedValue and the option text in selectedTitle. If nothing
     * matches, both fields keep their previous values.
     */
    public void searchvalue(int categoryId, int questionid, int optionId) {
        for (LikeTestModel tm : testModels) {
            if (tm.Id == categoryId) {
                for (LikeTestModel.QuestionsesEntity quest : tm.Questionses) {
                    if (quest.Id == questionid && quest.Type == 1) {
                        for (LikeTestModel.OptionsEntity option : quest.Options) {
                            if (option.Id == optionId) {
                                selectedValue = quest.Title;
                                selectedTitle = option.OptionValue;
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public void Failure(int cod, Object object) {
       // Ends the loading state for any failed request code, then shows the error carried by the
       // ResponseError.
       submitButton.loadingComplete();
        ResponseError error = (ResponseError) object;
        ToastUtils.showError(this, error);
    }

    @Override
    public void putmap(int qid, int oid) {
        // Records the latest choice; choosing again for the same question overwrites the earlier
        // option id.
        idmap.put(qid, oid);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, the first questionnaire screen is
        // started again.
        super.onBackPressed();
        Intent intent = new Intent(this, LikeTestActivity.class);
        startActivity(intent);

    }
}
