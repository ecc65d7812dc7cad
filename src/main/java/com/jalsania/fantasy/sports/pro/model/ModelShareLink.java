/*
 * Gson-mapped sharing response: an integer status plus referral, coin, click and referral-count
 * values, all kept as strings. The Java field names can change freely, but the SerializedName
 * strings must match the incoming keys exactly, including the spelling of actual_referal and
 * referal_count.
 */
package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;

public class ModelShareLink {

	/**
	 * Stays 0 when the key is missing.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("actual_referal")
	private String actualReferal;

	@SerializedName("share_coins")
	private String shareCoins;

	/**
	 * Counts arrive as text, so "9" sorts after "10" unless parsed first.
	 */
	@SerializedName("click_count")
	private String clickCount;

	@SerializedName("referal_count")
	private String referalCount;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getShareCoins() {
		return shareCoins;
	}

	public void setShareCoins(String shareCoins) {
		this.shareCoins = shareCoins;
	}

	public String getClickCount() {
		return clickCount;
	}

	public void setClickCount(String clickCount) {
		this.clickCount = clickCount;
	}

	public String getReferalCount() {
		return referalCount;
	}

	public void setReferalCount(String referalCount) {
		this.referalCount = referalCount;
	}

	public String getActualReferal() {
		return actualReferal;
	}

	public void setActualReferal(String actualReferal) {
		this.actualReferal = actualReferal;
	}
}
