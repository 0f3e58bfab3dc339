package com.weldeno.commonlib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.weldeno.commonlib.R;

/**
 * String checks and clean-ups used by forms, searches and lists.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** Null, or only white space. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isBlank(Object o) {
        return o == null || isBlank(o.toString());
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /** The text without any white space, e.g. "6222 0200 1234" gives "622202001234"; null stays null. */
    public static String nullSpaceStr(String s) {
        return s == null ? null : s.replaceAll("\\s", "");
    }

    /** Only the digits 0 to 9, and at least one. */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[0-9]+");
    }

    /** 16 to 19 digits that pass the Luhn check that bank card numbers carry. */
    public static boolean isBankCardNumber(String s) {
        if (s == null || !s.matches("[0-9]{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            int digit = s.charAt(s.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Full-width to half-width: the ideographic space becomes a space and the full-width forms of
     * ASCII (U+FF01 to U+FF5E) become ASCII, e.g. "ＡＢ１" gives "AB1"; null stays null.
     */
    public static String toDBC(String s) {
        if (s == null) {
            return null;
        }
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] >= '\uFF01' && chars[i] <= '\uFF5E') {
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }

    /**
     * Makes search text safe inside a LIKE pattern: its wildcards % and _ are dropped, as the
     * queries name no ESCAPE character, and the text is trimmed.
     */
    public static String sqliteEscape(String s) {
        return s == null ? "" : s.replace("%", "").replace("_", "").trim();
    }

    /** The text of a transfer's status code: 0 in process, 1 done, 2 failed; any other code as it is. */
    public static String getTransferStatusText(Context context, String status) {
        if ("0".equals(status)) {
            return context.getString(R.string.transfer_status_processing);
        } else if ("1".equals(status)) {
            return context.getString(R.string.transfer_status_success);
        } else if ("2".equals(status)) {
            return context.getString(R.string.transfer_status_failed);
        }
        return status == null ? "" : status;
    }
}
