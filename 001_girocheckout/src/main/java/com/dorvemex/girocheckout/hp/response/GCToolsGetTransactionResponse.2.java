package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.ToolsGetTransactionResponse;

/**
 * Bean for response of ToolsGetTransactionRequest.
 */
public class GCToolsGetTransactionResponse extends GCGiroCheckoutResponse
		implements ToolsGetTransactionResponse {

	/**
	 * Keys naming each response field; the constants are public so code that maps a server reply
	 * into this bean can use the same names.
	 */
	public static final String REFERENCE = "reference";
	public static final String MERCHANT_TX_ID = "merchantTxId";
	public static final String BACKEND_TX_ID = "backendTxId";
	public static final String AMOUNT = "amount";
	public static final String CURRENCY = "currency";
	public static final String RESULT_PAYMENT = "resultPayment";
	public static final String RESULT_AVS = "resultAVS";

	protected String reference;
	protected String merchantTxId;
	protected String backendTxId;
	/**
	 * Amount and the two result codes are Integer, not int, so a value absent from the reply stays
	 * null; unboxing a getter result without a null check can throw.
	 */
	protected Integer amount;
	protected String currency;
	protected Integer resultPayment;
	protected Integer resultAVS;

	/**
	 * Creates response with parameters.
	 * 
	 * @param reference
	 * @param merchantTxId
	 * @param backendTxId
	 * @param amount
	 * @param currency
	 * @param resultPayment
	 * @param resultAVS
	 */
	public GCToolsGetTransactionResponse(String reference, String merchantTxId, String backendTxId, Integer amount,
			String currency, Integer resultPayment, Integer resultAVS) {
		// Fields are set only here and have no setters, so the response cannot be changed after
		// construction.
		super();

		this.reference = reference;
		this.merchantTxId = merchantTxId;
		this.backendTxId = backendTxId;
		this.amount = amount;
		this.currency = currency;
		this.resultPayment = resultPayment;
		this.resultAVS = resultAVS;
	}

	/**
	 * @return the reference
	 */
	@Override
	public String getReference() {
		return reference;
	}

	/**
	 * @return the merchantTxId
	 */
	@Override
	public String getMerchantTxId() {
		return merchantTxId;
	}

	/**
	 * @return the backendTxId
	 */
	@Override
	public String getBackendTxId() {
		return backendTxId;
	}

	/**
	 * @return the amount
	 */
	@Override
	public Integer getAmount() {
		return amount;
	}

	/**
	 * @return the currency
	 */
	@Override
	public String getCurrency() {
		return currency;
	}

	/**
	 * @return the resultPayment
	 */
	@Override
	public Integer getResultPayment() {
		return resultPayment;
	}

	/**
	 * @return the resultAVS
	 */
	@Override
	public Integer getResultAVS() {
		return resultAVS;
	}

}
