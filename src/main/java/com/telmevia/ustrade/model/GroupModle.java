/*
 * A portfolio plan list item from getGroupLimit: link, description, title and id.
 */
package com.telmevia.ustrade.model;

public class GroupModle {
    public String Link;//蓝色部分
    public String Description; //黑色部分文字
    public String Title; //黑色部分标题
    public int id;
}
