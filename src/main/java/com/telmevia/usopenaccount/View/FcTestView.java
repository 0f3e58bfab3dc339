/*
 * Shows one question of a LikeTestModel category as a row. The constructor copies ids and the
 * title out of the model and question, then runs initview, initlisner and addView in that order,
 * because the listeners attach to views that initview looks up. Type 2 questions are answered
 * through the text field, while other types use the tappable rel1 row. selected writes a choice
 * back into whichever set of views is in use.
 */
package com.telmevia.usopenaccount.View;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.usopenaccount.model.LikeTestModel;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.InterfaceC;
import com.weldeno.commonlib.view.weight.ClearEditText;

import java.util.List;

/**
 *            可能投自选测评的 item
 */
public class FcTestView extends LinearLayout implements InterfaceC {
    private View rootView;
    public RelativeLayout rel1, rel2;
    public LikeTestModel m;
    public LikeTestModel.QuestionsesEntity q;
    public List<LikeTestModel.OptionsEntity> Options;
    public Context context;
    public int opid, quesid, catgryid;
    public String str, title;
    public LiketestPopupwindow popWindow;
    public TextView text_ques, text_answ, hintline;
    public ClearEditText clearEditText;

    /**
     * context is cast to Activity below, so passing any other Context throws ClassCastException.
     */
    public FcTestView(Context context, LikeTestModel mm, LikeTestModel.QuestionsesEntity qq, LiketestPopupwindow p) {
        super(context);
        this.m = mm;
        this.q = qq;
        this.Options = qq.Options;
        this.context = context;
        this.popWindow = p;
        this.catgryid = mm.Id;
        this.quesid = this.q.Id;
        this.title = this.q.Title;
        initview();
        initlisner();
        addView(rootView);
        ViewUtil.setupUI((Activity) context, rel1);
    }

    /**
     * 初始化view
     *
     */
    public void initview() {

        // Inflated with a null parent, so layout parameters on the layout's root are ignored and
        // addView gives it default LinearLayout ones.
        rootView = LayoutInflater.from(context).inflate(R.layout.fctestview, null);
        text_ques = (TextView) rootView.findViewById(R.id.text_ques);
        text_answ = (TextView) rootView.findViewById(R.id.text_answ);
        hintline = (TextView) rootView.findViewById(R.id.hintline);
        clearEditText = (ClearEditText) rootView.findViewById(R.id.ctex);
        // 第一种类型
        rel1 = (RelativeLayout) rootView.findViewById(R.id.rel1);
        // 第二种类型
        rel2 = (RelativeLayout) rootView.findViewById(R.id.rel2);
        text_ques.setText(q.Question);
        // Only type 2 swaps rows; every other type keeps the visibility set in the layout.
        if (q.Type == 2) {
            rel1.setVisibility(View.GONE);
            hintline.setVisibility(View.GONE);
            rel2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化监听器
     *
     */
    public void initlisner() {
        rel1.setOnClickListener(new FcTestOpenPopListener(this));
        clearEditText.setOnEditorActionListener(new FcTestEditorActionListener(this));
        clearEditText.addTextChangedListener(new FcTestTextWatcher(this));

    }

    /**
     * 选择结果   的回调
     *
     * @param ss0
     * @param ss1
     */
    @Override
    public void selected(final String ss0, String ss1) {
        // For type 2, ss0 is dropped and only ss1 reaches the field; otherwise ss0 replaces the
        // question text set in initview.
        if (q.Type == 2) {
            clearEditText.setText(ss1);
        } else {
            text_ques.setText(ss0);
            text_answ.setText(ss1);
        }
    }

}
