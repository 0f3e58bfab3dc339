/*
 * Wraps each account-opening HTTP call in one method: it builds a fresh JMStockHttp on the stored
 * Context and a fresh HttpParamsEntity, sets a method code, URL and parameters, then passes them
 * with the caller's requestCode and callback to the client. Method code 0 calls carry any
 * arguments in the URL query and always set a response Type from a TypeToken subclass, dispatching
 * via doRequest. Method code 1 calls post form values through setmParams and use doStringRequest,
 * except upLoadPic, which goes multipart through doRequestMulity. The Context is the only shared
 * state, and the class imposes no order between calls.
 */
package com.telmevia.usopenaccount.network;

import android.content.Context;
import android.text.TextUtils;

import com.telmevia.usopenaccount.constant.OpenAccountURL;
import com.telmevia.usopenaccount.model.BaseInfoModel;
import com.telmevia.usopenaccount.model.CityModel;
import com.telmevia.usopenaccount.model.GetIdCardModel;
import com.telmevia.usopenaccount.model.LikeTestModel;
import com.telmevia.usopenaccount.model.LikeTestResult;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.http.MultipartRequestParams;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.FillStatusModel;
import com.weldeno.commonlib.model.USAccountStatusModel;

import java.util.List;
import java.util.Map;

public class BaseMessageNetWork {

    /**
     * Kept for the object's lifetime and given to every JMStockHttp constructor and to
     * doRequestMulity; whatever Context is passed in stays referenced as long as this object
     * lives.
     */
    private Context context;

    public BaseMessageNetWork(Context context) {
        this.context = context;
    }

    /**
     * 获取用户基本信息,usAccountId为空时不附加参数
     */
    public void getBaseInfo(int requestCode, JMSNetworkCallBack<BaseInfoModel> mJMSNetworkCallBack, String usAccountId) {
        // A new client and parameter object per call, so requests in flight never share these
        // request objects.
        JMStockHttp<BaseInfoModel> httpUtils = new JMStockHttp<>(context);
        HttpParamsEntity param = new HttpParamsEntity();
        param.setHttpMethod(0);
        // With usAccountId "A1" the URL ends in baseInfo?usAccountID=A1; TextUtils.isEmpty treats
        // null the same as an empty string, so both give the bare URL.
        param.setUrl(OpenAccountURL.GET_BASEINFO + (TextUtils.isEmpty(usAccountId) ? "" : ("?usAccountID=" + usAccountId)));
        // Taking the Type from a TypeToken subclass lets the client parse the body into
        // BaseInfoModel before the callback runs.
        param.setType(new BaseInfoModelTypeToken(this).getType());
        httpUtils.doRequest(param, requestCode, mJMSNetworkCallBack);
    }

    /**
     * 校验用户基本信息,usAccountId为空时不提交该参数
     */
    public void checkBaseInfo(int requestcode, String FamilyName, String FirstName, String IdentityCard, String email, JMSNetworkCallBack<String> mJMSNetworkCallBack, String usAccountId, String pinYinFamilyName, String pinYinFirstName) {
        // No Type is set here; doStringRequest delivers the reply to the String callback.
        JMStockHttp httpJMStockHttp = new JMStockHttp(context);
        HttpParamsEntity params = new HttpParamsEntity();
        // Method code 1 on the same URL as getBaseInfo; the method code alone separates reading
        // from checking.
        params.setHttpMethod(1);
        // Only this key is conditional; the other six setmParams calls run whatever their values
        // are.
        if (!TextUtils.isEmpty(usAccountId)) {
            params.setmParams("usAccountID", usAccountId);
        }
        params.setmParams("FamilyName", FamilyName);
        params.setmParams("FirstName", FirstName);
        // Posted under key IdCard although BaseInfoModel names the field IdentityCard, so renaming
        // one side does not rename the other.
        params.setmParams("IdCard", IdentityCard);
        params.setmParams("Email", email);
        params.setmParams("PinYinFamilyName", pinYinFamilyName);
        params.setmParams("PinYinFirstName", pinYinFirstName);
        params.setUrl(OpenAccountURL.CHECK_BASEINFO);
        httpJMStockHttp.doStringRequest(params, requestcode, mJMSNetworkCallBack);
    }

    /**
     * 发送邮箱验证码
     */
    public void sendMailCode( int requestcode, String email, JMSNetworkCallBack<String> mJMSNetworkCallBack,String usAccountId){
        JMStockHttp httpJMStockHttp=new JMStockHttp(context);
        HttpParamsEntity params=new HttpParamsEntity();
        params.setHttpMethod(1);
        // Unlike checkBaseInfo, the account id is set here even when null or empty.
        params.setmParams("usAccountID", usAccountId);
        params.setmParams("Email", email);
        params.setUrl(OpenAccountURL.SEND_MAILCODE);
        httpJMStockHttp.doStringRequest(params,requestcode,mJMSNetworkCallBack);
    }

    /**
     * 校验邮箱验证码
     */
    public void checkMailCode( int requestcode, String mailCode, JMSNetworkCallBack<String> mJMSNetworkCallBack,String usAccountId){
        JMStockHttp httpJMStockHttp=new JMStockHttp(context);
        HttpParamsEntity params=new HttpParamsEntity();
        params.setHttpMethod(1);
        params.setmParams("usAccountID", usAccountId);
        // Key Captcha is capitalised here, while checkMailOLDCode and checkMailNEWCode send
        // lowercase captcha to their endpoints.
        params.setmParams("Captcha", mailCode);
        params.setUrl(OpenAccountURL.CHECK_MAILCODE);
        httpJMStockHttp.doStringRequest(params,requestcode,mJMSNetworkCallBack);
    }

    /**
     * 校验旧邮箱验证码
     */
    public void checkMailOLDCode( int requestcode, String mailCode,String oldmail, JMSNetworkCallBack<String> mJMSNetworkCallBack){
        JMStockHttp httpJMStockHttp=new JMStockHttp(context);
        HttpParamsEntity params=new HttpParamsEntity();
        params.setHttpMethod(1);
        params.setmParams("captcha", mailCode);
        // The value of oldmail is what travels under the usAccountID key.
        params.setmParams("usAccountID", oldmail);
        params.setUrl(OpenAccountURL.CHECK_MAILCODEOLD);
        httpJMStockHttp.doStringRequest(params,requestcode,mJMSNetworkCallBack);
    }


    /**
     * 校验新邮箱验证码
     */
    public void checkMailNEWCode( int requestcode,String usAccountId, String mailCode, JMSNetworkCallBack<String> mJMSNetworkCallBack){
        // Same two keys as checkMailOLDCode, but this signature takes usAccountId before mailCode.
        JMStockHttp httpJMStockHttp=new JMStockHttp(context);
        HttpParamsEntity params=new HttpParamsEntity();
        params.setHttpMethod(1);
        params.setmParams("captcha", mailCode);
        params.setmParams("usAccountID", usAccountId);
        params.setUrl(OpenAccountURL.CHECK_MAILCODENEW);
        httpJMStockHttp.doStringRequest(params,requestcode,mJMSNetworkCallBack);
    }

    /**
     * 提交问卷调查
     */
    public void sendLikeTest(int requestcode, String mailCode, JMSNetworkCallBack<String> mJMSNetworkCallBack, String usAccountId){
        JMStockHttp httpJMStockHttp=new JMStockHttp(context);
        HttpParamsEntity params=new HttpParamsEntity();
        params.setHttpMethod(1);
        // The argument named mailCode is posted under the survey key to submitSurvey.
        params.setmParams("survey", mailCode);
        params.setmParams("usAccountID", usAccountId);
        params.setUrl(OpenAccountURL.submitSurvey);
        httpJMStockHttp.doStringRequest(params,requestcode,mJMSNetworkCallBack);
    }

    /**
     * 获得问卷调查结果
     */
    public void getLiketextResult(int requestcode,JMSNetworkCallBack<LikeTestResult> mJMSNetworkCallBack, String mailCode){
        JMStockHttp<LikeTestResult> httpJMStockHttp=new JMStockHttp<>(context);
        HttpParamsEntity params=new HttpParamsEntity();
        params.setHttpMethod(0);
        // Here mailCode becomes the usAccountID query value with no empty check, so null yields
        // ?usAccountID=null through string concatenation.
        params.setUrl(OpenAccountURL.surveyResult+"?usAccountID="+mailCode);
        params.setType(new LikeTestResultTypeToken(this).getType());
        httpJMStockHttp.doRequest(params,requestcode,mJMSNetworkCallBack);
    }



    /**
     * 获取喜好测试问题
     */
    public void getLiketext(int requestcode,JMSNetworkCallBack<List<LikeTestModel>> mJMSNetworkCallBack){
        JMStockHttp<List<LikeTestModel>> httpJMStockHttp=new JMStockHttp<>(context);
        HttpParamsEntity params=new HttpParamsEntity();
        params.setHttpMethod(0);
        params.setUrl(OpenAccountURL.riskSurvey);
        // List<LikeTestModel> has no class literal because of erasure; the subclass keeps the
        // element type so each group parses as LikeTestModel.
        params.setType(new LikeTestListTypeToken(this).getType());
        httpJMStockHttp.doRequest(params,requestcode,mJMSNetworkCallBack);

    }


    /**
     * 获取住址
     */
    public void getCity(int requestcode, JMSNetworkCallBack<CityModel> mJMSNetworkCallBack, String usAccountId) {
        JMStockHttp<CityModel> httpJMStockHttp = new JMStockHttp<>(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(0);
        // As in getLiketextResult there is no empty check; null becomes the literal text null in
        // the query.
        params.setUrl(OpenAccountURL.GET_Address + "?usAccountID=" + usAccountId);
        params.setType(new CityModelTypeToken(this).getType());
        httpJMStockHttp.doRequest(params, requestcode, mJMSNetworkCallBack);
    }

    /**
     * 提交住址
     */
    public void sendAddress(int requestcode, String Area, String City, String Address, JMSNetworkCallBack<String> mJMSNetworkCallBack, String usAccountId) {
        JMStockHttp httpJMStockHttp = new JMStockHttp(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(1);
        // Keys Area, City and Address match CityModel's fields, so values read by getCity can be
        // posted back unchanged.
        params.setmParams("Area", Area);
        params.setmParams("City", City);
        params.setmParams("Address", Address);
        params.setmParams("usAccountID", usAccountId);
        params.setUrl(OpenAccountURL.SEND_Address);
        httpJMStockHttp.doStringRequest(params, requestcode, mJMSNetworkCallBack);
    }

    /**
     * 检查账户状态
     */
    public void checkUSAccountStatus(int requestcode, JMSNetworkCallBack<USAccountStatusModel> mJMSNetworkCallBack, String usAccountId) {
        JMStockHttp<USAccountStatusModel> httpJMStockHttp = new JMStockHttp<>(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(0);
        // This URL is written inline rather than taken from OpenAccountURL, so a host change must
        // be made here as well.
        params.setUrl("https://api.openaccount.example/api/v1/us/account/accountStatus" + "?usAccountID=" + usAccountId);
        params.setType(new USAccountStatusTypeToken(this).getType());
        httpJMStockHttp.doRequest(params, requestcode, mJMSNetworkCallBack);
    }

    /**
     * 获取开户进度
     */
    public void getFillStatus(int requestcode, JMSNetworkCallBack<FillStatusModel> mJMSNetworkCallBack, String usAccountId) {
        JMStockHttp<FillStatusModel> httpJMStockHttp = new JMStockHttp<>(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(0);
        // Inline URL as well; fillStatus has no OpenAccountURL constant.
        params.setUrl("https://api.openaccount.example/api/v1/us/account/fillStatus" + "?usAccountID=" + usAccountId);
        params.setType(new FillStatusTypeToken(this).getType());
        httpJMStockHttp.doRequest(params, requestcode, mJMSNetworkCallBack);
    }

    /**
     * 获取电子签名
     */
    public void getSignature( int requestcode, JMSNetworkCallBack<String> mJMSNetworkCallBack) {
        JMStockHttp<String > httpJMStockHttp = new JMStockHttp<>(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(0);
        // No usAccountID is sent, unlike the upload; a String Type with doRequest is used instead
        // of doStringRequest.
        params.setUrl(OpenAccountURL.GET_SIGNATURE );
        params.setType(new StringTypeToken(this).getType());
        httpJMStockHttp.doRequest(params, requestcode, mJMSNetworkCallBack);
    }

    /**
     * 上传电子签名
     */
    public void upLoadSignature(int requestcode, JMSNetworkCallBack<String> mJMSNetworkCallBack, String path, String usAccountId) {
        JMStockHttp httpJMStockHttp = new JMStockHttp(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(1);
        // Same URL as GET_SIGNATURE; method code 1 and the posted Path make this the upload.
        params.setUrl(OpenAccountURL.UPLOAD_SIGNATURE);
        // Only the path text is posted; no file content is attached here, unlike upLoadPic's
        // multipart body.
        params.setmParams("Path", path);
        params.setmParams("usAccountID", usAccountId);
        httpJMStockHttp.doStringRequest(params, requestcode, mJMSNetworkCallBack);
    }

    /**
     * 获取身份证图片路径
     */
    public void getIdCardPath(int requestcode, JMSNetworkCallBack<GetIdCardModel> mJMSNetworkCallBack) {
        JMStockHttp<GetIdCardModel> httpJMStockHttp = new JMStockHttp<>(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(0);
        // Shared with upLoadIdCard; method code 0 and no parameters make this the read of both
        // image paths.
        params.setUrl(OpenAccountURL.IDCARDIMG);
        params.setType(new GetIdCardModelTypeToken(this).getType());
        httpJMStockHttp.doRequest(params, requestcode, mJMSNetworkCallBack);
    }

    /**
     * 上传身份证
     */
    public void upLoadIdCard(int requestcode, JMSNetworkCallBack<String> mJMSNetworkCallBack, String FrontPath, String BackPath, String usAccountId) {
        JMStockHttp httpJMStockHttp = new JMStockHttp(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(1);
        params.setUrl(OpenAccountURL.IDCARDIMG);
        // Both sides go as path strings; neither image's bytes are sent by this call.
        params.setmParams("FrontPath", FrontPath);
        params.setmParams("BackPath", BackPath);
        params.setmParams("usAccountID", usAccountId);
        httpJMStockHttp.doStringRequest(params, requestcode, mJMSNetworkCallBack);
    }


    /**
     * 上传图片
     */
    public void upLoadPic(int requestcode, JMSNetworkCallBack<Map<String, String>> mJMSNetworkCallBack,
                           MultipartRequestParams multipartRequestParams,String usAccountId) {

        JMStockHttp httpJMStockHttp = new JMStockHttp(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(1);
        params.setUrl(OpenAccountURL.UPLOAD_PIC);
        params.setmParams("usAccountID", usAccountId);
        // The multipart reply is parsed into a String-to-String map through StringMapTypeToken.
        params.setType(new StringMapTypeToken(this).getType());
        // File parts come from the caller's MultipartRequestParams; usAccountID still goes through
        // setmParams alongside them.
        params.setMultipartParams(multipartRequestParams);

        // doRequestMulity is the only dispatch here that also takes the Context directly.
        httpJMStockHttp.doRequestMulity(params, requestcode, mJMSNetworkCallBack,context);
    }


    /**
     * 发送老邮箱验证码
     */
    public void sendOldMailCode(int requestcode, JMSNetworkCallBack<String> mJMSNetworkCallBack, String usAccountId) {
        JMStockHttp httpJMStockHttp = new JMStockHttp(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(1);
        params.setmParams("usAccountID", usAccountId);
        // Inline URL, and only the account id is sent; no email is posted, unlike sendNEWMailCode.
        params.setUrl("https://api.openaccount.example/api/v1/us/update_email/sendOldCaptcha");
        httpJMStockHttp.doStringRequest(params, requestcode, mJMSNetworkCallBack);
    }

    /**
     * 发送新邮箱验证码
     */
    public void sendNEWMailCode(int requestcode, JMSNetworkCallBack<String> mJMSNetworkCallBack, String email, String usAccountId) {
        JMStockHttp httpJMStockHttp = new JMStockHttp(context);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(1);
        // Key email is lowercase here, while sendMailCode posts Email.
        params.setmParams("email", email);
        params.setmParams("usAccountID", usAccountId);
        params.setUrl("https://api.openaccount.example/api/v1/us/update_email/sendNewCaptcha");
        httpJMStockHttp.doStringRequest(params, requestcode, mJMSNetworkCallBack);
    }
}
