/*
 * Builds and runs a cancel request for an earlier transaction identified by reference. It sends
 * only merchantTxId and reference, through the addParameters override, to the cancel URL taken
 * from the merchant's URL provider. execute calls the inherited executeRequest and copies seven
 * members of the returned JSON, including referenceParent, into a GCPaydirektCancelResponse.
 */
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

public class GCPaydirektCancelRequest extends GCGiroCheckoutRequest
										implements PaydirektCancelRequest {

	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String REFERENCE = "reference";

	protected String merchantTxId;
	protected String reference;
	
	/**
	 * Both arguments are required. merchantTxId is checked first, so when both are null the
	 * message names merchantTxId.
	 */
	public GCPaydirektCancelRequest(GCProject project, String merchantTxId, String reference) {
		super(project);

		if (merchantTxId == null)
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		this.merchantTxId = merchantTxId;

		if (reference == null)
			throw new NullPointerException("'reference' is a mandatory field");
		this.reference = reference;
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider()
				.getPaydirektCancelUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		// The constructor makes both fields non-null, so this list always gets exactly these two
		// entries.
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		parameters.add(new RequestEntry(REFERENCE, reference));
	}

	@Override
	public PaydirektCancelResponse execute() throws GiroCheckoutException,
			GiroCheckoutProtocolException {
		JsonObject jsonObject = executeRequest();

		String reference = null;
		String referenceParent = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;

		// amount and resultPayment are read with getOptionalInteger, while the string members use
		// JsonTools.getString.
		try {
			reference = JsonTools.getString(jsonObject, "reference");
			referenceParent = JsonTools.getString(jsonObject, "referenceParent");
			merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
			backendTxId = JsonTools.getString(jsonObject, "backendTxId");
			amount = getOptionalInteger(jsonObject, "amount");
			currency = JsonTools.getString(jsonObject, "currency");
			resultPayment = getOptionalInteger(jsonObject, "resultPayment");
		} catch (Throwable t) {
			// Any Throwable from the reads above becomes a GiroCheckoutException with the cause
			// kept, so no partial response is returned.
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}

		return new GCPaydirektCancelResponse(reference,
				referenceParent, merchantTxId, backendTxId, amount, currency,
				resultPayment);
	}

	@Override
	public String toString() {
		// This returns a fixed label and includes no field values.
		StringBuilder sb = new StringBuilder();

		sb.append("PaydirektCancel");

		return sb.toString();
	}
}
