/*
 * Pairs a text input with a captcha picture that a tap reloads. loadImageCode sends an image
 * request to one of two addresses chosen by isPassport, with a matching callback id, and the view
 * itself is the callback: a bitmap result fills the picture and a failure empties it. Messages go
 * to the ErrorView the host sets, if any.
 */
package com.weldeno.jimustock.view.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.constant.NetCallbackConstant;
import com.weldeno.jimustock.constant.URLConstant;

/**
 * The image captcha of the login and registration forms: an input beside the captcha picture,
 * which the app's server (or, for the passport login, the passport server) draws. A tap on the
 * picture loads a new one.
 */
public class ImageCodeView extends LinearLayout implements JMSNetworkCallBack, View.OnClickListener {
    private final EditText input;
    private final ImageView image;
    private boolean isPassport;
    private ErrorView errorView;

    public ImageCodeView(Context context) {
        this(context, null);
    }

    public ImageCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        image = new ImageView(context);
        image.setOnClickListener(this);
        float density = getResources().getDisplayMetrics().density;
        // The input has width 0 and weight 1, so it takes all the width left beside the fixed 90
        // by 40 dp picture.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(image, new LayoutParams((int) (90 * density), (int) (40 * density)));
    }

    /**
     * Read at each loadImageCode, so it must be set before the first load for the passport address
     * to be used.
     */
    public void setIsPassport(boolean isPassport) {
        this.isPassport = isPassport;
    }

    public void setErrorView(ErrorView errorView) {
        this.errorView = errorView;
    }

    /**
     * With no ErrorView set, the message is dropped.
     */
    public void setError(String message) {
        if (errorView != null) {
            errorView.setErrorMessage(message);
        }
    }

    public void setEditTextInputType(int type) {
        input.setInputType(type);
    }

    public void setEditFocus() {
        input.requestFocus();
    }

    public String getInputEditText() {
        // Surrounding spaces are trimmed, so "  ab12 " reads as "ab12".
        return input.getText().toString().trim();
    }

    public void clearEdit() {
        input.setText("");
    }

    /** Asks the server for a new captcha picture. */
    public void loadImageCode() {
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        // The callback id below follows the same choice, so both results come back here with the
        // id of the server asked.
        entity.setUrl(isPassport ? URLConstant.PASSPORT_GETIMAGECAPATCHA : URLConstant.GET_IMAGECODE);
        new JMStockHttp(getContext()).doImageRequest(entity,
                isPassport ? NetCallbackConstant.GET_PASSPORT_IMAGECODE : NetCallbackConstant.GET_IMAGECODE, this);
    }

    @Override
    public void onClick(View v) {
        loadImageCode();
    }

    @Override
    public void onSuccess(int id, Object obj) {
        // The result object is taken to be a Bitmap.
        image.setImageBitmap((Bitmap) obj);
    }

    @Override
    public void Failure(int id, Object obj) {
        // The old picture is removed rather than left showing; a tap on the empty picture asks
        // again.
        image.setImageDrawable(null);
    }
}
