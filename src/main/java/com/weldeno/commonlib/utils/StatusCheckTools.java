/*
 * Checks, step by step, whether the user is logged in and has an opened account, then reports to
 * the caller's callbacks or opens a screen for the missing step. A start method stores checkCode
 * and clears occure. checkUserStatus then uses the cached ComApplication.user or fetches it with
 * getUser, and either ends at once or asks the server for the account status and, when details are
 * unfinished, for the fill status. onSuccess and Failure receive the network answers and dispatch
 * them by request code. cancelAll cancels pending requests and sets occure, after which the steps
 * that check occure end early; occure starts true, so a start method must run first.
 */
package com.weldeno.commonlib.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.R;
import com.weldeno.commonlib.constant.AccountRejectCode;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.CheckStatus_FailedCallBack;
import com.weldeno.commonlib.interfaces.CheckStatus_FillStatusCallBack;
import com.weldeno.commonlib.interfaces.CheckStatus_FreezeCallBack;
import com.weldeno.commonlib.interfaces.CheckStatus_NoOpenCallBack;
import com.weldeno.commonlib.interfaces.CheckStatus_OpenSuccessCallBack;
import com.weldeno.commonlib.interfaces.CheckStatus_OtherRetrunCallBack;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.FillStatusModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.USAccountStatusModel;
import com.weldeno.commonlib.model.User;

public class StatusCheckTools implements JMSNetworkCallBack {

    /**
     * The login screen is started with this request code, so its result reaches the activity's
     * onActivityResult under 1988.
     */
    public static final int RESULT_LOGIN = 1988;
    /**
     * This and the next two codes go with each HTTP call, and onSuccess matches on them to tell
     * the three responses apart.
     */
    private final int userInfoRequestCode = 1101;
    private final int accountStatusRequestCode = 1102;
    private final int fillStatusRequestCode = 1103;
    private Activity activity;
    /**
     * Caller-supplied tag, passed back unchanged in every callback so one listener can serve
     * several checks.
     */
    private int checkCode;
    /**
     * Starts true, so step methods called before a start method stop at once; the start methods
     * clear it and cancelAll sets it again.
     */
    private boolean occure = true;
    /**
     * Read only in the freeze branch of dealUsAccountStatus, where true makes openSuccessCallBack
     * receive status 4.
     */
    private boolean freezeReturnSuccess = false;//是否冻结也算成功
    /**
     * Read only by noOpenDeal, and only when no noOpenCallBack is set.
     */
    private boolean hint = false;//未开户时是否提示
    private CheckStatus_NoOpenCallBack noOpenCallBack;
    private CheckStatus_OpenSuccessCallBack openSuccessCallBack;
    private CheckStatus_FailedCallBack failedCallBack;
    private CheckStatus_FillStatusCallBack fillStatusCallBack;
    private CheckStatus_OtherRetrunCallBack otherReturnCallBack;
    private CheckStatus_FreezeCallBack freezeCallBack;

    /**
     * Only the success and other-return callbacks are set here; the no-open, failed and
     * fill-status callbacks come through setters. No member of this class assigns freezeCallBack,
     * so the freeze branch ends through otherRetrunDeal.
     */
    public StatusCheckTools(Activity activity, boolean isFreezeReturnSuccess,
                            CheckStatus_OpenSuccessCallBack opensuccessCallBack,
                            CheckStatus_OtherRetrunCallBack otherReturnCallBack) {
        this.activity = activity;
        this.openSuccessCallBack = opensuccessCallBack;
        this.otherReturnCallBack = otherReturnCallBack;
        this.freezeReturnSuccess = isFreezeReturnSuccess;
    }

    /**
     * 检查登录状态并更新用户状态可获取返回内容详见调用处
     *
     * @param checkCode 调用检查的标识码
     */
    public void CheckStatusStart(int checkCode) {
        // Cleared first so that the later steps that check occure go on instead of ending.
        occure = false;
        this.checkCode = checkCode;

        if (activity == null) {
            otherRetrunDeal();
            return;
        }

        // A logged-in user goes straight to the account check. Otherwise the login screen is
        // started for a result and the check ends here through otherRetrunDeal, without waiting
        // for that result.
        if (AuthUtility.isLoginStatus(activity)) {
            checkUserStatus();
        } else {
            try {
                // The login activity is loaded by name through the class loader; if the class is
                // absent, only a stack trace is printed and the flow still reports through
                // otherRetrunDeal.
                activity.startActivityForResult(
                        new Intent(activity, activity.getClassLoader().loadClass("com.weldeno.jimustock.activity.LoginActivity")),
                        RESULT_LOGIN);
                activity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            otherRetrunDeal();
        }
    }

    /**
     * 检查开户状态
     */
    public void CheckOpenAccountStatusStart(int checkCode) {
        occure = false;
        this.checkCode = checkCode;

        if (activity == null) {
            otherRetrunDeal();
            return;
        }

        // Unlike CheckStatusStart, this skips the login check and goes straight to the account
        // state.
        checkUserStatus();
    }


    public void checkUserStatus() {
        if (activity == null || occure) {
            otherRetrunDeal();
            return;
        }
        // Uses the cached user when there is one and looks only at the first entry of accountList.
        // Status 2 is accepted locally without a request; any other status is fetched from the
        // server.
        if (ComApplication.user != null) {
            if (ComApplication.user.accountList == null || ComApplication.user.accountList.size() <= 0) {
                noOpenDeal();
            } else {
                if (ComApplication.user.accountList.get(0).AccountStatus == 2) {
                    opensuccessDeal();
                } else {
                    checkAccountStatues(ComApplication.user.accountList.get(0).UsAccountId + "");
                }
            }
        } else {
            // No cached user yet, so it is fetched and the check continues in onSuccess.
            getUser();
        }
    }


    /**
     * 获取用户信息
     */
    public void getUser() {
        if (occure) {
            otherRetrunDeal();
            return;
        }
        // This call uses setHttpMethod(1) and doStringRequest, so onSuccess receives raw JSON and
        // parses it itself; the other two calls use doRequest with a parsed type.
        JMStockHttp<Object> http = new JMStockHttp<Object>(activity);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(1);
        params.setType(new TypeToken<User>() {
        }.getType());
        params.setUrl("https://api.example/api/v1/security/userInfo");
        http.doStringRequest(params, userInfoRequestCode, this);
    }

    /**
     * 检查现在账户状态
     */
    public void checkAccountStatues(String account) {
        if (occure) {
            otherRetrunDeal();
            return;
        }
        JMStockHttp<Object> http = new JMStockHttp<Object>(activity);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(0);
        params.setUrl("https://api.example/api/v1/us/account/accountStatus?usAccountID=" + account);
        params.setType(new TypeToken<USAccountStatusModel>() {
        }.getType());
        // onSuccess casts this response to USAccountStatusModel.
        http.doRequest(params, accountStatusRequestCode, this);
    }


    /**
     * 获取资料周填的状态
     */
    public void getFillStatus(String account) {
        if (occure) {
            otherRetrunDeal();
            return;
        }
        JMStockHttp<Object> http = new JMStockHttp<Object>(activity);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(0);
        params.setUrl("https://api.example/api/v1/us/account/fillStatus?usAccountID=" + account);
        params.setType(new TypeToken<FillStatusModel>() {
        }.getType());
        // onSuccess casts this response to FillStatusModel and passes it to fillStatusCallBack if
        // one is set, otherwise to dealFillStatus.
        http.doRequest(params, fillStatusRequestCode, this);
    }


    @Override
    public void onSuccess(int requstCode, Object result) {

        //解析用户信息 返回用户信息JSON串
        if (userInfoRequestCode == requstCode) {//用户信息
            // The cast depends on doStringRequest delivering a String. A null parse result takes
            // the failure branch below.
            String userJson = (String) result;
            User user = new Gson().fromJson(userJson, User.class);
            if (user != null) {
                // Caches the fetched user globally so that later checks skip the user request.
                ComApplication.user = user;

                if (user.accountList == null || user.accountList.size() <= 0)
                    noOpenDeal();
                else {
                    // accountList elements go straight to dealUsAccountStatus, so they must be
                    // USAccountStatusModel instances; this path makes no separate status request.
                    dealUsAccountStatus(user.accountList.get(0));
                }
            } else {
                ToastUtils.showShort(activity, R.drawable.toast_symbol_cancle,
                        activity.getString(R.string.check_getuserfail));
                if (failedCallBack != null) {
                    failedCallBack.UserStatusCheckFaild(checkCode);
                } else {
                    otherRetrunDeal();
                }

            }

        } else if (accountStatusRequestCode == requstCode) {
            dealUsAccountStatus((USAccountStatusModel) result);
        } else if (requstCode == fillStatusRequestCode) {
            FillStatusModel status = (FillStatusModel) result;
            if (fillStatusCallBack == null) {
                dealFillStatus(status);
            } else {
                fillStatusCallBack.UserStatusFillStatus(checkCode, status);
            }
        }
    }

    @Override
    public void Failure(int requstCode, Object error) {
        // A null error skips the toast, but the failure is still reported.
        ResponseError responseError = (ResponseError) error;
        if (responseError != null)
            ToastUtils.showError(activity, responseError);
        // A failure of any of the three requests ends here. Only one callback fires:
        // failedCallBack if set, otherwise otherReturnCallBack.
        if (failedCallBack != null) {
            failedCallBack.UserStatusCheckFaild(checkCode);
        } else {
            otherRetrunDeal();
        }
    }

    public void noOpenDeal() {
        // Without a noOpenCallBack, the default shows an optional toast, opens the account-opening
        // screen by class name and ends with otherRetrunDeal. With a noOpenCallBack, only that
        // callback is called.
        if (noOpenCallBack == null) {
            if (hint)
                ToastUtils.showShort(activity, R.drawable.toast_symbol_cancle,
                        activity.getString(R.string.check_toOpen));
            try {
                Intent intent = new Intent(activity, activity.getClassLoader().loadClass("com.telmevia.usopenaccount.activity.SelectNationalityActivity"));
                activity.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            otherRetrunDeal();
        } else {
            noOpenCallBack.UserStatusNoOpen(checkCode);
        }
    }

    public void dealUsAccountStatus(USAccountStatusModel accountStatus) {
        // Exits early when cancelled, without an activity, or given no status. The toast appears
        // only for a missing status; then failedCallBack, or else otherReturnCallBack, ends the
        // check.
        if (occure || activity == null || accountStatus == null) {
            if (accountStatus == null) {
                ToastUtils.showShort(activity, R.drawable.toast_symbol_cancle,
                        activity.getString(R.string.check_getfillfail));
            }
            if (failedCallBack != null) {
                failedCallBack.UserStatusCheckFaild(checkCode);
            } else {
                otherRetrunDeal();
            }
            return;
        }
        // The stored reject code is removed before any status is handled, so only a fresh status 3
        // leaves one in storage.
        SPUtility.removeFromSP(activity, "RejectCode");

        switch (accountStatus.AccountStatus) {
            // For unfinished details, a fill-status request continues the flow in onSuccess. It
            // uses ComApplication.getFirstAccountId, not the id of the model passed in.
            case 0://资料未填完
                getFillStatus(ComApplication.getFirstAccountId());
                break;
            case 1://审核中
                try {
                    // Status 1 opens the alert screen with status extra 2 and request code 2, then
                    // the check ends.
                    Intent intent = new Intent(activity, activity.getClassLoader().loadClass("com.telmevia.usopenaccount.activity.MessageAlertActivity"));
                    intent.putExtra("status", 2);
                    intent.putExtra("message", activity.getString(R.string.inthe_review_alert));
                    activity.startActivityForResult(intent, 2);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                otherRetrunDeal();
                break;
            case 2://审核通过
                // Writes status 2 into the cached user's first account so the next checkUserStatus
                // accepts it without a request; this needs ComApplication.user to be set already.
                ComApplication.user.accountList.get(0).AccountStatus = 2;
                opensuccessDeal();
                break;
            case 3://审核失败
                // Stored under the key RejectCode, which the next call to this method clears
                // again.
                SPUtility.add2SP(activity, "RejectCode", accountStatus.RejectCode);
                try {
                    Intent intent = new Intent(activity, activity.getClassLoader().loadClass("com.telmevia.usopenaccount.activity.MessageAlertActivity"));
                    intent.putExtra("message", accountStatus.RejectMsg);
                    String rejectCode = accountStatus.RejectCode;
                    // Only the whole-reject codes and the ID reject code open a screen, each using
                    // the same number for status extra and request code (3 or 4). Any other code
                    // is only stored before the check ends.
                    if (rejectCode.equals(AccountRejectCode.REJECT_ALL)
                            || rejectCode.equals(AccountRejectCode.REJECT_MESSAGE)) {//整体审核失败
                        intent.putExtra("status", 3);
                        activity.startActivityForResult(intent, 3);
                    } else if (rejectCode.equals(AccountRejectCode.REJECT_IDCARD)) {//身份验证失败
                        intent.putExtra("status", 4);
                        activity.startActivityForResult(intent, 4);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                otherRetrunDeal();
                break;
            case 4://冻结
                // Marks the cached first account as frozen. With freezeReturnSuccess, the success
                // callback receives status 4 and the freeze handling still runs after it, so one
                // check can produce two callbacks.
                ComApplication.user.accountList.get(0).AccountStatus = 4;
                ToastUtils.showShort(activity, R.drawable.toast_symbol_cancle, activity.getString(R.string.check_accountfreez));
                if (freezeReturnSuccess)
                    openSuccessCallBack.UserStatusSuccess(checkCode, 4);

                if (freezeCallBack != null) {
                    freezeCallBack.UserStatusFreeze(checkCode);
                } else {
                    otherRetrunDeal();
                }
                break;
        }
    }

    /**
     * Reports the cached first account's status, which is 2 on both paths that reach here:
     * checkUserStatus after seeing 2, and case 2 above after setting it.
     */
    public void opensuccessDeal() {
        if (openSuccessCallBack != null)
            openSuccessCallBack.UserStatusSuccess(checkCode, ComApplication.user.accountList.get(0).AccountStatus);
        else
            otherRetrunDeal();
    }

    /**
     * 处理开户资料填写状态
     */
    private void dealFillStatus(FillStatusModel model) {

        if (occure) {
            otherRetrunDeal();
            return;
        }

        // A null model or null FillStatus opens nothing. On every path past the occure check, the
        // method starts at most one screen and then ends with otherRetrunDeal.
        if (model != null && model.FillStatus != null) {

            switch (model.FillStatus) {
                // ID_CARD reopens the start of the opening flow. The other values open the alert
                // screen with equal status extra and request code: 8 for address and both
                // questions (also passing the fill status), 7 for email, 5 for the ID picture, 6
                // for the signature.
                case ID_CARD://默认从这个页面填写资料 直接走到填入默认填入信息页面
                    try {
                        Intent intent = new Intent(activity, activity.getClassLoader().loadClass("com.telmevia.usopenaccount.activity.SelectNationalityActivity"));
                        activity.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case ADDRESS:
                case QUESTION1:
                case QUESTION2:
                    try {
                        Intent intent = new Intent(activity, activity.getClassLoader().loadClass("com.telmevia.usopenaccount.activity.MessageAlertActivity"));
                        intent.putExtra("status", 8);
                        intent.putExtra("message", activity.getString(R.string.alert_un_inputother));
                        intent.putExtra("fillstatus", model.FillStatus);
                        activity.startActivityForResult(intent, 8);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case EMAIL:
                    try {
                        Intent intent = new Intent(activity, activity.getClassLoader().loadClass("com.telmevia.usopenaccount.activity.MessageAlertActivity"));
                        intent.putExtra("status", 7);
                        intent.putExtra("message", activity.getString(R.string.alert_unvertif_email));
                        activity.startActivityForResult(intent, 7);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case ID_CARD_PIC:
                    try {
                        Intent intent = new Intent(activity, activity.getClassLoader().loadClass("com.telmevia.usopenaccount.activity.MessageAlertActivity"));
                        intent.putExtra("status", 5);
                        intent.putExtra("message", activity.getString(R.string.un_idcard_alert));
                        activity.startActivityForResult(intent, 5);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case SIGN_PIC:
                    try {
                        Intent intent = new Intent(activity, activity.getClassLoader().loadClass("com.telmevia.usopenaccount.activity.MessageAlertActivity"));
                        intent.putExtra("status", 6);
                        intent.putExtra("message", activity.getString(R.string.alert_un_signature));
                        activity.startActivityForResult(intent, 6);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        otherRetrunDeal();
    }

    public CheckStatus_NoOpenCallBack getNoOpenCallBack() {
        return noOpenCallBack;
    }

    public void setNoOpenCallBack(CheckStatus_NoOpenCallBack noOpenCallBack) {
        this.noOpenCallBack = noOpenCallBack;
    }

    public CheckStatus_FailedCallBack getFailedCallBack() {
        return failedCallBack;
    }

    public void setFailedCallBack(CheckStatus_FailedCallBack failedCallBack) {
        this.failedCallBack = failedCallBack;
    }

    public CheckStatus_FillStatusCallBack getFillStatusCallBack() {
        return fillStatusCallBack;
    }

    public void setFillStatusCallBack(CheckStatus_FillStatusCallBack fillStatusCallBack) {
        this.fillStatusCallBack = fillStatusCallBack;
    }

    /**
     * 中断事务
     */
    public void cancelAll() {
        // Cancels the requests registered for this instance and sets occure, so later steps that
        // check occure end early.
        RequestManager.cancelAll(this);
        occure = true;
    }

    public boolean isOccure() {
        return occure;
    }

    /**
     * Shared end point of most paths; it does nothing when no otherReturnCallBack was given.
     */
    public void otherRetrunDeal() {
        if (otherReturnCallBack != null)
            otherReturnCallBack.UserStatusOtherReturn(checkCode);
    }

    public boolean isFreezeReturnSuccess() {
        return freezeReturnSuccess;
    }

    public void setIsFreezeReturnSuccess(boolean freezeReturnSuccess) {
        this.freezeReturnSuccess = freezeReturnSuccess;
    }

    /**
     * Turns on the toast that noOpenDeal shows before opening the account screen.
     */
    public void sethint(boolean hint) {
        this.hint = hint;
    }
}
