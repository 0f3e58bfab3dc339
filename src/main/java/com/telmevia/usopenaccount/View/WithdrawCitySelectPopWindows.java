/*
 * Bottom popup with two linked ScrollerNumberPicker wheels for choosing a withdrawal province and
 * city from a list of WithdrawProvince entries. The constructor inflates the layout, fills both
 * wheels through CitycodeUtil and attaches the select and button listeners before configuring the
 * window. Scrolling the province wheel refills the city wheel through
 * WithdrawProvinceSelectListener, and the confirm button passes the two selected texts to
 * callback.
 */
package com.telmevia.usopenaccount.View;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.telmevia.R;
import com.telmevia.ustrade.model.WithdrawProvince;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.view.BasePopupWindow;

import java.util.List;

public class WithdrawCitySelectPopWindows extends BasePopupWindow {

    private View contentView;
    private LayoutInflater inflater;

    ScrollerNumberPicker provincePicker, cityPicker;

    /**
     * -1 means nothing has been recorded yet, so the first endSelect with id 0 still counts as a
     * change.
     */
    int provinceIndex = -1,cityIndex=-1;

    CitycodeUtil citycodeUtil;

    private RelativeLayout container;

    private Context context;

    private Activity activity;

    /**
     * Set through setInterfaceA; when it is null, confirm just closes the popup.
     */
    InterfaceA callback;

    List<WithdrawProvince> provinces;



    public WithdrawCitySelectPopWindows(Activity activity, Context context, List<WithdrawProvince> privonces) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.provinces = privonces;
        // initViews must run first because it creates contentView, which setContentView then
        // installs.
        initViews();
        initButtons();

        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.bottomDialog);
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.withdraw_city_pop, null);

        container = (RelativeLayout) contentView.findViewById(R.id.r1);

        provincePicker = (ScrollerNumberPicker) contentView
                .findViewById(R.id.province);
        cityPicker = (ScrollerNumberPicker) contentView
                .findViewById(R.id.city);

        // The saved isWhiteStyle flag picks which of two colour resources the background uses.
        if (SPUtility.getBoolean2SP(activity, "isWhiteStyle")){
            container.setBackgroundColor(activity.getResources().getColor(R.color.C17));
        }else {
            container.setBackgroundColor(activity.getResources().getColor(R.color.C4));
        }

        initPickers();

    }

    private void initPickers() {
        citycodeUtil = CitycodeUtil.getSingleton();
        provincePicker.setData(citycodeUtil.getProvince_Withdraw(provinces));
        provincePicker.setDefault(0);
        // The city wheel starts with the first province's cities, so provinces needs at least one
        // entry; an empty list makes get(0) throw.
        cityPicker.setData(citycodeUtil.getCity(provinces.get(0)));
        cityPicker.setDefault(0);
        provincePicker.setOnSelectListener(new WithdrawProvinceSelectListener(this));
        cityPicker.setOnSelectListener(new WithdrawCitySelectListener(this));

    }

    private void initButtons() {
        Button cancelBtn = (Button) contentView.findViewById(R.id.cancel);
        Button confirmBtn = (Button) contentView.findViewById(R.id.ok);

        cancelBtn.setOnClickListener(new WithdrawCancelListener(this));
        confirmBtn.setOnClickListener(new WithdrawConfirmListener(this));
    }

    public String getProvince() {
        return provincePicker.getSelectedText();
    }

    public String getCity() {
        return cityPicker.getSelectedText();
    }

    /**
     * Returns the wheel's own selected position rather than cityIndex, which the select listener
     * maintains separately.
     */
    public int getCityIndex(){
        return cityPicker.getSelected();
    }

    public int getProvinceIndex(){
        return provincePicker.getSelected();
    }

    public void setInterfaceA(InterfaceA callback){
        this.callback = callback;
    }



}
