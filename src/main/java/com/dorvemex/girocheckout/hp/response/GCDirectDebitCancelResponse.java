/*
 * Value holder for a direct debit cancel reply: seven values are set in the constructor and
 * returned as stored by the DirectDebitCancelResponse getters, without checks or conversion.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.DirectDebitCancelResponse;

public class GCDirectDebitCancelResponse extends GCGiroCheckoutResponse implements DirectDebitCancelResponse {

	protected String reference;
	protected String referenceParent;
	protected String merchantTxId;
	protected String backendTxId;
	protected Integer amount;
	protected String currency;
	protected Integer resultPayment;

	/**
	 * Unlike the direct debit capture and refund responses, this one also takes referenceParent
	 * and merchantTxId; all four leading Strings are positional, so a swap compiles.
	 */
	public GCDirectDebitCancelResponse(String reference, String referenceParent, String merchantTxId, String backendTxId, Integer amount, String currency, Integer resultPayment) {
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
		// Boxed; null when null was passed to the constructor.
		return this.resultPayment;
	}
}
