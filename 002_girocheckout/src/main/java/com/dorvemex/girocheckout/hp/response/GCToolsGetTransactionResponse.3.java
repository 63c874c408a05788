package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.ToolsGetTransactionResponse;

/**
 * Read-only view of a looked-up transaction. Fields are protected, so subclasses and classes in
 * this package can still change them.
 */
public class GCToolsGetTransactionResponse extends GCGiroCheckoutResponse implements
		ToolsGetTransactionResponse {

	/**
	 * These key strings match the field names exactly. Keep them in step when renaming a field.
	 */
	public static final String REFERENCE = "reference";
	public static final String BACKEND_TX_ID = "backendTxId";
	public static final String AMOUNT = "amount";
	public static final String CURRENCY = "currency";
	public static final String RESULT_PAYMENT = "resultPayment";
	public static final String RESULT_AVS = "resultAVS";
	public static final String OBV_NAME = "obvName";

	protected String reference;
	protected String backendTxId;
	protected Integer amount;
	protected String currency;
	protected Integer resultPayment;
	protected Integer resultAVS;
	protected String obvName;

	/**
	 * Each argument is stored as given, with no checks. resultPayment and resultAVS are adjacent
	 * Integers, so swapping them still compiles.
	 */
	public GCToolsGetTransactionResponse(final String reference,
	                                     final String backendTxId,
	                                     final Integer amount,
	                                     final String currency,
	                                     final Integer resultPayment,
	                                     final Integer resultAVS,
	                                     final String obvName) {
		this.reference = reference;
		this.backendTxId = backendTxId;
		this.amount = amount;
		this.currency = currency;
		this.resultPayment = resultPayment;
		this.resultAVS = resultAVS;
		this.obvName = obvName;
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
		return this.resultPayment;
	}

	/**
	 * This is a boxed Integer that may be null. Unboxing a null to int throws a
	 * NullPointerException.
	 */
	@Override
	public Integer getResultAVS() {
		return this.resultAVS;
	}

	@Override
	public String getObvName() {
		return this.obvName;
	}

}
