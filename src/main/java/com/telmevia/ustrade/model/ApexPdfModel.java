/*
 * Holds one PDF entry's account id, date, title and URL, parsed by getApexPdf.
 */
package com.telmevia.ustrade.model;

public class ApexPdfModel {
    public String ApexAccountId;
    public String Date;
    public String Title;
    public String Url;
}
