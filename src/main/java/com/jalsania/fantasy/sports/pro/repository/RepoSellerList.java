/*
 * Represents one listing of coins offered for sale, read by Gson from list_id, seller_id, upi_id,
 * selling_coins and user_name. It can also be built by the constructor, which takes them in that
 * same order. Each field has a getter and an unchecked setter, and the coin amount stays a string
 * for callers to parse.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoSellerList {
    @SerializedName("list_id")
    private String listID;
    public String getListID() {
        return listID;
    }
    public void setListID(String listID) {
        this.listID = listID;
    }

    @SerializedName("seller_id")
    private String sellerID;
    public String getSellerID() {
        return sellerID;
    }
    public void setSellerID(String sellerID) {
        this.sellerID = sellerID;
    }

    @SerializedName("upi_id")
    private String upiID;
    public String getUpiID() {
        return upiID;
    }
    public void setUpiID(String upiID) {
        this.upiID = upiID;
    }

    /**
     * The Java name sellingCoin differs from the JSON key selling_coins, so renaming the field is
     * harmless only while the annotation keeps the key.
     */
    @SerializedName("selling_coins")
    private String sellingCoin;
    public String getSellingCoin() {
        return sellingCoin;
    }
    public void setSellingCoin(String sellingCoin) {
        this.sellingCoin = sellingCoin;
    }

    @SerializedName("user_name")
    private String userName;
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public RepoSellerList(String listID, String sellerID, String upiID, String sellingCoin, String userName){
        this.listID = listID;
        this.sellerID = sellerID;
        this.upiID = upiID;
        this.sellingCoin = sellingCoin;
        this.userName = userName;

    }
}
