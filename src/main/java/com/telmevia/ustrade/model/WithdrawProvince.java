package com.telmevia.ustrade.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A province and its cities that have bank branches.
 */
public class WithdrawProvince implements Serializable {
    public String province;
    public List<WithdrwCity> cityList = new ArrayList<>();

    public void addCity(WithdrwCity city) {
        cityList.add(city);
    }
}
