/*
 * Serializable holder for one place's id and name; the parser in CityPicker fills it, taking the
 * id from an object key or from the second array element.
 */
package com.telmevia.usopenaccount.View;

import java.io.Serializable;

/**
 * Cityinfo
 */
public class Cityinfo implements Serializable  {
    private String id, city_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public String toString() {
        return "Cityinfo [id=" + id + ", city_name=" + city_name + "]";
    }

}
