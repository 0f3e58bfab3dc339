/*
 * Front and back ID-card image paths returned by getIdCardPath.
 */
package com.telmevia.usopenaccount.model;

public class GetIdCardModel {

    public String  IdCardFront;
    public String  IdCardBack;
}
