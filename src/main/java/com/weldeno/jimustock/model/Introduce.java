/*
 * A serializable company profile that gathers a stock's company details, capital structure,
 * income, profit, shareholders, balance sheet, executives, cash flow and dividend data into one
 * object. type holds one of the two F10StatusEnum categories, common or finance. Each section type
 * is a non-static inner class, so its instances can only be created against an enclosing
 * Introduce. List fields carry repeated rows such as major shareholders or dividend records.
 * Single-object fields carry one snapshot per section.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 公司简介
 */
public class Introduce implements Serializable {
    /**
     * 企业、金融企业，股票的分类状态
     */
    public F10StatusEnum type;

    public CompanyInfoEntity companyInfo;//公司信息

    public CapitalStructureInfoEntity capitalStructureInfo;//股本结构信息

    public List<PrimaryIncomeInfoEntity> primaryIncomeInfo;//主营收入信息

    public ProfitInfoEntity profitInfo;//盈利水平信息

    public List<TenMajorStockholderEntity> tenMajorStockholder;//十大股东信息

    public List<StockholderConditionInfo> stockholderConditionInfo;//股东结构信息

    public BalanceSheetInfoEntity balanceSheetInfo;//资产负债表信息

    public List<ServingExecutivesInfo> servingExecutivesInfo;//在任高管信息

    public CashFlowInfoEntity cashFlowInfo;//现金流量信息

    public List<DividendsAndAllotInfoEntity> dividendsAndAllotInfo;//分红送配信息

    /**
     * relatedNotion holds plain strings rather than entity rows.
     */
    public List<String> relatedNotion;//相关概念信息

    /**
     * allotInfo and dividendsInfo reuse the same row type as dividendsAndAllotInfo.
     */
    public List<DividendsAndAllotInfoEntity> allotInfo;

    public List<DividendsAndAllotInfoEntity> dividendsInfo;

    /**
     * Company details. registerCap is the only BigDecimal; every other field is a string. Because
     * this is an inner class, serializing an instance also writes its enclosing Introduce.
     */
    public class CompanyInfoEntity implements Serializable {
        public String summary;
        public String name;
        public String listDate;
        public String listStatus;
        public String primaryBusiness;
        public String office;
        public String siteUrl;
        public String createDate;
        public BigDecimal registerCap;
        public String registerAddress;
        public String industry1;
        public String industry2;
        public String industry3;
    }

    /**
     * Share capital figures. stockholderNumber is a primitive int, so it defaults to 0 rather than
     * null.
     */
    public class CapitalStructureInfoEntity implements Serializable {
        public BigDecimal negotiableStock;
        public BigDecimal statutoryNumber;
        public int stockholderNumber;
        public BigDecimal capitalTotal;
        public BigDecimal statutoryCapital;
        public BigDecimal parValue;
    }

    /**
     * One main-income row: a name with its income and growth rate.
     */
    public class PrimaryIncomeInfoEntity implements Serializable {
        public String name;
        public BigDecimal growthRate;
        public BigDecimal income;
    }

    /**
     * Twenty-four profit metrics, each a BigDecimal reference that stays null until assigned, so
     * check for null before doing arithmetic.
     */
    public class ProfitInfoEntity implements Serializable {
        public BigDecimal basicProfitPerStock;
        public BigDecimal continuingOperationNetProfit;
        public BigDecimal grossMargin;
        public BigDecimal loanRatioTotalAssets;
        public BigDecimal depositRatio;
        public BigDecimal dividendPerStock;
        public BigDecimal profitPerStockGrowthRate;
        public BigDecimal operatingProfitRate;
        public BigDecimal profit;
        public BigDecimal averageAssetsReturnRate;
        public BigDecimal totalProfitGrowthRate;
        public BigDecimal profitPerStock;
        public BigDecimal loanReturnRate;
        public BigDecimal commonStockDividend;
        public BigDecimal depositRatioTotalAssets;
        public BigDecimal totalTurnover;
        public BigDecimal profitGrowthRate;
        public BigDecimal dividendRate;
        public BigDecimal netProfit;
        public BigDecimal salesCost;
        public BigDecimal netProfitGrowthRate;
        public BigDecimal depositReturnRate;
        public BigDecimal revenuesGrowthRate;
        public BigDecimal revenues;
    }

    /**
     * One major-shareholder row with a name, its proportion and its change.
     */
    public class TenMajorStockholderEntity implements Serializable {
        public BigDecimal proportion;
        public BigDecimal change;
        public String name;
    }

    /**
     * One shareholder-structure row: a holder name and its capital ratio.
     */
    public class StockholderConditionInfo implements Serializable {
        public BigDecimal stockCapitalRatio;
        public String name;
    }

    /**
     * Twenty balance sheet figures, all BigDecimal and null until set.
     */
    public class BalanceSheetInfoEntity implements Serializable {
        public BigDecimal capitalReserveFundPerStock;
        public BigDecimal undistributedProfitPerStock;
        public BigDecimal fixedAsset;
        public BigDecimal totalNonCurrentAsset;
        public BigDecimal totalAsset;
        public BigDecimal intangibleAsset;
        public BigDecimal investment;
        public BigDecimal financialInvestment;
        public BigDecimal currentAsset;
        public BigDecimal cashAndCashEquivalents;
        public BigDecimal otherAsset;
        public BigDecimal stockholderEquity;
        public BigDecimal assetTotal;
        public BigDecimal netAssetPerStock;
        public BigDecimal totalLiability;
        public BigDecimal debtTotal;
        public BigDecimal totalCapital;
        public BigDecimal customerDeposit;
        public BigDecimal totalFlowAsset;
        public BigDecimal capitalReserveFundProfitRate;
    }

    /**
     * Eleven cash flow figures, all BigDecimal and null until set.
     */
    public class CashFlowInfoEntity implements Serializable {
        public BigDecimal newLoan;
        public BigDecimal financingCashFlowNetAmount;
        public BigDecimal debt;
        public BigDecimal investmentIncrease;
        public BigDecimal repayLoan;
        public BigDecimal investCashFlowNetAmount;
        public BigDecimal investmentDecrease;
        public BigDecimal cashFlow;
        public BigDecimal manageCashFlowNetAmount;
        public BigDecimal cashFlowPerStock;
        public BigDecimal receivableDebt;
    }

    /**
     * One dividend or allotment row. solution is numeric, while both dates stay strings. Three
     * lists in Introduce share this row type.
     */
    public class DividendsAndAllotInfoEntity implements Serializable {
        public BigDecimal solution;
        public String excludeDate;
        public String registerDate;
    }
}
