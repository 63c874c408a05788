package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCPaydirektCancelResponse;
import com.dorvemex.girocheckout.request.PaydirektCancelRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaydirektCancelResponse;

import java.util.ArrayList;

/**
 * GiroCheckout implementation for the Paydirekt cancel payment
 * request.
 */
public class GCPaydirektCancelRequest extends GCGiroCheckoutRequest implements PaydirektCancelRequest {

	/**
	 * These constants are the parameter names sent to the server for a cancel.
	 */
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String REFERENCE = "reference";

	protected String merchantTxId;

	protected String reference;

	/**
	 * Both the transaction id and the reference are mandatory, and a null one throws
	 * NullPointerException.
	 */
	public GCPaydirektCancelRequest(GCProject projectDataContext, String merchantTxId, String reference) {
		super(projectDataContext);
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		} else {
			this.merchantTxId = merchantTxId;
		}
		if (reference == null) {
			throw new NullPointerException("'reference' is a mandatory field");
		} else {
			this.reference = reference;
		}
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getPaydirektCancelUrl();
	}

	/**
	 * Only these two parameters are sent, always in this order.
	 */
	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		parameters.add(new RequestEntry(REFERENCE, reference));
	}

	@Override
	public PaydirektCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {

		JsonObject jsonData = this.executeRequest();
		String paramReference = null;
		String paramMerchantTxId = null;
		String paramBackendTxId = null;
		Integer paramAmount = null;
		String paramCurrency = null;
		Integer paramResultPayment = null;

		// Amount and resultPayment are read with getOptionalInteger, so they may come back null,
		// and the response must tolerate that.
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

		return new GCPaydirektCancelResponse(paramReference, paramMerchantTxId, paramBackendTxId, paramAmount, paramCurrency, paramResultPayment);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PaydirektCancel");
		return sb.toString();
	}

}
