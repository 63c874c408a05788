/*
 * Keeps the seven values of one giropay cancel outcome and exposes them through
 * GiropayCancelResponse getters that return each field with no conversion. Beside reference it
 * also holds referenceParent, a field the giropay capture and refund responses in this package do
 * not carry.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.GiropayCancelResponse;

/**
 * Read-only view of a giropay cancel result; each value is stored as given and may be null.
 */
public class GCGiropayCancelResponse extends GCGiroCheckoutResponse implements GiropayCancelResponse {

	protected String reference;
	protected String referenceParent;
	protected String merchantTxId;
	protected String backendTxId;
	/**
	 * Because amount is an Integer rather than an int, it can be null; a caller that unboxes
	 * getAmount() into an int then gets a NullPointerException.
	 */
	protected Integer amount;
	protected String currency;
	protected Integer resultPayment;

	/**
	 * Arguments are positional and four of them are Strings, so swapping merchantTxId and
	 * backendTxId, or reference and referenceParent, still compiles and silently mislabels the
	 * values.
	 */
	public GCGiropayCancelResponse(final String reference,
	                               final String referenceParent,
	                               final String merchantTxId,
	                               final String backendTxId,
	                               final Integer amount,
	                               final String currency,
	                               final Integer resultPayment) {
		this.reference = reference;
		this.referenceParent = referenceParent;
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
	public String getReferenceParent() {
		return this.referenceParent;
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
