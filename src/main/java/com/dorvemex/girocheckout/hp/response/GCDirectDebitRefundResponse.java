/*
 * Carries five values of a direct debit refund reply, the same set as the capture response, and
 * returns each as stored.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.DirectDebitRefundResponse;

public class GCDirectDebitRefundResponse extends GCGiroCheckoutResponse implements DirectDebitRefundResponse {

	protected String reference;
	protected String backendTxId;
	protected Integer amount;
	protected String currency;
	protected Integer resultPayment;

	/**
	 * Plain assignment with no null checks; the two leading Strings must be passed as reference,
	 * then backendTxId.
	 */
	public GCDirectDebitRefundResponse(String reference, String backendTxId, Integer amount, String currency, Integer resultPayment) {
		this.reference = reference;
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
		// Boxed Integer, possibly null.
		return this.resultPayment;
	}
}
