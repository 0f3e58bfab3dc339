/*
 * Copies view references from an inflated layout into the fields of
 * IndividualShareIntroduceFragment, and clears them again. bind looks up each resource id in the
 * source, casts the view to the field's declared type and stores it on the target; unbind sets the
 * same fields back to null. The fragment calls ButterKnife.bind(this, rootView) in onCreateView,
 * which leads here, so every field below must be assigned before the fragment's fill methods use
 * them. The id list matches the fragment's @Bind annotations one to one, so adding, renaming or
 * removing a bound view means changing the fragment, this class and the layout together.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

/**
 * The type bound lets one binder serve the fragment or a subclass of it; the direct field
 * assignments work because the fragment's fields are package-private and this class is in the same
 * package.
 */
public class IndividualShareIntroduceFragment$$ViewBinder<T extends IndividualShareIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence. Each lookup is required, so the first id missing from
   * the inflated layout stops binding with an exception whose message uses the description string,
   * and the fields after it in the sequence stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused: each pair of lines finds a view and casts it into its field
    // before the next lookup overwrites the variable.
    View view;
    // The progress bar is bound first; the fragment hides it in both onSuccess and Failure, so it
    // is needed whether the request succeeds or not.
    view = finder.findRequiredView(source, R.id.loadingScrollView, "field 'loadingScrollView'");
    // castView takes its target type from the field, so a layout element whose class does not
    // match the declared type (here ProgressBar) fails at bind time rather than at first use.
    target.loadingScrollView = finder.castView(view, R.id.loadingScrollView, "field 'loadingScrollView'");
    // These eight value views make up the company block that fillCompanyInfo writes; which company
    // field lands in which view depends on the stock type.
    view = finder.findRequiredView(source, R.id.f10_company_name, "field 'f10_company_name'");
    target.f10_company_name = finder.castView(view, R.id.f10_company_name, "field 'f10_company_name'");
    view = finder.findRequiredView(source, R.id.f10_company_site, "field 'f10_company_site'");
    target.f10_company_site = finder.castView(view, R.id.f10_company_site, "field 'f10_company_site'");
    view = finder.findRequiredView(source, R.id.f10__market_status, "field 'f10__market_status'");
    target.f10__market_status = finder.castView(view, R.id.f10__market_status, "field 'f10__market_status'");
    view = finder.findRequiredView(source, R.id.f10_time_to_market, "field 'f10_time_to_market'");
    target.f10_time_to_market = finder.castView(view, R.id.f10_time_to_market, "field 'f10_time_to_market'");
    view = finder.findRequiredView(source, R.id.f10_register_location, "field 'f10_register_location'");
    target.f10_register_location = finder.castView(view, R.id.f10_register_location, "field 'f10_register_location'");
    view = finder.findRequiredView(source, R.id.f10_register_capital, "field 'f10_register_capital'");
    target.f10_register_capital = finder.castView(view, R.id.f10_register_capital, "field 'f10_register_capital'");
    view = finder.findRequiredView(source, R.id.f10_business_style, "field 'f10_business_style'");
    target.f10_business_style = finder.castView(view, R.id.f10_business_style, "field 'f10_business_style'");
    view = finder.findRequiredView(source, R.id.f10_business_synopsis, "field 'f10_business_synopsis'");
    target.f10_business_synopsis = finder.castView(view, R.id.f10_business_synopsis, "field 'f10_business_synopsis'");
    // Each lay_ container below is paired with a txt_ caption view; fillCompanyInfo hides
    // containers or rewrites captions for stock types "1" and "3".
    view = finder.findRequiredView(source, R.id.lay_ssrq, "field 'lay_ssrq'");
    target.lay_ssrq = finder.castView(view, R.id.lay_ssrq, "field 'lay_ssrq'");
    view = finder.findRequiredView(source, R.id.txt_ssrq, "field 'txt_ssrq'");
    target.txt_ssrq = finder.castView(view, R.id.txt_ssrq, "field 'txt_ssrq'");
    view = finder.findRequiredView(source, R.id.lay_zczb, "field 'lay_zczb'");
    target.lay_zczb = finder.castView(view, R.id.lay_zczb, "field 'lay_zczb'");
    view = finder.findRequiredView(source, R.id.txt_zczb, "field 'txt_zczb'");
    target.txt_zczb = finder.castView(view, R.id.txt_zczb, "field 'txt_zczb'");
    view = finder.findRequiredView(source, R.id.lay_gswz, "field 'lay_gswz'");
    target.lay_gswz = finder.castView(view, R.id.lay_gswz, "field 'lay_gswz'");
    view = finder.findRequiredView(source, R.id.txt_gswz, "field 'txt_gswz'");
    target.txt_gswz = finder.castView(view, R.id.txt_gswz, "field 'txt_gswz'");
    view = finder.findRequiredView(source, R.id.lay_sshy, "field 'lay_sshy'");
    target.lay_sshy = finder.castView(view, R.id.lay_sshy, "field 'lay_sshy'");
    view = finder.findRequiredView(source, R.id.txt_sshy, "field 'txt_sshy'");
    target.txt_sshy = finder.castView(view, R.id.txt_sshy, "field 'txt_sshy'");
    view = finder.findRequiredView(source, R.id.lay_sszt, "field 'lay_sszt'");
    target.lay_sszt = finder.castView(view, R.id.lay_sszt, "field 'lay_sszt'");
    view = finder.findRequiredView(source, R.id.txt_sszt, "field 'txt_sszt'");
    target.txt_sszt = finder.castView(view, R.id.txt_sszt, "field 'txt_sszt'");
    view = finder.findRequiredView(source, R.id.lay_zcdz, "field 'lay_zcdz'");
    target.lay_zcdz = finder.castView(view, R.id.lay_zcdz, "field 'lay_zcdz'");
    view = finder.findRequiredView(source, R.id.txt_zcdz, "field 'txt_zcdz'");
    target.txt_zcdz = finder.castView(view, R.id.txt_zcdz, "field 'txt_zcdz'");
    // The id and the field name differ here: the layout id is income while the fragment field is
    // inlayout, and the description string carries the field name so an error message names the
    // Java field.
    view = finder.findRequiredView(source, R.id.income, "field 'inlayout'");
    target.inlayout = finder.castView(view, R.id.income, "field 'inlayout'");
    view = finder.findRequiredView(source, R.id.txt_zysr, "field 'txt_zysr'");
    target.txt_zysr = finder.castView(view, R.id.txt_zysr, "field 'txt_zysr'");
    view = finder.findRequiredView(source, R.id.lay_zysr, "field 'lay_zysr'");
    target.lay_zysr = finder.castView(view, R.id.lay_zysr, "field 'lay_zysr'");
    // dividend and dividend2 bind to dilayout and dilayout2; the first receives dividend rows, the
    // second allotment rows that executive rows may replace.
    view = finder.findRequiredView(source, R.id.dividend, "field 'dilayout'");
    target.dilayout = finder.castView(view, R.id.dividend, "field 'dilayout'");
    view = finder.findRequiredView(source, R.id.dividend2, "field 'dilayout2'");
    target.dilayout2 = finder.castView(view, R.id.dividend2, "field 'dilayout2'");
    // Title and column headers of the second table; setGuaranteeTitles rewrites all four when
    // executive rows are shown.
    view = finder.findRequiredView(source, R.id.txt_pg, "field 'txt_pg'");
    target.txt_pg = finder.castView(view, R.id.txt_pg, "field 'txt_pg'");
    view = finder.findRequiredView(source, R.id.txt_pgtitle_1, "field 'txt_pgtitle_1'");
    target.txt_pgtitle_1 = finder.castView(view, R.id.txt_pgtitle_1, "field 'txt_pgtitle_1'");
    view = finder.findRequiredView(source, R.id.txt_pgtitle_2, "field 'txt_pgtitle_2'");
    target.txt_pgtitle_2 = finder.castView(view, R.id.txt_pgtitle_2, "field 'txt_pgtitle_2'");
    view = finder.findRequiredView(source, R.id.txt_pgtitle_3, "field 'txt_pgtitle_3'");
    target.txt_pgtitle_3 = finder.castView(view, R.id.txt_pgtitle_3, "field 'txt_pgtitle_3'");
    view = finder.findRequiredView(source, R.id.txt_fh, "field 'txt_fh'");
    target.txt_fh = finder.castView(view, R.id.txt_fh, "field 'txt_fh'");
    view = finder.findRequiredView(source, R.id.lay_fh, "field 'lay_fh'");
    target.lay_fh = finder.castView(view, R.id.lay_fh, "field 'lay_fh'");
    view = finder.findRequiredView(source, R.id.lay_pg, "field 'lay_pg'");
    target.lay_pg = finder.castView(view, R.id.lay_pg, "field 'lay_pg'");
    // Profit block filled by fillProfitInfo, which selects its source fields by the parsed stock
    // type code.
    view = finder.findRequiredView(source, R.id.f10_eps, "field 'f10_eps'");
    target.f10_eps = finder.castView(view, R.id.f10_eps, "field 'f10_eps'");
    view = finder.findRequiredView(source, R.id.f10_operation_revenue_rate, "field 'f10_operation_revenue_rate'");
    target.f10_operation_revenue_rate = finder.castView(view, R.id.f10_operation_revenue_rate, "field 'f10_operation_revenue_rate'");
    view = finder.findRequiredView(source, R.id.f10_operating_profit_rate, "field 'f10_operating_profit_rate'");
    target.f10_operating_profit_rate = finder.castView(view, R.id.f10_operating_profit_rate, "field 'f10_operating_profit_rate'");
    view = finder.findRequiredView(source, R.id.f10_net_income_rate, "field 'f10_net_income_rate'");
    target.f10_net_income_rate = finder.castView(view, R.id.f10_net_income_rate, "field 'f10_net_income_rate'");
    view = finder.findRequiredView(source, R.id.f10_operating_receipt, "field 'f10_operating_receipt'");
    target.f10_operating_receipt = finder.castView(view, R.id.f10_operating_receipt, "field 'f10_operating_receipt'");
    view = finder.findRequiredView(source, R.id.f10_operating_profit, "field 'f10_operating_profit'");
    target.f10_operating_profit = finder.castView(view, R.id.f10_operating_profit, "field 'f10_operating_profit'");
    view = finder.findRequiredView(source, R.id.f10_net_income, "field 'f10_net_income'");
    target.f10_net_income = finder.castView(view, R.id.f10_net_income, "field 'f10_net_income'");
    // lay_jlr is the container fillProfitInfo hides for stock type code 1.
    view = finder.findRequiredView(source, R.id.lay_jlr, "field 'lay_jlr'");
    target.lay_jlr = finder.castView(view, R.id.lay_jlr, "field 'lay_jlr'");
    view = finder.findRequiredView(source, R.id.txt_jbmgsyzzl, "field 'txt_jbmgsyzzl'");
    target.txt_jbmgsyzzl = finder.castView(view, R.id.txt_jbmgsyzzl, "field 'txt_jbmgsyzzl'");
    view = finder.findRequiredView(source, R.id.txt_jlr, "field 'txt_jlr'");
    target.txt_jlr = finder.castView(view, R.id.txt_jlr, "field 'txt_jlr'");
    view = finder.findRequiredView(source, R.id.txt_jlr2, "field 'txt_jlr2'");
    target.txt_jlr2 = finder.castView(view, R.id.txt_jlr2, "field 'txt_jlr2'");
    view = finder.findRequiredView(source, R.id.txt_mll, "field 'txt_mll'");
    target.txt_mll = finder.castView(view, R.id.txt_mll, "field 'txt_mll'");
    view = finder.findRequiredView(source, R.id.txt_zzczl, "field 'txt_zzczl'");
    target.txt_zzczl = finder.castView(view, R.id.txt_zzczl, "field 'txt_zzczl'");
    view = finder.findRequiredView(source, R.id.txt_mgsy, "field 'txt_mgsy'");
    target.txt_mgsy = finder.castView(view, R.id.txt_mgsy, "field 'txt_mgsy'");
    view = finder.findRequiredView(source, R.id.txt_jlrzzl, "field 'txt_jlrzzl'");
    target.txt_jlrzzl = finder.castView(view, R.id.txt_jlrzzl, "field 'txt_jlrzzl'");
    // These three container and value pairs are made visible only by fillProfitInfo, for type 3
    // stocks with the common report type.
    view = finder.findRequiredView(source, R.id.lay_zyye, "field 'lay_zyye'");
    target.lay_zyye = finder.castView(view, R.id.lay_zyye, "field 'lay_zyye'");
    view = finder.findRequiredView(source, R.id.txt_zyye, "field 'txt_zyye'");
    target.txt_zyye = finder.castView(view, R.id.txt_zyye, "field 'txt_zyye'");
    view = finder.findRequiredView(source, R.id.lay_ptggx, "field 'lay_ptggx'");
    target.lay_ptggx = finder.castView(view, R.id.lay_ptggx, "field 'lay_ptggx'");
    view = finder.findRequiredView(source, R.id.txt_ptggx, "field 'txt_ptggx'");
    target.txt_ptggx = finder.castView(view, R.id.txt_ptggx, "field 'txt_ptggx'");
    view = finder.findRequiredView(source, R.id.lay_cxjyywjlr, "field 'lay_cxjyywjlr'");
    target.lay_cxjyywjlr = finder.castView(view, R.id.lay_cxjyywjlr, "field 'lay_cxjyywjlr'");
    view = finder.findRequiredView(source, R.id.txt_cxjyywjlr, "field 'txt_cxjyywjlr'");
    target.txt_cxjyywjlr = finder.castView(view, R.id.txt_cxjyywjlr, "field 'txt_cxjyywjlr'");
    // Balance-sheet values written by fillBalanceSheet; for stock types "1" and "3" these views
    // show other quantities under rewritten captions.
    view = finder.findRequiredView(source, R.id.net_asset_value_per_share, "field 'net_asset_value_per_share'");
    target.net_asset_value_per_share = finder.castView(view, R.id.net_asset_value_per_share, "field 'net_asset_value_per_share'");
    view = finder.findRequiredView(source, R.id.per_share_capital_reserve, "field 'per_share_capital_reserve'");
    target.per_share_capital_reserve = finder.castView(view, R.id.per_share_capital_reserve, "field 'per_share_capital_reserve'");
    view = finder.findRequiredView(source, R.id.per_share_undistributed_profit, "field 'per_share_undistributed_profit'");
    target.per_share_undistributed_profit = finder.castView(view, R.id.per_share_undistributed_profit, "field 'per_share_undistributed_profit'");
    // f10_ROE holds a percentage for type "2" but an asset amount for types "1" and "3".
    view = finder.findRequiredView(source, R.id.f10_ROE, "field 'f10_ROE'");
    target.f10_ROE = finder.castView(view, R.id.f10_ROE, "field 'f10_ROE'");
    view = finder.findRequiredView(source, R.id.liabilities_total, "field 'liabilities_total'");
    target.liabilities_total = finder.castView(view, R.id.liabilities_total, "field 'liabilities_total'");
    view = finder.findRequiredView(source, R.id.asset_total, "field 'asset_total'");
    target.asset_total = finder.castView(view, R.id.asset_total, "field 'asset_total'");
    // f10_Equity here and f10_equity further down are separate ids and separate fields that differ
    // only by letter case; the first belongs to the balance sheet, the second to the capital
    // structure block.
    view = finder.findRequiredView(source, R.id.f10_Equity, "field 'f10_Equity'");
    target.f10_Equity = finder.castView(view, R.id.f10_Equity, "field 'f10_Equity'");
    // Caption views for the balance-sheet rows; their text is replaced per stock type and, for
    // type "3", again per report type.
    view = finder.findRequiredView(source, R.id.txt_gdzc, "field 'txt_gdzc'");
    target.txt_gdzc = finder.castView(view, R.id.txt_gdzc, "field 'txt_gdzc'");
    view = finder.findRequiredView(source, R.id.txt_qtzc, "field 'txt_qtzc'");
    target.txt_qtzc = finder.castView(view, R.id.txt_qtzc, "field 'txt_qtzc'");
    view = finder.findRequiredView(source, R.id.txt_fzzj, "field 'txt_fzzj'");
    target.txt_fzzj = finder.castView(view, R.id.txt_fzzj, "field 'txt_fzzj'");
    view = finder.findRequiredView(source, R.id.txt_zczj, "field 'txt_zczj'");
    target.txt_zczj = finder.castView(view, R.id.txt_zczj, "field 'txt_zczj'");
    view = finder.findRequiredView(source, R.id.txt_zldzc, "field 'txt_zldzc'");
    target.txt_zldzc = finder.castView(view, R.id.txt_zldzc, "field 'txt_zldzc'");
    // lay_zczj and lay_gdqy are the two containers fillBalanceSheet hides for stock type "1".
    view = finder.findRequiredView(source, R.id.lay_zczj, "field 'lay_zczj'");
    target.lay_zczj = finder.castView(view, R.id.lay_zczj, "field 'lay_zczj'");
    view = finder.findRequiredView(source, R.id.lay_gdqy, "field 'lay_gdqy'");
    target.lay_gdqy = finder.castView(view, R.id.lay_gdqy, "field 'lay_gdqy'");
    view = finder.findRequiredView(source, R.id.txt_zczj2, "field 'txt_zczj2'");
    target.txt_zczj2 = finder.castView(view, R.id.txt_zczj2, "field 'txt_zczj2'");
    view = finder.findRequiredView(source, R.id.txt_gdqy, "field 'txt_gdqy'");
    target.txt_gdqy = finder.castView(view, R.id.txt_gdqy, "field 'txt_gdqy'");
    // Cash-flow block filled by fillCashFlowInfo; the extra lay_xjll row bound below is made
    // visible only for stock type "3".
    view = finder.findRequiredView(source, R.id.per_share_FCF, "field 'per_share_FCF'");
    target.per_share_FCF = finder.castView(view, R.id.per_share_FCF, "field 'per_share_FCF'");
    view = finder.findRequiredView(source, R.id.operate_cash_flow_net_amount, "field 'operate_cash_flow_net_amount'");
    target.operate_cash_flow_net_amount = finder.castView(view, R.id.operate_cash_flow_net_amount, "field 'operate_cash_flow_net_amount'");
    view = finder.findRequiredView(source, R.id.invest_cash_flow_net_amount, "field 'invest_cash_flow_net_amount'");
    target.invest_cash_flow_net_amount = finder.castView(view, R.id.invest_cash_flow_net_amount, "field 'invest_cash_flow_net_amount'");
    view = finder.findRequiredView(source, R.id.financing_cash_flow_net_amount, "field 'financing_cash_flow_net_amount'");
    target.financing_cash_flow_net_amount = finder.castView(view, R.id.financing_cash_flow_net_amount, "field 'financing_cash_flow_net_amount'");
    // Cash-flow captions, set from string resources for stock types "1" and "3".
    view = finder.findRequiredView(source, R.id.txt_yszk, "field 'txt_yszk'");
    target.txt_yszk = finder.castView(view, R.id.txt_yszk, "field 'txt_yszk'");
    view = finder.findRequiredView(source, R.id.txt_jyxjlje, "field 'txt_jyxjlje'");
    target.txt_jyxjlje = finder.castView(view, R.id.txt_jyxjlje, "field 'txt_jyxjlje'");
    view = finder.findRequiredView(source, R.id.txt_tzxjlje, "field 'txt_tzxjlje'");
    target.txt_tzxjlje = finder.castView(view, R.id.txt_tzxjlje, "field 'txt_tzxjlje'");
    view = finder.findRequiredView(source, R.id.txt_fz, "field 'txt_fz'");
    target.txt_fz = finder.castView(view, R.id.txt_fz, "field 'txt_fz'");
    view = finder.findRequiredView(source, R.id.lay_xjll, "field 'lay_xjll'");
    target.lay_xjll = finder.castView(view, R.id.lay_xjll, "field 'lay_xjll'");
    view = finder.findRequiredView(source, R.id.txt_xjll, "field 'txt_xjll'");
    target.txt_xjll = finder.castView(view, R.id.txt_xjll, "field 'txt_xjll'");
    // Capital-structure values; fillCapitalStructure writes them only for stock types "2" and "3".
    view = finder.findRequiredView(source, R.id.f10_equity, "field 'f10_equity'");
    target.f10_equity = finder.castView(view, R.id.f10_equity, "field 'f10_equity'");
    view = finder.findRequiredView(source, R.id.f10_shares, "field 'f10_shares'");
    target.f10_shares = finder.castView(view, R.id.f10_shares, "field 'f10_shares'");
    view = finder.findRequiredView(source, R.id.f10_shareholder_number, "field 'f10_shareholder_number'");
    target.f10_shareholder_number = finder.castView(view, R.id.f10_shareholder_number, "field 'f10_shareholder_number'");
    // The layout id f10_scrollView is stored in the field scrollView; the fragment keeps it hidden
    // until data arrives and scrolls it to the top when the page becomes invisible.
    view = finder.findRequiredView(source, R.id.f10_scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.f10_scrollView, "field 'scrollView'");
    // Shareholder containers that the fragment's hideShareholderViews sets to GONE together.
    view = finder.findRequiredView(source, R.id.lay_gdzk, "field 'lay_gdzk'");
    target.lay_gdzk = finder.castView(view, R.id.lay_gdzk, "field 'lay_gdzk'");
    view = finder.findRequiredView(source, R.id.lay_gdzk_1, "field 'lay_gdzk_1'");
    target.lay_gdzk_1 = finder.castView(view, R.id.lay_gdzk_1, "field 'lay_gdzk_1'");
    view = finder.findRequiredView(source, R.id.lay_gdzk_2, "field 'lay_gdzk_2'");
    target.lay_gdzk_2 = finder.castView(view, R.id.lay_gdzk_2, "field 'lay_gdzk_2'");
    view = finder.findRequiredView(source, R.id.lay_gdzk_3, "field 'lay_gdzk_3'");
    target.lay_gdzk_3 = finder.castView(view, R.id.lay_gdzk_3, "field 'lay_gdzk_3'");
    // Capital-structure captions, retitled only for stock type "3".
    view = finder.findRequiredView(source, R.id.txt_fdgb, "field 'txt_fdgb'");
    target.txt_fdgb = finder.castView(view, R.id.txt_fdgb, "field 'txt_fdgb'");
    view = finder.findRequiredView(source, R.id.txt_mz, "field 'txt_mz'");
    target.txt_mz = finder.castView(view, R.id.txt_mz, "field 'txt_mz'");
    view = finder.findRequiredView(source, R.id.txt_fdgs, "field 'txt_fdgs'");
    target.txt_fdgs = finder.castView(view, R.id.txt_fdgs, "field 'txt_fdgs'");
    // The id gdline maps to the field gdlayout, the container that fillTenMajorStockholders and
    // fillStockholderCondition both clear and refill.
    view = finder.findRequiredView(source, R.id.gdline, "field 'gdlayout'");
    target.gdlayout = finder.castView(view, R.id.gdline, "field 'gdlayout'");
    // Container and caption above the shareholder list; fillStockholderCondition rewrites the
    // caption text.
    view = finder.findRequiredView(source, R.id.lay_sdltgd, "field 'lay_sdltgd'");
    target.lay_sdltgd = finder.castView(view, R.id.lay_sdltgd, "field 'lay_sdltgd'");
    view = finder.findRequiredView(source, R.id.txt_sdltgd, "field 'txt_sdltgd'");
    target.txt_sdltgd = finder.castView(view, R.id.txt_sdltgd, "field 'txt_sdltgd'");
    // The last two views are the column headers fillStockholderCondition changes: the change
    // header is made invisible and the ratio header retitled.
    view = finder.findRequiredView(source, R.id.f10_biandong, "field 'f10_biandong'");
    target.f10_biandong = finder.castView(view, R.id.f10_biandong, "field 'f10_biandong'");
    view = finder.findRequiredView(source, R.id.f10_zhanbi, "field 'f10_zhanbi'");
    target.f10_zhanbi = finder.castView(view, R.id.f10_zhanbi, "field 'f10_zhanbi'");
  }

  /**
   * Drops every view reference bound above so the fragment no longer holds views after its view is
   * torn down; code that reads these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order they were bound, 96 in each list, which keeps the two
    // lists easy to compare when a view is added or removed.
    target.loadingScrollView = null;
    target.f10_company_name = null;
    target.f10_company_site = null;
    target.f10__market_status = null;
    target.f10_time_to_market = null;
    target.f10_register_location = null;
    target.f10_register_capital = null;
    target.f10_business_style = null;
    target.f10_business_synopsis = null;
    target.lay_ssrq = null;
    target.txt_ssrq = null;
    target.lay_zczb = null;
    target.txt_zczb = null;
    target.lay_gswz = null;
    target.txt_gswz = null;
    target.lay_sshy = null;
    target.txt_sshy = null;
    target.lay_sszt = null;
    target.txt_sszt = null;
    target.lay_zcdz = null;
    target.txt_zcdz = null;
    target.inlayout = null;
    target.txt_zysr = null;
    target.lay_zysr = null;
    target.dilayout = null;
    target.dilayout2 = null;
    target.txt_pg = null;
    target.txt_pgtitle_1 = null;
    target.txt_pgtitle_2 = null;
    target.txt_pgtitle_3 = null;
    target.txt_fh = null;
    target.lay_fh = null;
    target.lay_pg = null;
    target.f10_eps = null;
    target.f10_operation_revenue_rate = null;
    target.f10_operating_profit_rate = null;
    target.f10_net_income_rate = null;
    target.f10_operating_receipt = null;
    target.f10_operating_profit = null;
    target.f10_net_income = null;
    target.lay_jlr = null;
    target.txt_jbmgsyzzl = null;
    target.txt_jlr = null;
    target.txt_jlr2 = null;
    target.txt_mll = null;
    target.txt_zzczl = null;
    target.txt_mgsy = null;
    target.txt_jlrzzl = null;
    target.lay_zyye = null;
    target.txt_zyye = null;
    target.lay_ptggx = null;
    target.txt_ptggx = null;
    target.lay_cxjyywjlr = null;
    target.txt_cxjyywjlr = null;
    target.net_asset_value_per_share = null;
    target.per_share_capital_reserve = null;
    target.per_share_undistributed_profit = null;
    target.f10_ROE = null;
    target.liabilities_total = null;
    target.asset_total = null;
    target.f10_Equity = null;
    target.txt_gdzc = null;
    target.txt_qtzc = null;
    target.txt_fzzj = null;
    target.txt_zczj = null;
    target.txt_zldzc = null;
    target.lay_zczj = null;
    target.lay_gdqy = null;
    target.txt_zczj2 = null;
    target.txt_gdqy = null;
    target.per_share_FCF = null;
    target.operate_cash_flow_net_amount = null;
    target.invest_cash_flow_net_amount = null;
    target.financing_cash_flow_net_amount = null;
    target.txt_yszk = null;
    target.txt_jyxjlje = null;
    target.txt_tzxjlje = null;
    target.txt_fz = null;
    target.lay_xjll = null;
    target.txt_xjll = null;
    target.f10_equity = null;
    target.f10_shares = null;
    target.f10_shareholder_number = null;
    // scrollView is cleared like the others, so the fragment's onInvisible and requestIntroduce
    // rely on viewCreated rather than on this field to know whether views exist.
    target.scrollView = null;
    target.lay_gdzk = null;
    target.lay_gdzk_1 = null;
    target.lay_gdzk_2 = null;
    target.lay_gdzk_3 = null;
    target.txt_fdgb = null;
    target.txt_mz = null;
    target.txt_fdgs = null;
    // gdlayout is the shared shareholder list container; clearing it here ends both list fills'
    // access to it.
    target.gdlayout = null;
    target.lay_sdltgd = null;
    target.txt_sdltgd = null;
    target.f10_biandong = null;
    target.f10_zhanbi = null;
  }
}
