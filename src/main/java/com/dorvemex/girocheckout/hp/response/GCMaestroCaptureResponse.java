/*
 * Holds the six values of one Maestro capture outcome, without referenceParent, and returns each
 * through a MaestroCaptureResponse getter exactly as stored.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.MaestroCaptureResponse;

public class GCMaestroCaptureResponse extends GCGiroCheckoutResponse implements MaestroCaptureResponse {

	protected String reference;
	protected String merchantTxId;
	protected String backendTxId;
	/**
	 * amount is an Integer, so it may be null, and unboxing it into an int then throws
	 * NullPointerException.
	 */
	protected Integer amount;
	protected String currency;
	protected Integer resultPayment;

	/**
	 * The order is reference, merchantTxId, backendTxId, amount, currency, resultPayment. Nothing
	 * is checked, so nulls are kept, and swapped Strings or swapped Integers still compile.
	 */
	public GCMaestroCaptureResponse(String reference, String merchantTxId, String backendTxId, Integer amount, String currency, Integer resultPayment) {
		this.reference = reference;
		this.merchantTxId = merchantTxId;
		this.backendTxId = backendTxId;
		this.amount = amount;
		this.currency = currency;
		this.resultPayment = resultPayment;
	}

	@Override
	public String getReference() {
		return this.reference;
	}

	@Override
	public String getMerchantTxId() {
		return this.merchantTxId;
	}

	@Override
	public String getBackendTxId() {
		return this.backendTxId;
	}

	@Override
	public Integer getAmount() {
		return this.amount;
	}

	@Override
	public String getCurrency() {
		return this.currency;
	}

	@Override
	public Integer getResultPayment() {
		return this.resultPayment;
	}
}
