/*
 * Holds the six values of one giropay capture outcome and returns each through a
 * GiropayCaptureResponse getter exactly as stored; unlike the giropay cancel response, it has no
 * referenceParent.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.GiropayCaptureResponse;

/**
 * Read-only view of a giropay capture result; each value is stored as given and may be null.
 */
public class GCGiropayCaptureResponse extends GCGiroCheckoutResponse implements GiropayCaptureResponse {

	protected String reference;
	protected String merchantTxId;
	protected String backendTxId;
	protected Integer amount;
	protected String currency;
	/**
	 * resultPayment is an Integer, so a caller that unboxes a null value here into an int throws
	 * NullPointerException.
	 */
	protected Integer resultPayment;

	/**
	 * The order is reference, merchantTxId, backendTxId, amount, currency, resultPayment. Nothing
	 * checks the values, so passing two of the String arguments in swapped positions compiles and
	 * goes unnoticed.
	 */
	public GCGiropayCaptureResponse(final String reference,
	                                final String merchantTxId,
	                                final String backendTxId,
	                                final Integer amount,
	                                final String currency,
	                                final Integer resultPayment) {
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
