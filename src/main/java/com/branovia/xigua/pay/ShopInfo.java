/*
 * Plain data holder for one purchasable item: a title, a quantity and a price kept as strings,
 * plus an integer type, all settable after construction. It has no validation, so any value,
 * including null, is stored as given.
 */
package com.branovia.xigua.pay;

public class ShopInfo
{
    private String title;
    private String num;
    private String price;
    private int type;

    public ShopInfo(String title, String num, String price, int type)
    {
        this.title = title;
        this.num = num;
        this.price = price;
        this.type = type;
    }

    public String getNum() { return this.num; }

    public String getPrice() { return this.price; }

    public String getTitle() { return this.title; }

    public int getType() { return this.type; }

    public void setNum(String num)
    {
        this.num = num;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        // String fields are wrapped in single quotes while type is printed bare, so a null title
        // shows as 'null'.
        return "ShopInfo{title='" + this.title + '\'' + ", num='" + this.num + '\'' + ", price='" + this.price + '\'' + ", type=" + this.type + '}';
    }
}
