package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCPaydirektCaptureResponse;
import com.dorvemex.girocheckout.request.PaydirektCaptureRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaydirektCaptureResponse;

import java.util.ArrayList;

/**
 * GiroCheckout implementation for the Paydirekt capture payment
 * request.
 */
public class GCPaydirektCaptureRequest extends GCGiroCheckoutRequest implements PaydirektCaptureRequest {

	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String REFERENCE = "reference";
	/**
	 * The server name "final" is kept in FINAL_CAPTURE because final is a reserved word in Java.
	 */
	protected static final String MERCHANT_RECONCILIATION_REFERENCE_NUMBER = "merchantReconciliationReferenceNumber";
	protected static final String FINAL_CAPTURE = "final";

	protected String merchantTxId;

	protected Integer amount;

	protected String currency;

	protected String purpose;

	protected String reference;

	protected String merchantReconciliationReferenceNumber;

	protected Boolean finalCapture;

	/**
	 * All arguments up to reference are mandatory, while the reconciliation number and
	 * finalCapture may be null.
	 */
	public GCPaydirektCaptureRequest(GCProject projectDataContext, String merchantTxId, Integer amount,
			String currency, String purpose, String reference, String merchantReconciliationReferenceNumber,
			Boolean finalCapture) {
		super(projectDataContext);
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		} else {
			this.merchantTxId = merchantTxId;
		}
		if (amount == null) {
			throw new NullPointerException("'amount' is a mandatory field");
		} else {
			this.amount = amount;
		}
		if (currency == null) {
			throw new NullPointerException("'currency' is a mandatory field");
		} else {
			this.currency = currency;
		}
		if (purpose == null) {
			throw new NullPointerException("'purpose' is a mandatory field");
		} else {
			this.purpose = purpose;
		}
		if (reference == null) {
			throw new NullPointerException("'reference' is a mandatory field");
		} else {
			this.reference = reference;
		}
		this.merchantReconciliationReferenceNumber = merchantReconciliationReferenceNumber;
		// A null finalCapture leaves the flag out of the request entirely rather than sending
		// false.
		this.finalCapture = finalCapture;
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getPaydirektCaptureUrl();
	}

	/**
	 * Mandatory parameters always come first, and the optional ones are appended only when set.
	 */
	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		parameters.add(new RequestEntry(AMOUNT, amount.toString()));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));
		parameters.add(new RequestEntry(REFERENCE, reference));
		if (merchantReconciliationReferenceNumber != null) {
			parameters.add(new RequestEntry(MERCHANT_RECONCILIATION_REFERENCE_NUMBER,
					merchantReconciliationReferenceNumber));
		}
		if (finalCapture != null) {
			// Boolean.toString sends "true" or "false" in lowercase.
			parameters.add(new RequestEntry(FINAL_CAPTURE, finalCapture.toString()));
		}
	}

	@Override
	public PaydirektCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {

		JsonObject jsonData = this.executeRequest();
		String paramReference = null;
		String paramMerchantTxId = null;
		String paramBackendTxId = null;
		Integer paramAmount = null;
		String paramCurrency = null;
		Integer paramResultPayment = null;

		// The response fields are read the same way as for cancel and refund, and amount and
		// resultPayment may be null.
		try {
			paramReference = JsonTools.getString(jsonData, "reference");
			paramMerchantTxId = JsonTools.getString(jsonData, "merchantTxId");
			paramBackendTxId = JsonTools.getString(jsonData, "backendTxId");
			paramAmount = getOptionalInteger(jsonData, "amount");
			paramCurrency = JsonTools.getString(jsonData, "currency");
			paramResultPayment = getOptionalInteger(jsonData, "resultPayment");
		} catch (Throwable throwable) {
			throw new GiroCheckoutException("Error parsing HTTP response", throwable);
		}

		return new GCPaydirektCaptureResponse(paramReference, paramMerchantTxId, paramBackendTxId, paramAmount,
				paramCurrency, paramResultPayment);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PaydirektCapture");
		return sb.toString();
	}

}
