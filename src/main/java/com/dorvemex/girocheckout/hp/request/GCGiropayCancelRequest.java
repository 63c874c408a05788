/*
 * Cancels an earlier giropay transaction. The constructor checks and stores the merchant's
 * transaction id and the reference of the transaction to cancel, and addParameters turns them into
 * two request entries. execute() sends the request through the inherited executeRequest() and
 * copies the fields of the JSON answer into a GCGiropayCancelResponse. The URL comes from the
 * merchant's URL provider, reached through the project.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCGiropayCancelResponse;
import com.dorvemex.girocheckout.request.GiropayCancelRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayCancelResponse;

import java.util.ArrayList;

/**
 * giropay cancel request: it needs only merchantTxId and the reference of the transaction being
 * cancelled.
 */
public class GCGiropayCancelRequest extends GCGiroCheckoutRequest implements GiropayCancelRequest {

	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String REFERENCE = "reference";

	protected String merchantTxId;
	protected String reference;

	/**
	 * A null merchantTxId or reference throws NullPointerException naming the field. merchantTxId
	 * is checked first, so if both are null the message names merchantTxId.
	 */
	public GCGiropayCancelRequest(GCProject project, String merchantTxId, String reference) {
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
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getGiropayCancelUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		parameters.add(new RequestEntry(REFERENCE, reference));
	}

	@Override
	public GiropayCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		// Exceptions from executeRequest() are outside the try below and reach the caller with
		// their own types.
		JsonObject jsonObject = executeRequest();

		String reference = null;
		String referenceParent = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;

		// Any Throwable from these reads is rethrown as GiroCheckoutException with the original as
		// cause. The locals hide the request fields of the same name, so the response carries what
		// the server sent.
		try {
			reference = JsonTools.getString(jsonObject, "reference");
			referenceParent = JsonTools.getString(jsonObject, "referenceParent");
			merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
			backendTxId = JsonTools.getString(jsonObject, "backendTxId");
			amount = getOptionalInteger(jsonObject, "amount");
			currency = JsonTools.getString(jsonObject, "currency");
			resultPayment = getOptionalInteger(jsonObject, "resultPayment");
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}

		return new GCGiropayCancelResponse(reference, referenceParent, merchantTxId, backendTxId, amount, currency, resultPayment);
	}

	@Override
	public String toString() {
		return "GiropayCancel";
	}
}
