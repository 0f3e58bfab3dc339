package com.telmevia.ustrade.model;

/**
 * total is preformatted with grouping commas, as in "6,113.69", so it cannot be parsed directly.
 */
public class Buy2preview {
    public String type;//"type": "M",//M市价 L限价
    public String total;//"total": "6,113.69",//交易额
    public String expectedCommission; //"expectedCommission": "1.18",//预计佣金
    public String entrustAmount; //": 9
}
