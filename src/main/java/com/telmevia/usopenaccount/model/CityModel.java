/*
 * Address that getCity returns; sendAddress posts the same three fields.
 */
package com.telmevia.usopenaccount.model;

public class CityModel {
    public String  Area;
    public String  City;
    public String  Address;
}
