/*
 * Fills the introduce fragment's views from its introduce data in a fixed order. Shareholder info
 * comes first. Sections then depend on capitalSymbol.StockType: "2", "1" and "3" each fill or hide
 * their own set of views, and any other type adds nothing here. Profit, balance sheet and cash
 * flow come last for every type.
 */
package com.weldeno.jimustock.fragment;

class FillIntroduceRunnable implements Runnable {
  final IndividualShareIntroduceFragment fragment;

  FillIntroduceRunnable(IndividualShareIntroduceFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.fillShareholderInfo(fragment.introduce);
    // 根据证券类型不同，需要隐藏部分view的显示，然后填入数据进行
    if ("2".equals(fragment.capitalSymbol.StockType)) {
      fragment.fillPrimaryIncome(fragment.introduce);
      fragment.fillDividendInfo(fragment.introduce.dividendsInfo, 1);
      fragment.fillDividendInfo(fragment.introduce.dividendsInfo, 2);
      fragment.fillCapitalStructure(fragment.introduce);
      fragment.fillTenMajorStockholders(fragment.introduce);
    } else if ("1".equals(fragment.capitalSymbol.StockType)) {
      fragment.hideIncomeViews();
      fragment.fillDividendInfo(fragment.introduce.dividendsAndAllotInfo, 1);
      fragment.setGuaranteeTitles();
      fragment.hideShareholderViews();
      fragment.fillSenior(fragment.introduce.servingExecutivesInfo);
    } else if ("3".equals(fragment.capitalSymbol.StockType)) {
      fragment.hideIncomeViews();
      fragment.hideGuaranteeViews();
      fragment.fillCapitalStructure(fragment.introduce);
      fragment.fillStockholderCondition(fragment.introduce);
    }
    fragment.fillProfitInfo(fragment.introduce);

    fragment.fillBalanceSheet(fragment.introduce);

    fragment.fillCashFlowInfo(fragment.introduce);
  }
}
