package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitRefundResponse;
import com.dorvemex.girocheckout.request.DirectDebitRefundRequest;
import com.dorvemex.girocheckout.response.DirectDebitRefundResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/** GiroCheckout.net DTO
 */
public class GCDirectDebitRefundRequest extends GCGiroCheckoutRequest implements DirectDebitRefundRequest {
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String REFERENCE = "reference";

	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String reference;

	
	/**
	 * Builds a refund request with the same rules as capture. merchantTxId, amount, currency and
	 * reference are mandatory, and purpose is optional.
	 */
	public GCDirectDebitRefundRequest(GCProject project
			, String merchantTxId
			, Integer amount
			, String currency
			, String purpose
			, String reference
			) {
		super(project);
		
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;
		

		if (amount == null) {
			throw new NullPointerException("'amount' is a mandatory field");
		}
		this.amount = amount;
		

		if (currency == null) {
			throw new NullPointerException("'currency' is a mandatory field");
		}
		this.currency = currency;
		
		this.purpose = purpose;
		

		if (reference == null) {
			throw new NullPointerException("'reference' is a mandatory field");
		}
		this.reference = reference;
		

	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitRefundUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		// The amount goes out as its decimal text, for example 250 becomes "250".
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
		parameters.add(new RequestEntry(CURRENCY, this.currency));
		// purpose is only sent when it is non-null.
		if (this.purpose != null) {
			parameters.add(new RequestEntry(PURPOSE, this.purpose));
		}
		parameters.add(new RequestEntry(REFERENCE, this.reference));
	}

	/**
	 * Reads the reply fields. amount and resultPayment are read as optional integers. Any failure
	 * while reading becomes GiroCheckoutException.
	 */
	@Override
	public DirectDebitRefundResponse execute()
			throws GiroCheckoutException , GiroCheckoutProtocolException {
		JsonObject jsonObject = executeRequest();
		String reference = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;
		try {
			reference = JsonTools.getString(jsonObject, "reference");
			merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
			backendTxId = JsonTools.getString(jsonObject, "backendTxId");
			amount = getOptionalInteger(jsonObject, "amount");
			currency = JsonTools.getString(jsonObject, "currency");
			resultPayment = getOptionalInteger(jsonObject, "resultPayment");
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
		return new GCDirectDebitRefundResponse(reference, merchantTxId, backendTxId, amount, currency, resultPayment);
	}

	
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append("DirectDebitRefund");
		return buff.toString();
	}

}
