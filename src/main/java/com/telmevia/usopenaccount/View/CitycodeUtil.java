package com.telmevia.usopenaccount.View;

import com.telmevia.ustrade.model.WithdrawProvince;
import com.telmevia.ustrade.model.WithdrwCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the address data into the name lists that the pickers show, and keeps the codes of the
 * provinces and cities last listed, in the same order.
 */
public class CitycodeUtil {
    private static CitycodeUtil singleton;
    private final ArrayList<String> provinceCodes = new ArrayList<>();
    private final ArrayList<String> cityCodes = new ArrayList<>();

    public static synchronized CitycodeUtil getSingleton() {
        if (singleton == null) {
            singleton = new CitycodeUtil();
        }
        return singleton;
    }

    public ArrayList<String> getProvince(List<Cityinfo> provinces) {
        provinceCodes.clear();
        ArrayList<String> names = new ArrayList<>();
        for (Cityinfo province : provinces) {
            provinceCodes.add(province.getId());
            names.add(province.getCity_name());
        }
        return names;
    }

    public ArrayList<String> getProvince_list_code() {
        return provinceCodes;
    }

    /** The cities of the province with this code. */
    public ArrayList<String> getCity(HashMap<String, List<Cityinfo>> cityMap, String provinceCode) {
        cityCodes.clear();
        ArrayList<String> names = new ArrayList<>();
        List<Cityinfo> cities = cityMap.get(provinceCode);
        if (cities != null) {
            for (Cityinfo city : cities) {
                cityCodes.add(city.getId());
                names.add(city.getCity_name());
            }
        }
        return names;
    }

    public ArrayList<String> getProvince_Withdraw(List<WithdrawProvince> provinces) {
        ArrayList<String> names = new ArrayList<>();
        for (WithdrawProvince province : provinces) {
            names.add(province.province);
        }
        return names;
    }

    /** The cities of a province that have bank branches. */
    public ArrayList<String> getCity(WithdrawProvince province) {
        ArrayList<String> names = new ArrayList<>();
        for (WithdrwCity city : province.cityList) {
            names.add(city.city);
        }
        return names;
    }
}
