/*
 * Sends a giropay capture for the transaction named by reference. The constructor validates and
 * stores the values, and addParameters writes the mandatory entries first, then only those
 * optional ones that are set. execute() sends the request via the inherited executeRequest() and
 * builds a GCGiropayCaptureResponse from the JSON answer. The target URL is looked up from the
 * merchant's URL provider each time getRequestUrl() is called.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCGiropayCaptureResponse;
import com.dorvemex.girocheckout.request.GiropayCaptureRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayCaptureResponse;

import java.util.ArrayList;

/**
 * giropay capture request: merchantTxId, amount, currency, purpose and reference are mandatory;
 * the reconciliation number, final flag and kassenzeichen are optional.
 */
public class GCGiropayCaptureRequest extends GCGiroCheckoutRequest implements GiropayCaptureRequest {

	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String AMOUNT = "amount";
	protected final static String CURRENCY = "currency";
	protected final static String PURPOSE = "purpose";
	protected final static String REFERENCE = "reference";
	protected final static String MERCHANT_RECONCILIATION_REFERENCE_NUMBER = "merchantReconciliationReferenceNumber";
	protected final static String FINAL_CAPTURE = "final";
	protected final static String KASSENZEICHEN = "kassenzeichen";

	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String reference;
	protected String merchantReconciliationReferenceNumber;
	protected Boolean finalCapture;
	protected String kassenzeichen;

	/**
	 * Null checks run in parameter order and throw NullPointerException with the field's name. The
	 * three optional values are stored unchecked, and null for any of them means it is left out of
	 * the request.
	 */
	public GCGiropayCaptureRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String reference,
			String merchantReconciliationReferenceNumber, Boolean finalCapture, String kassenzeichen) {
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
		this.finalCapture = finalCapture;
		this.kassenzeichen = kassenzeichen;
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getGiropayCaptureUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// amount is non-null after the constructor, so the unboxing in Integer.toString cannot
		// fail; an amount of 1250 goes out as the string "1250".
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));
		parameters.add(new RequestEntry(REFERENCE, reference));
		// Optional fields are sent only when set; finalCapture goes out as "true" or "false".
		if (merchantReconciliationReferenceNumber != null)
			parameters.add(new RequestEntry(MERCHANT_RECONCILIATION_REFERENCE_NUMBER, merchantReconciliationReferenceNumber));
		// The Boolean is tested for null before Boolean.toString unboxes it, so an unset flag is
		// omitted instead of causing a NullPointerException.
		if (finalCapture != null)
			parameters.add(new RequestEntry(FINAL_CAPTURE, Boolean.toString(finalCapture)));
		if (kassenzeichen != null)
			parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
	}

	@Override
	public GiropayCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		// Errors from executeRequest() are not caught here and propagate with their own types.
		JsonObject jsonObject = executeRequest();

		String reference = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;

		// Any Throwable during the field reads is wrapped in GiroCheckoutException with the cause
		// kept. The locals hide the request fields, so amount and currency in the response are the
		// values the server returned.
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

		// Unlike the cancel response, no referenceParent is read for a capture.
		return new GCGiropayCaptureResponse(reference, merchantTxId, backendTxId, amount, currency, resultPayment);
	}

	@Override
	public String toString() {
		return "GiropayCapture";
	}
}
