/*
 * Shows a stock's profile page: company facts, main income lines, dividend, allotment and
 * executive tables, profit figures, balance sheet, cash flow and capital structure. onCreateView
 * reads the symbol from the arguments, binds the views and keeps the content hidden; when the page
 * becomes visible, lazyLoad asks InformationNetwork for the data once, and the answer arrives
 * through onSuccess or Failure. onSuccess caches the Introduce response and posts one task that
 * runs the fill methods in a fixed order. Fixed sections first rewrite captions by stock type
 * ("1", "2", "3") and then map response fields into views; list sections clear their container and
 * inflate one row per entry.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.LazyFragment;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.F10StatusEnum;
import com.weldeno.jimustock.model.Introduce;
import com.weldeno.jimustock.model.ServingExecutivesInfo;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;

import java.util.List;

/**
 * 启用懒加载,避免重复请求
 */
public class IndividualShareIntroduceFragment extends LazyFragment implements
        JMSNetworkCallBack {

    /**
     * Company-section value views; fillCompanyInfo decides per stock type which company field each
     * one shows.
     */
    @Bind(R.id.f10_company_name)
    TextView f10_company_name;
    @Bind(R.id.f10_company_site)
    TextView f10_company_site;
    @Bind(R.id.f10__market_status)
    TextView f10__market_status;
    @Bind(R.id.f10_time_to_market)
    TextView f10_time_to_market;
    @Bind(R.id.f10_register_location)
    TextView f10_register_location;
    @Bind(R.id.f10_register_capital)
    TextView f10_register_capital;
    @Bind(R.id.f10_business_style)
    TextView f10_business_style;
    @Bind(R.id.f10_business_synopsis)
    TextView f10_business_synopsis;
    /**
     * Dividend rows go into dilayout; dilayout2 receives allotment rows, which executive rows
     * replace when any exist.
     */
    @Bind(R.id.dividend)
    LinearLayout dilayout;
    @Bind(R.id.dividend2)
    LinearLayout dilayout2;
    /**
     * Title and three column headers of the second table; setGuaranteeTitles switches them to the
     * executive captions.
     */
    @Bind(R.id.txt_pg)
    TextView txt_pg;
    @Bind(R.id.txt_pgtitle_1)
    TextView txt_pgtitle_1;
    @Bind(R.id.txt_pgtitle_2)
    TextView txt_pgtitle_2;
    @Bind(R.id.txt_pgtitle_3)
    TextView txt_pgtitle_3;
    /**
     * Header and container of the dividend table, collapsed by hideGuaranteeViews.
     */
    @Bind(R.id.txt_fh)
    TextView txt_fh;
    @Bind(R.id.lay_fh)
    RelativeLayout lay_fh;
    /**
     * Container bound to gdline, shared by the top-shareholder list and the shareholder-condition
     * list, whichever fills it last.
     */
    @Bind(R.id.gdline)
    LinearLayout gdlayout;
    /**
     * Caption and container pairs of the company section; fillCompanyInfo retitles the captions
     * and hides containers for types "1" and "3".
     */
    @Bind(R.id.lay_ssrq)
    LinearLayout lay_ssrq;
    @Bind(R.id.txt_ssrq)
    TextView txt_ssrq;
    @Bind(R.id.lay_zczb)
    LinearLayout lay_zczb;
    @Bind(R.id.txt_zczb)
    TextView txt_zczb;
    @Bind(R.id.lay_gswz)
    LinearLayout lay_gswz;
    @Bind(R.id.txt_gswz)
    TextView txt_gswz;
    @Bind(R.id.lay_sshy)
    LinearLayout lay_sshy;
    @Bind(R.id.txt_sshy)
    TextView txt_sshy;
    @Bind(R.id.lay_sszt)
    LinearLayout lay_sszt;
    @Bind(R.id.txt_sszt)
    TextView txt_sszt;
    @Bind(R.id.lay_zcdz)
    LinearLayout lay_zcdz;
    @Bind(R.id.txt_zcdz)
    TextView txt_zcdz;
    /**
     * Caption, container and row list of the main income section, all collapsed by
     * hideIncomeViews.
     */
    @Bind(R.id.txt_zysr)
    TextView txt_zysr;
    @Bind(R.id.income)
    LinearLayout inlayout;
    @Bind(R.id.lay_zysr)
    LinearLayout lay_zysr;
    @Bind(R.id.lay_pg)
    RelativeLayout lay_pg;
    /**
     * Profit value views; fillProfitInfo writes different response fields into them per stock type
     * code, and the view names match only the type 2 mapping.
     */
    @Bind(R.id.f10_eps)
    TextView f10_eps;
    @Bind(R.id.f10_operation_revenue_rate)
    TextView f10_operation_revenue_rate;
    @Bind(R.id.f10_operating_profit_rate)
    TextView f10_operating_profit_rate;
    @Bind(R.id.f10_net_income_rate)
    TextView f10_net_income_rate;
    @Bind(R.id.f10_operating_receipt)
    TextView f10_operating_receipt;
    @Bind(R.id.f10_operating_profit)
    TextView f10_operating_profit;
    @Bind(R.id.f10_net_income)
    TextView f10_net_income;
    /**
     * Profit caption views and extra rows; for type code 3 the captions are rewritten, and the
     * zyye, ptggx and cxjyywjlr rows are shown only for the common report type.
     */
    @Bind(R.id.lay_jlr)
    LinearLayout lay_jlr;
    @Bind(R.id.txt_jbmgsyzzl)
    TextView txt_jbmgsyzzl;
    @Bind(R.id.txt_jlr)
    TextView txt_jlr;
    @Bind(R.id.txt_jlr2)
    TextView txt_jlr2;
    @Bind(R.id.txt_mll)
    TextView txt_mll;
    @Bind(R.id.txt_zzczl)
    TextView txt_zzczl;
    @Bind(R.id.txt_mgsy)
    TextView txt_mgsy;
    @Bind(R.id.txt_jlrzzl)
    TextView txt_jlrzzl;
    @Bind(R.id.lay_zyye)
    LinearLayout lay_zyye;
    @Bind(R.id.txt_zyye)
    TextView txt_zyye;
    @Bind(R.id.lay_ptggx)
    LinearLayout lay_ptggx;
    @Bind(R.id.txt_ptggx)
    TextView txt_ptggx;
    @Bind(R.id.lay_cxjyywjlr)
    LinearLayout lay_cxjyywjlr;
    @Bind(R.id.txt_cxjyywjlr)
    TextView txt_cxjyywjlr;
    /**
     * Balance-sheet value views; the names describe the type "2" mapping, while types "1" and "3"
     * put other quantities here.
     */
    @Bind(R.id.net_asset_value_per_share)
    TextView net_asset_value_per_share;
    @Bind(R.id.per_share_capital_reserve)
    TextView per_share_capital_reserve;
    @Bind(R.id.per_share_undistributed_profit)
    TextView per_share_undistributed_profit;
    @Bind(R.id.f10_ROE)
    TextView f10_ROE;
    @Bind(R.id.liabilities_total)
    TextView liabilities_total;
    @Bind(R.id.asset_total)
    TextView asset_total;
    @Bind(R.id.f10_Equity)
    TextView f10_Equity;
    @Bind(R.id.txt_gdzc)
    TextView txt_gdzc;
    @Bind(R.id.txt_qtzc)
    TextView txt_qtzc;
    @Bind(R.id.txt_fzzj)
    TextView txt_fzzj;
    @Bind(R.id.txt_zczj)
    TextView txt_zczj;
    @Bind(R.id.txt_zldzc)
    TextView txt_zldzc;
    @Bind(R.id.lay_zczj)
    LinearLayout lay_zczj;
    @Bind(R.id.lay_gdqy)
    LinearLayout lay_gdqy;
    @Bind(R.id.txt_zczj2)
    TextView txt_zczj2;
    @Bind(R.id.txt_gdqy)
    TextView txt_gdqy;
    /**
     * Cash-flow value views; for types "1" and "3" they hold other fields under rewritten
     * captions.
     */
    @Bind(R.id.per_share_FCF)
    TextView per_share_FCF;
    @Bind(R.id.operate_cash_flow_net_amount)
    TextView operate_cash_flow_net_amount;
    @Bind(R.id.invest_cash_flow_net_amount)
    TextView invest_cash_flow_net_amount;
    @Bind(R.id.financing_cash_flow_net_amount)
    TextView financing_cash_flow_net_amount;
    @Bind(R.id.txt_yszk)
    TextView txt_yszk;
    @Bind(R.id.txt_jyxjlje)
    TextView txt_jyxjlje;
    @Bind(R.id.txt_tzxjlje)
    TextView txt_tzxjlje;
    @Bind(R.id.txt_fz)
    TextView txt_fz;
    @Bind(R.id.lay_xjll)
    LinearLayout lay_xjll;
    @Bind(R.id.txt_xjll)
    TextView txt_xjll;
    /**
     * Capital-structure value views written only for types "2" and "3".
     */
    @Bind(R.id.f10_equity)
    TextView f10_equity;
    @Bind(R.id.f10_shares)
    TextView f10_shares;
    @Bind(R.id.f10_shareholder_number)
    TextView f10_shareholder_number;
    /**
     * Hidden until onSuccess runs, and scrolled back to the top when the page becomes invisible.
     */
    @Bind(R.id.f10_scrollView)
    ScrollView scrollView;
    /**
     * Progress indicator, hidden by both onSuccess and Failure.
     */
    @Bind(R.id.loadingScrollView)
    ProgressBar loadingScrollView;
    /**
     * Shareholder-section containers collapsed together by hideShareholderViews.
     */
    @Bind(R.id.lay_gdzk)
    RelativeLayout lay_gdzk;
    @Bind(R.id.lay_gdzk_1)
    LinearLayout lay_gdzk_1;
    @Bind(R.id.lay_gdzk_2)
    LinearLayout lay_gdzk_2;
    @Bind(R.id.lay_gdzk_3)
    LinearLayout lay_gdzk_3;

    /**
     * Capital-structure captions, retitled only for stock type "3".
     */
    @Bind(R.id.txt_fdgb)
    TextView txt_fdgb;
    @Bind(R.id.txt_mz)
    TextView txt_mz;
    @Bind(R.id.txt_fdgs)
    TextView txt_fdgs;
    @Bind(R.id.lay_sdltgd)
    RelativeLayout lay_sdltgd;
    @Bind(R.id.txt_sdltgd)
    TextView txt_sdltgd;
    /**
     * Column headers of the shareholder list that fillStockholderCondition hides or retitles.
     */
    @Bind(R.id.f10_biandong)
    TextView f10_biandong;
    @Bind(R.id.f10_zhanbi)
    TextView f10_zhanbi;

    /**
     * Root of the inflated layout, returned to the fragment framework and used as the binding
     * source.
     */
    private View rootView;
    /**
     * Host activity cast from getActivity() in initArguments; the cast throws if the fragment is
     * attached to any other activity type.
     */
    DetailsAttentionActivity activity;
    /**
     * Read from the "i1" argument. Its StockType string drives every caption and field mapping,
     * and Symbol, ExchangeCode and StockType make up the request.
     */
    CapitalSymbol capitalSymbol;
    /**
     * Set at the end of onCreateView; lazyLoad and onInvisible check it so they never touch
     * unbound view fields.
     */
    private boolean viewCreated = false;
    /**
     * Cached response. Non-null means the network request is not repeated and a recreated view is
     * refilled from this object.
     */
    Introduce introduce;
    /**
     * Integer form of StockType used by fillProfitInfo and fillDividends. If parsing fails it
     * keeps its previous value, 0 for a new fragment, which matches none of their stock-type
     * branches.
     */
    private int stockTypeCode;
    /**
     * Placeholder that setTextOrHide shows for missing values; it is loaded in onCreateView,
     * before any fill can run.
     */
    private String noDataText;
    /**
     * Colour scheme flag read from preferences; setRowBackground picks row colours from it.
     */
    private boolean whiteStyle;

    /**
     * The order matters: initArguments must run before setupScrollView, which uses the activity
     * field; views must be bound before the scroll view is touched; and viewCreated is set last,
     * so lazyLoad cannot start a request while fields are unbound.
     */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        initArguments();
        // Inflated without attaching to container; the fragment framework adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_individual_share_introduce, container, false);
        ButterKnife.bind(this, rootView);
        setupScrollView();
        setupTouchListener();
        noDataText = getActivity().getResources().getString(R.string.f10_zwsj);
        viewCreated = true;
        return rootView;
    }

    /**
     * Runs on every onCreateView, so a recreated view re-reads the arguments and gets a new
     * Handler. The Handler is built with no Looper argument, so it posts to the thread running
     * onCreateView, the UI thread, where onSuccess later schedules the fills.
     */
    private void initArguments() {
        capitalSymbol = (CapitalSymbol) getArguments().getSerializable("i1");
        mHandler = new Handler();
        activity = (DetailsAttentionActivity) getActivity();
        // A parse failure is swallowed: StockType "2" gives 2, while a null or non-numeric
        // StockType leaves stockTypeCode unchanged.
        try {
            stockTypeCode = Integer.parseInt(capitalSymbol.StockType);
        } catch (Exception e) {
        }
        // Read once per view creation from the "isWhiteStyle" preference key through SPUtility.
        whiteStyle = SPUtility.getBoolean2SP(activity, "isWhiteStyle");
    }

    /**
     * The content starts INVISIBLE and only onSuccess makes it visible, so after a failure the
     * sections stay hidden; the scroll position is reset to the top as well.
     */
    private void setupScrollView() {
        activity.setScrollViewSlip(true);
        scrollView.setVisibility(View.INVISIBLE);
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * The listener receives this fragment, so it can reach the fragment's state while it handles
     * touches on the scroll view.
     */
    private void setupTouchListener() {
        scrollView.setOnTouchListener(new IntroduceScrollTouchListener(this));
    }


    /**
     * 在可见的时候需要判断rootView是否存在和用户是否可见 来判断是否要请求数据
     */
    @Override
    protected void lazyLoad() {
        // viewCreated keeps a visibility callback that arrives before onCreateView from reaching
        // requestIntroduce, which reads scrollView.
        if (viewCreated && isVisible) {
            requestIntroduce();
        }
    }

    /**
     * 不可见的时候需重置scrollView到顶部
     */
    @Override
    protected void onInvisible() {
        // The isVisible recheck stops the reset from running once the page has become visible
        // again.
        if (viewCreated && !isVisible) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Three cases: with no cached response, a network request is sent with this fragment as
     * callback; with a cached response but a hidden scroll view, onSuccess is replayed; with a
     * cached response and a visible scroll view nothing happens, so returning to the page costs no
     * request and no redraw.
     */
    private void requestIntroduce() {
        if (introduce == null) {
            InformationNetwork ifwn = new InformationNetwork(activity);
            // The answer comes back through onSuccess or Failure. While it is pending introduce is
            // still null, so another visible callback in that time sends another request.
            ifwn.getIndividualIntriduce(this, capitalSymbol.Symbol,
                    capitalSymbol.ExchangeCode, capitalSymbol.StockType);
        } else if (scrollView.getVisibility() != View.VISIBLE) {
            // A recreated view starts hidden; refill it from the stored response.
            onSuccess(1316, introduce);
        }
    }

    /**
     * Only flag 1316 is handled. The progress bar is hidden and the content shown for any flag,
     * before the switch.
     */
    @Override
    public void onSuccess(int flag, Object obj) {
        loadingScrollView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        switch (flag) {
            case 1316:
                // Caching here is what lets requestIntroduce replay this method for a recreated
                // view without a new request.
                introduce = (Introduce) obj;
                // Posting with zero delay moves the fills to a later pass of the UI message queue
                // instead of running them inside the callback. The runnable reads the introduce
                // field, not the obj argument.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /** 公司信息 */
                        fillCompanyInfo(introduce);
                        // The order matters: fillStockholderCondition runs after
                        // fillTenMajorStockholders and, when condition data exists, clears
                        // gdlayout and replaces the top-shareholder rows.
                        fillTenMajorStockholders(introduce);
                        fillStockholderCondition(introduce);

                        /** 主营收入 */
                        fillPrimaryIncome(introduce);
                        /** 分红 */
                        fillDividends(introduce.dividendsAndAllotInfo, 1);
                        // Allotment rows go into dilayout2, and fillServingExecutives, called
                        // next, clears dilayout2 when it has executives, so executive rows replace
                        // allotment rows.
                        fillDividends(introduce.allotInfo, 2);
                        fillServingExecutives(introduce.servingExecutivesInfo);

                        /** 盈利指标 */
                        fillProfitInfo(introduce);
                        /** 资产负债表 */
                        fillBalanceSheet(introduce);

                        /** 现金流量 */
                        fillCashFlowInfo(introduce);
                        /** 股本结构 */
                        fillCapitalStructure(introduce);

                    }
                }, 0);
                break;
        }
    }

    /**
     * 隐藏主营收入相关View
     */
    final void hideIncomeViews() {
        // GONE removes the views from the layout, so the page closes up where the caption, the
        // container and the row list were.
        txt_zysr.setVisibility(View.GONE);
        lay_zysr.setVisibility(View.GONE);
        inlayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏股东相关View
     */
    final void hideShareholderViews() {
        // Collapses the whole shareholder block, header rows and the gdlayout list together.
        lay_gdzk.setVisibility(View.GONE);
        lay_gdzk_1.setVisibility(View.GONE);
        lay_gdzk_2.setVisibility(View.GONE);
        lay_gdzk_3.setVisibility(View.GONE);
        gdlayout.setVisibility(View.GONE);
        lay_sdltgd.setVisibility(View.GONE);
        txt_sdltgd.setVisibility(View.GONE);
    }

    /**
     * 设置任职高管的标题
     */
    final void setGuaranteeTitles() {
        // Called by fillServingExecutives before it adds rows, so the second table's title and
        // headers match the executive rows instead of the allotment rows.
        txt_pg.setText(activity.getString(R.string.f10_rzgg));
        txt_pgtitle_1.setText(activity.getString(R.string.f10_xm));
        txt_pgtitle_2.setText(activity.getString(R.string.f10_zw));
        txt_pgtitle_3.setText(activity.getString(R.string.f10_rzqs));
    }

    /**
     * 隐藏相关View
     */
    final void hideGuaranteeViews() {
        // Collapses both tables, dividend and second, with their headers.
        txt_fh.setVisibility(View.GONE);
        lay_fh.setVisibility(View.GONE);
        dilayout.setVisibility(View.GONE);
        txt_pg.setVisibility(View.GONE);
        lay_pg.setVisibility(View.GONE);
        dilayout2.setVisibility(View.GONE);
    }

    /**
     * 公司信息
     */
    private void fillCompanyInfo(Introduce introduce) {
        // Captions are rewritten before the null check, so they change even when companyInfo is
        // missing. For "1" the captions move up so that the register-capital, company-site and
        // business-style views hold the site URL, industry and register address set further down;
        // two containers are hidden.
        if ("1".equals(capitalSymbol.StockType)) {
            txt_zczb.setText(activity.getString(R.string.f10_gswz));
            txt_gswz.setText(activity.getString(R.string.f10_sshy));
            txt_sshy.setText(activity.getString(R.string.f10_zcdz));
            txt_sszt.setText(activity.getString(R.string.f10_zcdz));
            lay_sszt.setVisibility(View.GONE);
            lay_zcdz.setVisibility(View.GONE);
        } else if ("3".equals(capitalSymbol.StockType)) {
            // For "3" two captions are rewritten and four containers hidden; below, office goes to
            // f10_time_to_market and siteUrl to f10_register_capital.
            txt_ssrq.setText(activity.getString(R.string.f10_zydz));
            txt_zczb.setText(activity.getString(R.string.f10_gswz));
            lay_gswz.setVisibility(View.GONE);
            lay_sshy.setVisibility(View.GONE);
            lay_sszt.setVisibility(View.GONE);
            lay_zcdz.setVisibility(View.GONE);
        }

        // Returning after the caption changes leaves the value views with whatever text they
        // already had.
        if (introduce == null || introduce.companyInfo == null) return;
        Introduce.CompanyInfoEntity companyInfo = introduce.companyInfo;

        // The company name is filled for every stock type, including ones with no branch below.
        setTextOrHide(f10_company_name, companyInfo.name, noDataText);
        if ("2".equals(capitalSymbol.StockType) || "1".equals(capitalSymbol.StockType)) {
            String[] strings = null;
            // transforDayAndTime splits the date string and only element 0 is shown. The array is
            // read only when listDate is non-null, so a null date reaches setTextOrHide as null
            // and the placeholder is shown.
            String listDate = companyInfo.listDate;
            if (listDate != null) {
                strings = DateUtils.transforDayAndTime(listDate);
            }
            setTextOrHide(f10_time_to_market, (listDate == null ? null : strings[0]), noDataText);
            // Type "2" fills all six company views in the order their names suggest; register
            // capital is shown as a yuan amount through getSuitedUnit2.
            if ("2".equals(capitalSymbol.StockType)) {
                setTextOrHide(f10_register_capital, (companyInfo.registerCap == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(companyInfo.registerCap)), noDataText);
                setTextOrHide(f10_company_site, (companyInfo.siteUrl == null ? null : companyInfo.siteUrl), noDataText);
                setTextOrHide(f10_business_style, (companyInfo.industry1 == null ? null : companyInfo.industry1), noDataText);
                setTextOrHide(f10__market_status, (companyInfo.listStatus == null ? null : companyInfo.listStatus), noDataText);
                setTextOrHide(f10_register_location, (companyInfo.registerAddress == null ? null : companyInfo.registerAddress), noDataText);
            } else {
                // Type "1" moves each of siteUrl, industry1 and registerAddress up one view
                // compared with type "2", matching the captions set above; the market status and
                // register location views are not written.
                setTextOrHide(f10_register_capital, (companyInfo.siteUrl == null ? null : companyInfo.siteUrl), noDataText);
                setTextOrHide(f10_company_site, (companyInfo.industry1 == null ? null : companyInfo.industry1), noDataText);
                setTextOrHide(f10_business_style, (companyInfo.registerAddress == null ? null : companyInfo.registerAddress), noDataText);
            }
        } else if ("3".equals(capitalSymbol.StockType)) {
            setTextOrHide(f10_time_to_market, (companyInfo.office == null ? null : companyInfo.office), noDataText);
            setTextOrHide(f10_register_capital, (companyInfo.siteUrl == null ? null : companyInfo.siteUrl), noDataText);
        }
        // The summary is filled for every type that reaches this point.
        setTextOrHide(f10_business_synopsis, (companyInfo.summary == null ? null : companyInfo.summary), noDataText);
    }

    /**
     * Outcomes: a null view is ignored; a blank value with a non-empty placeholder shows the
     * placeholder; a blank value with an empty placeholder hides the view; a non-blank String is
     * shown. A non-blank value that is not a String leaves the view untouched, and no branch makes
     * a hidden view visible again. Passing "" as the placeholder collapses an empty cell, as
     * fillPrimaryIncome does for growth.
     */
    private void setTextOrHide(TextView view, Object obj, String noDataText) {
        if (view != null) {
            if (StringUtil.isBlank(obj)) {
                if (StringUtil.isEmpty(noDataText)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setText(noDataText);
                }
            } else if (obj instanceof String) {
                view.setText(obj.toString());
            }
        }
    }

    /**
     * 资产负债表
     */
    final void fillBalanceSheet(Introduce introduce) {
        // Type "1" hides lay_zczj and lay_gdqy and rewrites five captions; type "3" rewrites
        // seven, and the common report type rewrites them again further down.
        if ("1".equals(capitalSymbol.StockType)) {
            lay_zczj.setVisibility(View.GONE);
            lay_gdqy.setVisibility(View.GONE);

            txt_gdzc.setText(activity.getString(R.string.f10_gdzc));
            txt_qtzc.setText(activity.getString(R.string.f10_qtzc));
            txt_fzzj.setText(activity.getString(R.string.f10_fzzj));
            txt_zczj.setText(activity.getString(R.string.f10_zczj));
            txt_zldzc.setText(activity.getString(R.string.f10_zldzzc));
        } else if ("3".equals(capitalSymbol.StockType)) {
            txt_gdzc.setText(activity.getString(R.string.f10_gdzc));
            txt_qtzc.setText(activity.getString(R.string.f10_jrtz));
            txt_fzzj.setText(activity.getString(R.string.f10_wxzc));
            txt_zczj.setText(activity.getString(R.string.f10_zzc));
            txt_zldzc.setText(activity.getString(R.string.f10_khck));
            txt_zczj2.setText(activity.getString(R.string.f10_zgb));
            txt_gdqy.setText(activity.getString(R.string.f10_zfz));
        }
        if (introduce == null || introduce.balanceSheetInfo == null)
            return;
        Introduce.BalanceSheetInfoEntity balanceSheetInfo = introduce.balanceSheetInfo;
        // Type "2" writes the three per-share rows and ROE directly, not through setTextOrHide, so
        // those four get no placeholder; the three totals do.
        if ("2".equals(capitalSymbol.StockType)) {
            net_asset_value_per_share.setText("￥" + CommonUtility.retain2Decimal(balanceSheetInfo.netAssetPerStock));
            per_share_capital_reserve.setText("￥" + CommonUtility.retain2Decimal(balanceSheetInfo.capitalReserveFundPerStock));
            per_share_undistributed_profit.setText("￥" + CommonUtility.retain2Decimal(balanceSheetInfo.undistributedProfitPerStock));
            f10_ROE.setText(CommonUtility.retain2DecimalSymbol(balanceSheetInfo.capitalReserveFundProfitRate) + "%");
            setTextOrHide(liabilities_total, (balanceSheetInfo.debtTotal == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.debtTotal)), noDataText);
            setTextOrHide(asset_total, (balanceSheetInfo.assetTotal == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.assetTotal)), noDataText);
            setTextOrHide(f10_Equity, (balanceSheetInfo.stockholderEquity == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.stockholderEquity)), noDataText);
        } else if ("1".equals(capitalSymbol.StockType)) {
            // Type "1" fills five views, each with a different field than its name suggests, e.g.
            // fixedAsset in net_asset_value_per_share; asset_total and f10_Equity are not written
            // here.
            setTextOrHide(net_asset_value_per_share, (balanceSheetInfo.fixedAsset == null ? null : "$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.fixedAsset)), noDataText);
            setTextOrHide(per_share_capital_reserve, (balanceSheetInfo.otherAsset == null ? null : "$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.otherAsset)), noDataText);
            setTextOrHide(per_share_undistributed_profit, (balanceSheetInfo.debtTotal == null ? null : "$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.debtTotal)), noDataText);
            setTextOrHide(f10_ROE, (balanceSheetInfo.assetTotal == null ? null : "$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.assetTotal)), noDataText);
            setTextOrHide(liabilities_total, (balanceSheetInfo.totalFlowAsset == null ? null : "$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.totalFlowAsset)), noDataText);
        } else if ("3".equals(capitalSymbol.StockType)) {
            // introduce.type selects the type "3" mapping: finance and common fill all seven views
            // from different fields, and any other report type leaves them unset. type is
            // dereferenced, so it must be non-null for type "3".
            if (introduce.type.equals(F10StatusEnum.finance)) {
                setTextOrHide(net_asset_value_per_share, (balanceSheetInfo.fixedAsset == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.fixedAsset)), noDataText);
                setTextOrHide(per_share_capital_reserve, (balanceSheetInfo.financialInvestment == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.financialInvestment)), noDataText);
                setTextOrHide(per_share_undistributed_profit, (balanceSheetInfo.intangibleAsset == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.intangibleAsset)), noDataText);
                setTextOrHide(f10_ROE, (balanceSheetInfo.totalAsset == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.totalAsset)), noDataText);
                setTextOrHide(liabilities_total, (balanceSheetInfo.customerDeposit == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.customerDeposit)), noDataText);
                setTextOrHide(asset_total, (balanceSheetInfo.totalCapital == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.totalCapital)), noDataText);
                setTextOrHide(f10_Equity, (balanceSheetInfo.totalLiability == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.totalLiability)), noDataText);
            } else if (introduce.type.equals(F10StatusEnum.common)) {
                // These captions override the ones set for type "3" at the top, so the labels line
                // up with the common-report fields written below.
                txt_gdzc.setText(activity.getString(R.string.f10_gdzc));
                txt_qtzc.setText(activity.getString(R.string.f10_tz));
                txt_fzzj.setText(activity.getString(R.string.f10_fldzkzezc));
                txt_zczj.setText(activity.getString(R.string.f10_xjjxjdz));
                txt_zldzc.setText(activity.getString(R.string.f10_zfz));
                txt_zczj2.setText(activity.getString(R.string.f10_zzc));
                txt_gdqy.setText(activity.getString(R.string.f10_ldzc));
                setTextOrHide(net_asset_value_per_share, (balanceSheetInfo.fixedAsset == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.fixedAsset)), noDataText);
                setTextOrHide(per_share_capital_reserve, (balanceSheetInfo.investment == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.investment)), noDataText);
                setTextOrHide(per_share_undistributed_profit, (balanceSheetInfo.totalNonCurrentAsset == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.totalNonCurrentAsset)), noDataText);
                setTextOrHide(f10_ROE, (balanceSheetInfo.cashAndCashEquivalents == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.cashAndCashEquivalents)), noDataText);
                setTextOrHide(liabilities_total, (balanceSheetInfo.debtTotal == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.debtTotal)), noDataText);
                setTextOrHide(asset_total, (balanceSheetInfo.assetTotal == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.assetTotal)), noDataText);
                setTextOrHide(f10_Equity, (balanceSheetInfo.currentAsset == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(balanceSheetInfo.currentAsset)), noDataText);
            }

        }
    }

    /**
     * 盈利指标
     */
    final void fillProfitInfo(Introduce introduce) {
        // Branches on the parsed stockTypeCode rather than the StockType string, so it agrees with
        // the string tests elsewhere only when parsing succeeded.
        if (stockTypeCode == 1) {
            txt_jbmgsyzzl.setText(activity.getString(R.string.f10_jbmgsyzzl));
            txt_jlr.setText(activity.getString(R.string.f10_jlr));
            txt_mll.setText(activity.getString(R.string.f10_mll));
            txt_zzczl.setText(activity.getString(R.string.f10_zzczzl));
        }
        if (stockTypeCode == 3) {
            txt_mgsy.setText(activity.getString(R.string.f10_pjzchbl));
            txt_jbmgsyzzl.setText(activity.getString(R.string.f10_ckhbl));
            txt_jlr.setText(activity.getString(R.string.f10_dkhbl));
            txt_jlrzzl.setText(activity.getString(R.string.f10_pxbl));
            txt_mll.setText(activity.getString(R.string.f10_ckb));
            txt_zzczl.setText(activity.getString(R.string.f10_dkbzzc));
            txt_jlr2.setText(activity.getString(R.string.f10_ckbzzc));
        }
        // Returns after the caption changes, leaving the value views as they were.
        if (introduce == null || introduce.profitInfo == null)
            return;
        Introduce.ProfitInfoEntity profitInfo = introduce.profitInfo;
        // Type 2 shows amounts in yuan through getSuitedUnit2 and growth rates through
        // retain2DecimalSymbol with a % suffix.
        if (stockTypeCode == 2) {//沪深
            setTextOrHide(f10_eps, (profitInfo.profitPerStock == null ? null : "￥" + CommonUtility.retain2Decimal(profitInfo.profitPerStock)), noDataText);
            setTextOrHide(f10_operation_revenue_rate, (profitInfo.revenuesGrowthRate == null ? null : CommonUtility.retain2DecimalSymbol(profitInfo.revenuesGrowthRate) + "%"), noDataText);
            setTextOrHide(f10_operating_profit_rate, (profitInfo.profitGrowthRate == null ? null : CommonUtility.retain2DecimalSymbol(profitInfo.profitGrowthRate) + "%"), noDataText);
            setTextOrHide(f10_net_income_rate, (profitInfo.netProfitGrowthRate == null ? null : CommonUtility.retain2DecimalSymbol(profitInfo.netProfitGrowthRate) + "%"), noDataText);
            setTextOrHide(f10_operating_receipt, (profitInfo.revenues == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(profitInfo.revenues)), noDataText);
            setTextOrHide(f10_operating_profit, (profitInfo.profit == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(profitInfo.profit)), noDataText);
            setTextOrHide(f10_net_income, (profitInfo.netProfit == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(profitInfo.netProfit)), noDataText);
        } else if (stockTypeCode == 1) {//美股
            // Type 1 puts net profit into f10_operating_profit_rate and growth rates into the
            // amount views; f10_net_income is not written and lay_jlr is hidden.
            setTextOrHide(f10_eps, (profitInfo.profitPerStock == null ? null : "$" + CommonUtility.retain2Decimal(profitInfo.profitPerStock)), noDataText);
            setTextOrHide(f10_operation_revenue_rate, (profitInfo.profitPerStockGrowthRate == null ? null : CommonUtility.retain2DecimalSymbol(profitInfo.profitPerStockGrowthRate) + "%"), noDataText);
            setTextOrHide(f10_operating_profit_rate, (profitInfo.netProfit == null ? null : "$" + BigDecimalUtility.getSuitedUnit2(profitInfo.netProfit)), noDataText);
            setTextOrHide(f10_net_income_rate, (profitInfo.netProfitGrowthRate == null ? null : CommonUtility.retain2DecimalSymbol(profitInfo.netProfitGrowthRate) + "%"), noDataText);//净利润增长率
            setTextOrHide(f10_operating_receipt, (profitInfo.profitGrowthRate == null ? null : CommonUtility.retain2DecimalSymbol(profitInfo.profitGrowthRate) + "%"), noDataText);//营业利润增长率
            setTextOrHide(f10_operating_profit, (profitInfo.totalProfitGrowthRate == null ? null : CommonUtility.retain2DecimalSymbol(profitInfo.totalProfitGrowthRate) + "%"), noDataText);//利润总额增长率
            lay_jlr.setVisibility(View.GONE);
        } else if (stockTypeCode == 3) {//港股
            // Shared by both type 3 report types; for any other report type this is the only
            // profit view written.
            setTextOrHide(f10_eps, (profitInfo.averageAssetsReturnRate == null ? null : CommonUtility.retain2Decimal(profitInfo.averageAssetsReturnRate) + "%"), noDataText);
            // The finance report type fills the six remaining views from deposit, loan and
            // dividend fields; the extra three rows stay as the layout left them.
            if (introduce.type.equals(F10StatusEnum.finance)) {
                setTextOrHide(f10_operation_revenue_rate, (profitInfo.depositReturnRate == null ? null : CommonUtility.retain2Decimal(profitInfo.depositReturnRate) + "%"), noDataText);
                setTextOrHide(f10_operating_profit_rate, (profitInfo.loanReturnRate == null ? null : CommonUtility.retain2Decimal(profitInfo.loanReturnRate) + "%"), noDataText);
                setTextOrHide(f10_net_income_rate, (profitInfo.dividendRate == null ? null : CommonUtility.retain2Decimal(profitInfo.dividendRate) + "%"), noDataText);
                setTextOrHide(f10_operating_receipt, (profitInfo.depositRatio == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(profitInfo.depositRatio)), noDataText);
                setTextOrHide(f10_operating_profit, (profitInfo.loanRatioTotalAssets == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(profitInfo.loanRatioTotalAssets)), noDataText);
                setTextOrHide(f10_net_income, (profitInfo.depositRatioTotalAssets == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(profitInfo.depositRatioTotalAssets)), noDataText);
            } else if (introduce.type.equals(F10StatusEnum.common)) {
                // The common report type rewrites seven captions, reveals the three extra rows and
                // fills them from turnover, common stock dividend and continuing-operation profit.
                txt_mgsy.setText(activity.getString(R.string.f10_pjzchbl));
                txt_jbmgsyzzl.setText(activity.getString(R.string.f10_jylrl));
                txt_jlr.setText(activity.getString(R.string.f10_mll));
                txt_jlrzzl.setText(activity.getString(R.string.f10_pxbl));
                txt_mll.setText(activity.getString(R.string.f10_mgpx));
                txt_zzczl.setText(activity.getString(R.string.f10_mgjbyltzh));
                txt_jlr2.setText(activity.getString(R.string.f10_xscb));
                lay_zyye.setVisibility(View.VISIBLE);
                lay_ptggx.setVisibility(View.VISIBLE);
                lay_cxjyywjlr.setVisibility(View.VISIBLE);
                setTextOrHide(f10_operation_revenue_rate, (profitInfo.operatingProfitRate == null ? null : CommonUtility.retain2Decimal(profitInfo.operatingProfitRate) + "%"), noDataText);
                setTextOrHide(f10_operating_profit_rate, (profitInfo.grossMargin == null ? null : CommonUtility.retain2Decimal(profitInfo.grossMargin) + "%"), noDataText);
                setTextOrHide(f10_net_income_rate, (profitInfo.dividendRate == null ? null : CommonUtility.retain2Decimal(profitInfo.dividendRate) + "%"), noDataText);
                setTextOrHide(f10_operating_receipt, (profitInfo.dividendPerStock == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(profitInfo.dividendPerStock)), noDataText);
                setTextOrHide(f10_operating_profit, (profitInfo.basicProfitPerStock == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(profitInfo.basicProfitPerStock)), noDataText);
                setTextOrHide(f10_net_income, (profitInfo.salesCost == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(profitInfo.salesCost)), noDataText);
                setTextOrHide(txt_zyye, (profitInfo.totalTurnover == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(profitInfo.totalTurnover)), noDataText);
                setTextOrHide(txt_ptggx, (profitInfo.commonStockDividend == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(profitInfo.commonStockDividend)), noDataText);
                setTextOrHide(txt_cxjyywjlr, (profitInfo.continuingOperationNetProfit == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(profitInfo.continuingOperationNetProfit)), noDataText);
            }

        }
    }

    /**
     * 现金流量
     */
    final void fillCashFlowInfo(Introduce introduce) {
        // setText with a resource id looks the string up itself, so no getString call is needed
        // here. Type "3" also reveals lay_xjll, whose value is filled from cashFlow below.
        if ("3".equals(capitalSymbol.StockType)) {
            txt_yszk.setText(R.string.f10_tzzj);
            txt_jyxjlje.setText(R.string.f10_tzjs);
            txt_tzxjlje.setText(R.string.f10_xzdk);
            txt_fz.setText(R.string.f10_chdk);
            lay_xjll.setVisibility(View.VISIBLE);
        } else if ("1".equals(capitalSymbol.StockType)) {
            txt_yszk.setText(R.string.f10_yszk);
            txt_jyxjlje.setText(R.string.f10_jyxjlje);
            txt_tzxjlje.setText(R.string.f10_tzxjlje);
            txt_fz.setText(R.string.f10_fz);
        }
        // Returns after the caption changes, leaving the value views as they were.
        if (introduce == null || introduce.cashFlowInfo == null)
            return;
        Introduce.CashFlowInfoEntity cashFlowInfo = introduce.cashFlowInfo;
        if ("2".equals(capitalSymbol.StockType)) {
            setTextOrHide(per_share_FCF, (cashFlowInfo.cashFlowPerStock == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.cashFlowPerStock)), noDataText);
            // For "2" the three net-amount rows are amounts in yuan. "1" shows the first three as
            // amounts and debt as a percentage.
            setTextOrHide(operate_cash_flow_net_amount, (cashFlowInfo.manageCashFlowNetAmount == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.manageCashFlowNetAmount)), noDataText);
            setTextOrHide(invest_cash_flow_net_amount, (cashFlowInfo.investCashFlowNetAmount == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.investCashFlowNetAmount)), noDataText);
            setTextOrHide(financing_cash_flow_net_amount, (cashFlowInfo.financingCashFlowNetAmount == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.financingCashFlowNetAmount)), noDataText);
        } else if ("1".equals(capitalSymbol.StockType)) {
            // Type "1" puts receivableDebt into the per-share cash-flow view, matching the caption
            // set above.
            setTextOrHide(per_share_FCF, (cashFlowInfo.receivableDebt == null ? null : "$" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.receivableDebt)), noDataText);
            setTextOrHide(operate_cash_flow_net_amount, (cashFlowInfo.manageCashFlowNetAmount == null ? null : "$" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.manageCashFlowNetAmount)), noDataText);
            setTextOrHide(invest_cash_flow_net_amount, (cashFlowInfo.investCashFlowNetAmount == null ? null : "$" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.investCashFlowNetAmount)), noDataText);
            setTextOrHide(financing_cash_flow_net_amount, (cashFlowInfo.debt == null ? null : CommonUtility.retain2Decimal(cashFlowInfo.debt) + "%"), noDataText);
        } else if ("3".equals(capitalSymbol.StockType)) {
            // Type "3" maps investment increase and decrease and new and repaid loans into the
            // four views, and cashFlow into the extra row.
            setTextOrHide(per_share_FCF, (cashFlowInfo.investmentIncrease == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.investmentIncrease)), noDataText);
            setTextOrHide(operate_cash_flow_net_amount, (cashFlowInfo.investmentDecrease == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.investmentDecrease)), noDataText);
            setTextOrHide(invest_cash_flow_net_amount, (cashFlowInfo.newLoan == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.newLoan)), noDataText);
            setTextOrHide(financing_cash_flow_net_amount, (cashFlowInfo.repayLoan == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.repayLoan)), noDataText);
            setTextOrHide(txt_xjll, (cashFlowInfo.cashFlow == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(cashFlowInfo.cashFlow)), noDataText);
        }
    }

    /**
     * 股本结构
     */
    final void fillCapitalStructure(Introduce introduce) {
        // Only types "2" and "3" have value mappings below; other types leave these views
        // unchanged once the section is present.
        if ("3".equals(capitalSymbol.StockType)) {
            txt_fdgb.setText(activity.getString(R.string.f10_fdgb));
            txt_mz.setText(activity.getString(R.string.f10_mz));
            txt_fdgs.setText(activity.getString(R.string.f10_fdgs));
        }
        if (introduce == null || introduce.capitalStructureInfo == null)
            return;
        Introduce.CapitalStructureInfoEntity capitalStructureInfo = introduce.capitalStructureInfo;
        if ("2".equals(capitalSymbol.StockType)) {
            setTextOrHide(f10_equity, (capitalStructureInfo.capitalTotal == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(capitalStructureInfo.capitalTotal)), noDataText);
            // The share count gets a unit suffix from the gu string instead of a currency prefix.
            setTextOrHide(f10_shares, (capitalStructureInfo.negotiableStock == null ? null : BigDecimalUtility.getSuitedUnit2(capitalStructureInfo.negotiableStock) + getActivity().getResources().getString(R.string.gu)), noDataText);
            // The holder count bypasses setTextOrHide, so no placeholder is used for it.
            f10_shareholder_number.setText(capitalStructureInfo.stockholderNumber + getActivity().getResources().getString(R.string.people));
        } else if ("3".equals(capitalSymbol.StockType)) {
            setTextOrHide(f10_equity, (capitalStructureInfo.statutoryCapital == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(capitalStructureInfo.statutoryCapital)), noDataText);
            setTextOrHide(f10_shares, (capitalStructureInfo.parValue == null ? null : "HK$" + BigDecimalUtility.getSuitedUnit2(capitalStructureInfo.parValue)), noDataText);
            // For type "3" this view shows statutoryNumber with the gu unit, again without the
            // placeholder check.
            f10_shareholder_number.setText(BigDecimalUtility.getSuitedUnit2(capitalStructureInfo.statutoryNumber) + getActivity().getResources().getString(R.string.gu));
        }

    }


    /**
     * 主营收入
     */
    final void fillPrimaryIncome(Introduce introduce) {
        // Previous rows are cleared first so a replay from requestIntroduce does not duplicate
        // them. Each entry gives one inflated row with its name, income in yuan and growth rate.
        if (introduce == null || introduce.primaryIncomeInfo == null)
            return;
        List<Introduce.PrimaryIncomeInfoEntity> primaryIncomeInfo = introduce.primaryIncomeInfo;
        if (inlayout != null && inlayout.getChildCount() > 0) {
            inlayout.removeAllViews();
        }
        for (int i = 0; i < primaryIncomeInfo.size(); i++) {
            // Inflated with a null parent, so the XML layout params of the row root are dropped
            // and addView gives it the container's defaults.
            View fenxi_sales_revenue = LayoutInflater.from(activity).inflate(R.layout.f10_sales_revenue, null);
            setRowBackground(i, fenxi_sales_revenue);
            TextView sales_revenue_form = (TextView) fenxi_sales_revenue.findViewById(R.id.sales_revenue_form);
            TextView sales_revenue_money = (TextView) fenxi_sales_revenue.findViewById(R.id.sales_revenue_money);
            TextView sales_revenue_growth = (TextView) fenxi_sales_revenue.findViewById(R.id.sales_revenue_growth);
            // 隐藏 单位 字样
            fenxi_sales_revenue.findViewById(R.id.yuan).setVisibility(View.GONE);
            sales_revenue_form.setText(primaryIncomeInfo.get(i).name);
            setTextOrHide(sales_revenue_money, (primaryIncomeInfo.get(i).income == null ? null : "￥" + BigDecimalUtility.getSuitedUnit2(primaryIncomeInfo.get(i).income)), noDataText);
            // The empty placeholder makes a blank growth cell collapse instead of showing the
            // no-data text.
            setTextOrHide(sales_revenue_growth, (primaryIncomeInfo.get(i).growthRate == null ? null : CommonUtility.retain2DecimalSymbol(primaryIncomeInfo.get(i).growthRate) + "%"), "");
            inlayout.addView(fenxi_sales_revenue);
        }

    }

    /**
     * @param list
     * @param type 1 分红 2 配股
     */
    private void fillDividends(List<Introduce.DividendsAndAllotInfoEntity> list, int type) {
        // A null or empty list returns before clearing, so rows from an earlier fill of the same
        // container stay. type 1 targets dilayout and type 2 dilayout2; any other value clears
        // nothing and adds to dilayout2.
        if (list == null || list.size() == 0)
            return;
        if (type == 1 && (dilayout != null && dilayout.getChildCount() > 0)) {
            dilayout.removeAllViews();
        }
        if (type == 2 && (dilayout2 != null && dilayout2.getChildCount() > 0)) {
            dilayout2.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            View fragment_individual_introduce_circulate_shareholder = LayoutInflater.from(activity).inflate(R.layout.f10_circulate_shareholder, null);
            setRowBackground(i, fragment_individual_introduce_circulate_shareholder);
            TextView shareholder_name = (TextView) fragment_individual_introduce_circulate_shareholder.findViewById(R.id.shareholder_name);
            TextView shareholder_ratio = (TextView) fragment_individual_introduce_circulate_shareholder.findViewById(R.id.shareholder_ratio);
            TextView shareholder_change = (TextView) fragment_individual_introduce_circulate_shareholder.findViewById(R.id.shareholder_change);
            // 沪深
            if (stockTypeCode == 2) {
                // Type code 2 labels each row with the ten-share string and a yuan amount.
                shareholder_name.setText(getActivity().getResources().getString(R.string.ten) +
                        "￥" + CommonUtility.retain2Decimal(list.get(i).solution));
            } else if (stockTypeCode == 1) {
                // 美股
                if ("1".equals(capitalSymbol.StockType)) {
                    // The inner test differs from the outer one only when StockType parses to 1
                    // without being exactly "1", for example "01", which takes the ten-share
                    // label.
                    shareholder_name.setText(getActivity().getResources().getString(R.string.one) +
                            "$" + CommonUtility.retain2Decimal(list.get(i).solution));
                } else {
                    shareholder_name.setText(getActivity().getResources().getString(R.string.ten) +
                            "$" + CommonUtility.retain2Decimal(list.get(i).solution));
                }
            }
            // For codes other than 1 and 2 the name cell keeps its layout text. Both date cells
            // fall back to the placeholder when null.
            if (list.get(i).registerDate == null) {
                shareholder_ratio.setText(noDataText);
            } else {
                shareholder_ratio.setText(DateUtils.fromEnglish2ymd(list.get(i).registerDate));
            }
            if (list.get(i).excludeDate == null) {
                shareholder_change.setText(noDataText);
            } else {
                shareholder_change.setText(DateUtils.fromEnglish2ymd(list.get(i).excludeDate));
            }
            if (type == 1) {
                dilayout.addView(fragment_individual_introduce_circulate_shareholder);
            } else {
                dilayout2.addView(fragment_individual_introduce_circulate_shareholder);
            }
        }
    }

    /**
     * Backgrounds alternate by zero-based index: i = 0 gives (0 + 1) % 2 = 1, an odd row that gets
     * C20 in the dark style and no colour in the white style; i = 1 gives 2 % 2 = 0 and gets C17
     * (white) or C4 (dark). Every list builder in this class uses it.
     */
    private void setRowBackground(int i, View fragment_individual_introduce_circulate_shareholder) {
        // 设置底色,第二行加浅色底色
        if ((i + 1) % 2 != 0) {
            // 非白天样式才有底色
            if (!whiteStyle) {
                fragment_individual_introduce_circulate_shareholder.setBackgroundColor(activity.getResources().getColor(R.color.C20));
            }
        } else {
            if (whiteStyle) {
                fragment_individual_introduce_circulate_shareholder.setBackgroundColor(activity.getResources().getColor(R.color.C17));
            } else {
                fragment_individual_introduce_circulate_shareholder.setBackgroundColor(activity.getResources().getColor(R.color.C4));
            }
        }
    }

    /**
     * 任职高管
     */
    private void fillServingExecutives(List<ServingExecutivesInfo> list) {
        // An empty list returns before the titles change, so allotment rows and their captions
        // stay; otherwise dilayout2 is cleared, the captions switch and one row is added per
        // executive with name, post and start year.
        if (list == null || list.size() == 0) return;
        if (dilayout2 != null && dilayout2.getChildCount() > 0) {
            dilayout2.removeAllViews();
        }
        setGuaranteeTitles();
        for (int i = 0; i < list.size(); i++) {
            View f10_rzgg = LayoutInflater.from(activity).inflate(R.layout.f10_circulate_rzgg, null);
            // 设置底色,第二行加浅色底色
            setRowBackground(i, f10_rzgg);
            TextView shareholder_name = (TextView) f10_rzgg.findViewById(R.id.shareholder_name);
            TextView shareholder_ratio = (TextView) f10_rzgg.findViewById(R.id.shareholder_ratio);
            TextView shareholder_change = (TextView) f10_rzgg.findViewById(R.id.shareholder_change);
            shareholder_name.setText(list.get(i).name);
            shareholder_ratio.setText(list.get(i).post);
            shareholder_change.setText(list.get(i).startYear);
            dilayout2.addView(f10_rzgg);
        }

    }

    /**
     * 十大股东
     */
    final void fillTenMajorStockholders(Introduce introduce) {
        // Clears gdlayout and adds one row per holder. Proportion goes through setTextOrHide, but
        // change is formatted directly and always gets a % suffix.
        if (introduce == null || introduce.tenMajorStockholder == null)
            return;
        List<Introduce.TenMajorStockholderEntity> tenMajorStockholder = introduce.tenMajorStockholder;
        if (gdlayout != null && gdlayout.getChildCount() > 0) {
            gdlayout.removeAllViews();
        }
        for (int i = 0; i < tenMajorStockholder.size(); i++) {
            View fenxi_circulate_shareholder = LayoutInflater.from(activity).inflate(R.layout.f10_circulate_shareholder, null);
            // 设置底色,第二行加浅色底色
            setRowBackground(i, fenxi_circulate_shareholder);
            TextView shareholder_name = (TextView) fenxi_circulate_shareholder.findViewById(R.id.shareholder_name);
            TextView shareholder_ratio = (TextView) fenxi_circulate_shareholder.findViewById(R.id.shareholder_ratio);
            TextView shareholder_change = (TextView) fenxi_circulate_shareholder.findViewById(R.id.shareholder_change);
            shareholder_name.setText(tenMajorStockholder.get(i).name);
            setTextOrHide(shareholder_ratio, (tenMajorStockholder.get(i).proportion == null ? null : CommonUtility.retain2Decimal(tenMajorStockholder.get(i).proportion) + "%"), noDataText);
            shareholder_change.setText(CommonUtility.retain2Decimal(tenMajorStockholder.get(i).change) + "%");
            gdlayout.addView(fenxi_circulate_shareholder);
        }

    }

    /**
     * 股东情况
     */
    final void fillStockholderCondition(Introduce introduce) {
        // When condition data exists, this replaces the top-shareholder rows in gdlayout, because
        // it runs after fillTenMajorStockholders.
        if (introduce == null || introduce.stockholderConditionInfo == null)
            return;
        // The change header and title texts are set only when condition rows replace the list.
        f10_biandong.setVisibility(View.INVISIBLE);
        txt_sdltgd.setText(activity.getString(R.string.f10_gdqk));
        f10_zhanbi.setText(activity.getString(R.string.f10_zgbbl));
        List<Introduce.StockholderConditionInfo> stockholderConditionInfo = introduce.stockholderConditionInfo;
        if (gdlayout != null && gdlayout.getChildCount() > 0) {
            gdlayout.removeAllViews();
        }
        for (int i = 0; i < stockholderConditionInfo.size(); i++) {
            View fenxi_circulate_shareholder = LayoutInflater.from(activity).inflate(R.layout.f10_circulate_shareholder, null);
            // 设置底色,第二行加浅色底色
            setRowBackground(i, fenxi_circulate_shareholder);
            TextView shareholder_name = (TextView) fenxi_circulate_shareholder.findViewById(R.id.shareholder_name);
            TextView shareholder_ratio = (TextView) fenxi_circulate_shareholder.findViewById(R.id.shareholder_ratio);
            View shareholder_change = fenxi_circulate_shareholder.findViewById(R.id.shareholder_change);
            // INVISIBLE, not GONE, keeps the change cell's space in each row, matching the change
            // header that is also made invisible.
            shareholder_change.setVisibility(View.INVISIBLE);
            shareholder_name.setText(stockholderConditionInfo.get(i).name);
            setTextOrHide(shareholder_ratio, (stockholderConditionInfo.get(i).stockCapitalRatio == null ? null : CommonUtility.retain2Decimal(stockholderConditionInfo.get(i).stockCapitalRatio) + "%"), noDataText);
            gdlayout.addView(fenxi_circulate_shareholder);
        }
    }

    /**
     * The scroll view stays hidden and introduce stays null, so the next lazyLoad sends the
     * request again. showError receives the failure object as passed.
     */
    @Override
    public void Failure(int flag, Object obj) {
        loadingScrollView.setVisibility(View.GONE);
        showError(obj);
    }
}
