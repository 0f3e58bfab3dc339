/*
 * Static helpers for formatting prices, rates and fund amounts, mapping a currency to a stock-type
 * code, placing views with margins, reading the version name and manifest meta-data, opening a
 * URL, and starting the portfolio loader and logout task. The BigDecimal formatters return fixed
 * text for null, while the String-parsing ones need numeric text.
 */
package com.weldeno.jimustock.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CommonUtility {

    public static String encryptSimpleXor(int val) {
        long key = 0x39734181;

        // XORs val with the constant and prints the low 32 bits as lowercase hex without leading
        // zeros; for example, val 1 gives "39734180", and a second XOR with the same key restores
        // val.
        long t = val ^ key;
        return Integer.toHexString((int) t);
    }

    /**
     * @return stockType 股票类型（1：美股，2：A股，3：港股）
     */
    public static String Currency2StockType(int stockTypeCnName, String stockTypeEnName) {
        String stockType = "";
        // A null currency returns "" even when the first argument is 4.
        if (stockTypeEnName == null) {
            return stockType;
        }
        // A first argument of 4 forces "2" before the currency is checked. Otherwise USD gives
        // "1", RMB "2", HKD "3", and any other currency "1"; for example, (1, "HKD") gives "3".
        if (stockTypeCnName == 4) {
            stockType = "2";
        } else if (stockTypeEnName.equals("USD")) {
            stockType = "1";
        } else if (stockTypeEnName.equals("RMB")) {
            stockType = "2";
        } else if (stockTypeEnName.equals("HKD")) {
            stockType = "3";
        } else {
            stockType = "1";
        }

        return stockType;
    }

    /**
     * @description  将传入的BigDecimal类型参数保留两位小数
     */
    public static String retain2Decimal(BigDecimal data) {
        if (data == null) {
            return "0.00";
        }
        // Rounds half-even to exactly two decimals with at least one integer digit, using the
        // default locale's separator; for example, 3.145 gives "3.14" and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");

        return df.format(data);
    }

    /**
     * @description  将传入的BigDecimal类型参数保留两位小数
     */
    public static String retain2DecimalSymbol(BigDecimal data) {
        DecimalFormat df = new DecimalFormat("######0.00");
        if (data == null) {
            return "0.00";
        } else {
            // Only values above zero get "+", and the test runs before rounding, so 0.001 gives
            // "+0.00", zero gives "0.00" and -1.2 gives "-1.20".
            if (data.compareTo(BigDecimal.ZERO) > 0) {//大于0
                return "+" + df.format(data);
            } else {
                return df.format(data);
            }
        }
    }

    /**
     * @description  将传入的String类型参数保留两位小数
     */
    public static String retain2Decimal(String data) {
        if (data == null) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("######0.00");

        // Text that is not a decimal number makes BigDecimal throw NumberFormatException; "7.1"
        // gives "7.10".
        return df.format(new BigDecimal(data));
    }


    /**
     * @description  将传入的BigDecimal类型参数保留三位小数
     */
    public static String retain3Decimal(BigDecimal data) {
        if (data == null) {
            return "0.000";
        }
        DecimalFormat df = new DecimalFormat("######0.000");
        return df.format(data);
    }


    /**
     * @description  判断是否为涨(true)跌(false)
     */
    public static boolean isChangeUp(BigDecimal data) {
        if (data==null)
            return false;
        // The comparison runs on the float value, so a positive value too small for a float, such
        // as 1E-50, becomes 0 and counts as not up.
        float rate =  data.floatValue();
        if (rate > 0) {
            return true;
        } else {
            return false;
        }

    }

    public static String getFundMoneyFormatStr(String moneySum) {
        float sumMoenry = Float.parseFloat(moneySum);
        DecimalFormat df = new DecimalFormat("0.00");
        // Divides by 100000000 or 10000 for the two larger units; for example, "25000" gives
        // "2.50万元". Amounts under 0.01, negatives included, show "0.00元", and null or non-numeric
        // text makes parseFloat throw.
        if (sumMoenry >= (100000000f)) {
            return df.format(sumMoenry / (100000000f)) + "亿元";
        } else if (sumMoenry >= (10000f)) {
            return df.format(sumMoenry / (10000f)) + "万元";
        } else if (sumMoenry < 0.01) {
            return "0.00元";
        } else {
            return df.format(sumMoenry) + "元";
        }
    }


    public static String getMoneyFormat(String moneySum) {
        float sumMoenry = Float.parseFloat(moneySum);
        // A point for decimals in every locale, so that parseFloat reads the rounded text back.
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // Converts to units of 100000000 and rounds to two decimals before the sign test, so a
        // value that rounds to zero gets no "+": 400000 gives "0.00" and 150000000 gives "+1.50".
        float  temp = Float.parseFloat(df.format(sumMoenry / 100000000f));

        if (temp > 0) {
            return "+" + df.format(temp);
        } else {
            return df.format(temp);
        }
    }

    public static String getFundItemRate(float num) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Turns a fraction into a percentage figure without a % sign; for example, 0.125f gives
        // "12.50".
        return df.format(num * 100f);
    }

    public static void setLayout(View v, int w, int h, int posX, int posY) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only the left and top margins are set, to w + posX and h + posY; for example, (10, 20,
        // 5, 5) gives 15 and 25. The new parameters replace the view's existing ones.
        layoutParams.setMargins(w + posX, h + posY, 0, 0);
        v.setLayoutParams(layoutParams);
    }

    public static void setLayout(View v, int w, int h, int posX, int posY, int posZ, int posH) {
        // posZ and posH set the width and height instead of wrap_content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(posZ, posH);
        layoutParams.setMargins(w + posX, h + posY, 0, 0);
        v.setLayoutParams(layoutParams);
    }

    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    public static void openLink(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // startActivity throws ActivityNotFoundException when no app can handle the ACTION_VIEW
        // intent for this URI.
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * 保存默认的组合到本地
     */
    public static void saveInitPorlio(Context ctx) {
        DefaultPortfolioLoader loader = new DefaultPortfolioLoader(ctx);
        loader.start();
    }

    public static String getMetaDataValue(Context ctx, String key, String def) {
        String value;
        try {
            // A RuntimeException from the lookup below, whether for a missing key or an unreadable
            // package, yields def.
            value = getMetaDataValue(ctx, key);
        } catch (RuntimeException e) {
            value = null;
        }
        return (value != null) ? value : def;
    }

    /**
     * 获取Application中meta-data中的数据
     */
    public static String getMetaDataValue(Context ctx, String key) {
        Object value = null;
        PackageManager packageManager = ctx.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    value = applicationInfo.metaData.get(key);
                }
            }

        } catch (PackageManager.NameNotFoundException e) {

            throw new RuntimeException("Could not read the name in the manifest file.", e);
        }
        if (value == null) {
            throw new RuntimeException("The name '" + key + "' is not defined in the manifest file's meta data.");
        }

        // Meta-data can hold non-string values, so an integer value of 100 comes back as "100".
        return value.toString();
    }

    public static void doRealLogout(Context context,boolean needLogin) {
        LogoutTask task = new LogoutTask(needLogin,context);
        task.start();
    }
}
