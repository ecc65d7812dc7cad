/*
 * Holds the "price_details" array of a winnings JSON response; Gson fills the list with one
 * RepoWinningPriceDetailsItem per element, and the list is null when the key is absent.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepoWinning{

	@SerializedName("price_details")
	private List<RepoWinningPriceDetailsItem> priceDetails;

	public void setPriceDetails(List<RepoWinningPriceDetailsItem> priceDetails){
		this.priceDetails = priceDetails;
	}

	public List<RepoWinningPriceDetailsItem> getPriceDetails(){
		return priceDetails;
	}


}
