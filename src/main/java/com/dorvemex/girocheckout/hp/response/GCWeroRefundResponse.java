/*
 * Holds the outcome of a Wero refund as seven values that the constructor stores and the
 * WeroRefundResponse getters return unchanged, with no parsing, validation or conversion in
 * between. The constants name the JSON member that matches each value.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.WeroRefundResponse;

public class GCWeroRefundResponse extends GCGiroCheckoutResponse implements WeroRefundResponse {

	/**
	 * Keys of the response's JSON members.
	 */
	public static final String REFERENCE = "reference";
	public static final String REFERENCE_PARENT = "referenceParent";
	public static final String MERCHANT_TX_ID = "merchantTxId";
	public static final String BACKEND_TX_ID = "backendTxId";
	public static final String AMOUNT = "amount";
	public static final String CURRENCY = "currency";
	public static final String RESULT_PAYMENT = "resultPayment";

	protected String reference;
	protected String referenceParent;
	protected String merchantTxId;
	protected String backendTxId;
	protected Integer amount;
	protected String currency;
	/**
	 * Boxed Integer: a result that was not supplied stays null, so callers comparing
	 * getResultPayment() to an int must check for null first.
	 */
	protected Integer resultPayment;

	/**
	 * Several adjacent String parameters share a type, so passing them in the wrong order compiles
	 * and silently stores values in the wrong fields.
	 */
	public GCWeroRefundResponse(final String reference,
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

	/**
	 * Returns the stored value itself, null included; no default is substituted.
	 */
	@Override
	public Integer getResultPayment() {
		return this.resultPayment;
	}
}
