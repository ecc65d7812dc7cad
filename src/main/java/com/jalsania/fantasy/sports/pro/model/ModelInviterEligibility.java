package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response body for the inviter eligibility check.
 */
public class ModelInviterEligibility{

	@SerializedName("eligible")
	private int eligible;

	@SerializedName("status")
	private int status;

	/**
	 * Callers treat only 1 as eligible; stays 0 when the key is missing.
	 */
	public int getEligible(){
		return eligible;
	}

	public int getStatus(){
		return status;
	}
}
