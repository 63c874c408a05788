/*
 * Sends a giropay refund for the transaction named by reference. The constructor validates and
 * stores the values, and addParameters turns them into name/value entries. execute() sends the
 * request through the inherited executeRequest() and maps the JSON answer into a
 * GCGiropayRefundResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCGiropayRefundResponse;
import com.dorvemex.girocheckout.request.GiropayRefundRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayRefundResponse;

import java.util.ArrayList;

/**
 * giropay refund request: every field but the reconciliation number is mandatory.
 */
public class GCGiropayRefundRequest extends GCGiroCheckoutRequest implements GiropayRefundRequest {

	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String AMOUNT = "amount";
	protected final static String CURRENCY = "currency";
	protected final static String PURPOSE = "purpose";
	protected final static String REFERENCE = "reference";
	protected final static String MERCHANT_RECONCILIATION_REFERENCE_NUMBER = "merchantReconciliationReferenceNumber";

	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String reference;
	protected String merchantReconciliationReferenceNumber;

	/**
	 * super(project) runs before any check, so the base constructor's work on project happens even
	 * when a later field is null. The first null among merchantTxId, amount, currency, purpose and
	 * reference throws NullPointerException naming it.
	 */
	public GCGiropayRefundRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String reference,
			String merchantReconciliationReferenceNumber) {
		super(project);

		if (merchantTxId == null)
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		this.merchantTxId = merchantTxId;

		if (amount == null)
			throw new NullPointerException("'amount' is a mandatory field");
		this.amount = amount;

		if (currency == null)
			throw new NullPointerException("'currency' is a mandatory field");
		this.currency = currency;

		if (purpose == null)
			throw new NullPointerException("'purpose' is a mandatory field");
		this.purpose = purpose;

		if (reference == null)
			throw new NullPointerException("'reference' is a mandatory field");
		this.reference = reference;

		this.merchantReconciliationReferenceNumber = merchantReconciliationReferenceNumber;
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getGiropayRefundUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// The constructor guarantees amount is non-null, so this unboxing cannot throw; an amount
		// of 500 becomes the entry amount="500".
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));
		parameters.add(new RequestEntry(REFERENCE, reference));
		// The reconciliation number is sent only when it is not null; an empty string still counts
		// as set and is sent.
		if (merchantReconciliationReferenceNumber != null)
			parameters.add(new RequestEntry(MERCHANT_RECONCILIATION_REFERENCE_NUMBER, merchantReconciliationReferenceNumber));
	}

	@Override
	public GiropayRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		// Exceptions from executeRequest() pass through unchanged; only the parsing below is
		// wrapped.
		JsonObject jsonObject = executeRequest();

		String reference = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;

		// Each field is read by name from the answer. Any Throwable from these reads becomes a
		// GiroCheckoutException carrying the original as cause. The locals hide the request fields
		// of the same name.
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

		return new GCGiropayRefundResponse(reference, merchantTxId, backendTxId, amount, currency, resultPayment);
	}

	@Override
	public String toString() {
		return "GiropayRefund";
	}
}
