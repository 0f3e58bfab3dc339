/*
 * Keeps a single shared store of cookie name/value pairs for HTTP and web view requests, plus a
 * separate store for passport cookies. Response headers and raw "name=value;name=value" strings
 * are parsed into the main map, which setCookieStr writes to shared preferences under the key
 * "cookie". The getter methods reload that saved string into memory whenever the map is empty, so
 * values survive a process restart. The getters then join the pairs back into a header string,
 * leaving out a Domain entry for one fixed host. clearCookie empties both maps and the saved copy,
 * so the next read starts from nothing.
 */
package com.weldeno.commonlib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.LoggerOrhanobut;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Keeps the cookies used for http and webview requests.
 */
public class CookieUtility {
    /**
     * Lazily created by getInstance; the constructor is protected, so callers other than
     * subclasses go through that method.
     */
    protected static CookieUtility instance;
    /**
     * Main name-to-value store; keys are trimmed on every insert. It is replaced by a fresh map
     * when the getters reload it from shared preferences.
     */
    protected Map<String, String> cookies = new HashMap<String, String>();
    /**
     * Passport cookies, kept apart from the main map and never persisted; only clearCookie empties
     * it.
     */
    protected Map<String, String> passportCookie = new HashMap<String, String>();

    private static final String[] cookieNames = {".JM.AUTH", "juhs", "abs"};

    protected CookieUtility() {
    }

    /**
     * Creation is guarded by the class lock, so two threads calling this at the same time still
     * get one instance.
     */
    public static CookieUtility getInstance() {
        synchronized (CookieUtility.class) {
            if (instance == null) {
                instance = new CookieUtility();
            }
        }
        return instance;
    }

    /**
     * Requirements for set-cookie are saved,use to set Cookie for http Request
     *
     * @param headers respond header
     */
    public void setCookies(List<Header> headers) {
        // Every segment of a matching header containing '=' is stored, so attributes such as
        // "Path=/" land in the same map as the cookies. For "sid=42; Path=/" the map gains sid→42
        // and Path→/.
        for (Header header : headers) {
            String nameStr = header.getName();
            // The name test is a substring match, so any header name containing "Set-Cookie"
            // qualifies.
            if (nameStr != null && nameStr.contains("Set-Cookie")) {
                String cookieStr = header.getValue();
                String[] cookieValues = cookieStr.split(";");
                for (int i = 0; i < cookieValues.length; i++) {
                    if (cookieValues[i].contains("=")) {
                        // The limit of -1 keeps a trailing empty piece, so "a=" still yields a
                        // second element and stores a→"".
                        String[] value = cookieValues[i].split("=", -1);
                        cookies.put(value[0].trim(), value[1].trim());
                    }
                }
            }
        }
    }

    /**
     * Used to set for http and cookie webview request
     */
    public String getCookies(Context context) {

        // Lazy reload: when nothing is in memory, the string saved by setCookieStr is parsed back,
        // splitting each segment at its first '='.
        if (cookies == null || cookies.isEmpty()) {
            String cookieJson = SPUtility.getString2SP(context, "cookie");
            if (!TextUtils.isEmpty(cookieJson)) {
                cookies = new HashMap<String, String>();
                String[] cookieValue = cookieJson.split(";");

                for (int i = 0; i < cookieValue.length; i++) {
                    if (cookieValue[i].contains("=")) {
                        int indexValue = cookieValue[i].indexOf('=');
                        // A segment starting with '=' has no name and is skipped.
                        if (indexValue > 0 && indexValue < cookieValue[i].length())
                            cookies.put(cookieValue[i].substring(0, indexValue).trim(), cookieValue[i].substring(indexValue + 1).trim());
                    }
                }
            }
        }

        String cookieSet = null;
        if (!cookies.isEmpty()) {
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                // Only the entry whose key is "Domain" and whose value is the fixed host is left
                // out; a Domain entry with any other value is still sent.
                if (!"Domain".equalsIgnoreCase(entry.getKey().trim()) || !"broker.example".equalsIgnoreCase(entry.getValue().trim())) {// can not
                    // use
                    // the domain
                    // cookie
                    if (cookieSet == null) {
                        // Pairs are joined as "k=v; k=v". For {a=1, b=2} the loop builds "a=1;
                        // b=2;" and the trailing ';' is cut below, giving "a=1; b=2". Order
                        // follows HashMap iteration.
                        cookieSet = entry.getKey() + "=" + entry.getValue() + ";";
                        if (cookieSet.startsWith(" ")) {
                            cookieSet = cookieSet.substring(1, cookieSet.length());
                        }
                    } else {
                        String value = entry.getKey() + "=" + entry.getValue() + ";";
                        if (value.startsWith(" ")) {
                            cookieSet += value;
                        } else {
                            cookieSet += " " + value;
                        }
                    }
                }
            }
            if (cookieSet != null && cookieSet.endsWith(";")) {
                cookieSet = cookieSet.substring(0, cookieSet.length() - 1);
            }
        }
        // Callers always get a non-null string; an empty store yields "".
        if (TextUtils.isEmpty(cookieSet)) {
            cookieSet = "";
        }
        LoggerOrhanobut.v("cookie==nobrokerdomain==", "length=" + cookieSet.length());
        return cookieSet;
    }

    /**
     * Adds the Set-Cookie values of the headers to the cache.
     *
     * @param headers cookie to add to Cache
     */
    public void setCookieID(List<Header> headers) {
        // Parses headers exactly as setCookies does, adding or overwriting entries in the main
        // map.
        for (Header header : headers) {
            String nameStr = header.getName();
            if (nameStr != null && nameStr.contains("Set-Cookie")) {
                String cookieStr = header.getValue();
                String[] cookieValues = cookieStr.split(";");
                for (int i = 0; i < cookieValues.length; i++) {
                    if (cookieValues[i].contains("=")) {
                        String[] value = cookieValues[i].split("=", -1);
                        cookies.put(value[0].trim(), value[1].trim());
                    }
                }
            }
        }
    }

    /**
     * Clears the cached cookies and the copy stored in shared preferences.
     */
    public void clearCookie(Context context) {
        if (!cookies.isEmpty())
            cookies.clear();
        if (!passportCookie.isEmpty())
            passportCookie.clear();
        // Removing the saved copy stops the getters from reloading the cleared cookies on their
        // next call.
        SPUtility.removeFromSP(context, "cookie");
    }

    /**
     * Use to parse the cookie string such as 123=123;456=456;789=789
     *
     * @param b 如果b == true，则cookie里面的abs元素是有用的，否则如果 b==false，就不用读取cookie中的abs了
     */
    public void setCookieStr(Context cxt, String cookie, boolean b) {
        // A stored "flight" entry is dropped when the new non-empty string lacks "flight" and does
        // not start with "juhs". Other existing entries stay, and new pairs overwrite or add.
        if (cookies.containsKey("flight") && StringUtil.isNotEmpty(cookie)
                && !cookie.contains("flight") && !cookie.startsWith("juhs")) {
            removeValue("flight");
        }
        // cookie must be non-null here because it is split directly. Input "a=1;abs=2" with b
        // false stores only a→1.
        String[] cookieValue = cookie.split(";");

        for (int i = 0; i < cookieValue.length; i++) {
            if ((!b && cookieValue[i].trim().startsWith("abs")))
                continue;
            if (cookieValue[i].contains("=")) {
                int indexValue = cookieValue[i].indexOf('=');
                if (indexValue > 0 && indexValue < cookieValue[i].length())
                    cookies.put(cookieValue[i].substring(0, indexValue).trim(), cookieValue[i].substring(indexValue + 1).trim());
            }
        }

        // The persisted text is getCookies' output, so the filtered Domain entry is not saved and
        // the whole merged map replaces the earlier saved string.
        if (cxt != null) {
            SPUtility.add2SP(cxt, "cookie", getCookies(cxt));
        }
    }

    /**
     * Builds the same joined string as getCookies, including the lazy reload and the Domain
     * filter.
     */
    public String getCookiesWithoutjimudomain(Context context) {

        if (cookies == null || cookies.isEmpty()) {
            String cookieJson = SPUtility.getString2SP(context, "cookie");
            if (!TextUtils.isEmpty(cookieJson)) {
                cookies = new HashMap<String, String>();
                String[] cookieValue = cookieJson.split(";");

                for (int i = 0; i < cookieValue.length; i++) {
                    if (cookieValue[i].contains("=")) {
                        int indexValue = cookieValue[i].indexOf('=');
                        if (indexValue > 0 && indexValue < cookieValue[i].length())
                            cookies.put(cookieValue[i].substring(0, indexValue).trim(), cookieValue[i].substring(indexValue + 1).trim());
                    }
                }
            }
        }

        String cookieSet = null;
        if (!cookies.isEmpty()) {
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                if (!"Domain".equalsIgnoreCase(entry.getKey().trim()) || !"broker.example".equalsIgnoreCase(entry.getValue().trim())) {// can not
                    // use
                    // the domain
                    // cookie
                    if (cookieSet == null) {
                        cookieSet = entry.getKey() + "=" + entry.getValue() + ";";
                        if (cookieSet.startsWith(" ")) {
                            cookieSet = cookieSet.substring(1, cookieSet.length());
                        }
                    } else {
                        String value = entry.getKey() + "=" + entry.getValue() + ";";
                        if (value.startsWith(" ")) {
                            cookieSet += value;
                        } else {
                            cookieSet += " " + value;
                        }
                    }
                }
            }
            if (cookieSet != null && cookieSet.endsWith(";")) {
                cookieSet = cookieSet.substring(0, cookieSet.length() - 1);
            }
        }
        if (TextUtils.isEmpty(cookieSet)) {
            cookieSet = "";
        }
        LoggerOrhanobut.v("cookie==nobrokerdomain==", "length=" + cookieSet.length());
        return cookieSet;
    }


    /**
     * Returns false only for a non-empty URL starting with the fixed stock API prefix; null, empty
     * or any other URL yields true.
     */
    public static boolean isNeedABS(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("https://stock-api.broker.example/"))
            return true;
        return false;
    }

    /**
     * Reloads from shared preferences when the map is empty, then returns the value for key, or
     * null when the key is absent or nothing is stored.
     */
    public String getValue(Context context, String key) {
        if (cookies == null || cookies.isEmpty()) {
            String cookieJson = SPUtility.getString2SP(context, "cookie");
            if (!TextUtils.isEmpty(cookieJson)) {
                cookies = new HashMap<String, String>();
                String[] cookieValue = cookieJson.split(";");

                for (int i = 0; i < cookieValue.length; i++) {
                    if (cookieValue[i].contains("=")) {
                        int indexValue = cookieValue[i].indexOf('=');
                        if (indexValue > 0 && indexValue < cookieValue[i].length())
                            cookies.put(cookieValue[i].substring(0, indexValue).trim(), cookieValue[i].substring(indexValue + 1).trim());
                    }
                }
            }
        }
        return !cookies.isEmpty() ? cookies.get(key) : null;
    }

    public void removeValue(String key) {
        if (!cookies.isEmpty() && cookies.containsKey(key)) {
            cookies.remove(key);
        }
    }

    /**
     * Unlike setCookieStr, names and values are not trimmed and nothing is persisted. Input "a=1;
     * b=2" stores keys "a" and " b".
     */
    public void setPassportCookieStr(Context cxt, String cookie) {
        String[] cookieValue = cookie.split(";");

        for (int i = 0; i < cookieValue.length; i++) {
            if (cookieValue[i].contains("=")) {
                int indexValue = cookieValue[i].indexOf('=');
                if (indexValue > 0 && indexValue < cookieValue[i].length()) {
                    passportCookie.put(cookieValue[i].substring(0, indexValue), cookieValue[i].substring(indexValue + 1));
                }
            }
        }
    }

    /**
     * context is not used; the result comes only from the in-memory passport map. Untrimmed keys
     * such as " b" already begin with a space, so no extra space is added before them: {a=1, "
     * b"=2} gives "a=1; b=2".
     */
    public String getPassportCookies(Context context) {

        String cookieSet = null;
        if (!passportCookie.isEmpty()) {
            for (Map.Entry<String, String> entry : passportCookie.entrySet()) {
                if (cookieSet == null) {
                    cookieSet = entry.getKey() + "=" + entry.getValue() + ";";
                    if (cookieSet.startsWith(" ")) {
                        cookieSet = cookieSet.substring(1, cookieSet.length());
                    }
                } else {
                    String value = entry.getKey() + "=" + entry.getValue() + ";";
                    if (value.startsWith(" ")) {
                        cookieSet += value;
                    } else {
                        cookieSet += " " + value;
                    }
                }
            }
            if (cookieSet.endsWith(";")) {
                cookieSet = cookieSet.substring(0, cookieSet.length() - 1);
            }
        }
        if (TextUtils.isEmpty(cookieSet)) {
            cookieSet = "";
        }
        LoggerOrhanobut.v("cookie==passport==", "length=" + cookieSet.length());
        return cookieSet;
    }
}
