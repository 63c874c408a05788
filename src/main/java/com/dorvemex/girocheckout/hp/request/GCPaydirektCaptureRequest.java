/*
 * Builds and runs a capture against an earlier transaction named by reference. The constructor
 * checks five mandatory fields. addParameters turns the stored values into string entries for the
 * capture URL, taken from the merchant's URL provider. execute calls the inherited executeRequest
 * and maps six members of the returned JSON into a GCPaydirektCaptureResponse. finalCapture is a
 * three-state Boolean: null leaves the final flag out of the request, while true or false is sent
 * explicitly.
 */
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

public class GCPaydirektCaptureRequest extends GCGiroCheckoutRequest
										implements PaydirektCaptureRequest {

	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String AMOUNT = "amount";
	protected final static String CURRENCY = "currency";
	protected final static String PURPOSE = "purpose";
	protected final static String REFERENCE = "reference";
	protected final static String MERCHANT_RECONCILIATION_REFERENCE_NUMBER = "merchantReconciliationReferenceNumber";
	/**
	 * final is a Java keyword and cannot name a field, so the field is called finalCapture while
	 * the key sent stays "final".
	 */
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
	 * merchantTxId, amount, currency, purpose and reference are required and are checked in that
	 * order after super(project). merchantReconciliationReferenceNumber, finalCapture and
	 * kassenzeichen may be null.
	 */
	public GCPaydirektCaptureRequest(GCProject project, String merchantTxId,
			Integer amount, String currency, String purpose, String reference,
			String merchantReconciliationReferenceNumber,
			Boolean finalCapture, String kassenzeichen) {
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

		this.merchantReconciliationReferenceNumber =
				merchantReconciliationReferenceNumber;

		this.finalCapture = finalCapture;

		this.kassenzeichen = kassenzeichen;
	}

	public GCPaydirektCaptureRequest(GCProject project, String merchantTxId, Integer amount,
			String currency, String purpose, String reference, String merchantReconciliationReferenceNumber,
			Boolean finalCapture) {
		// This delegates with kassenzeichen set to null, which addParameters then leaves out.
		this(project, merchantTxId, amount, currency, purpose, reference, merchantReconciliationReferenceNumber, finalCapture, null);
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider()
				.getPaydirektCaptureUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// The constructor guarantees amount is non-null, so unboxing does not throw; for example,
		// 500 becomes "500".
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));
		parameters.add(new RequestEntry(REFERENCE, reference));
		// Optional values are added only when non-null, so the entry count ranges from five to
		// eight depending on which of the three are set.
		if (merchantReconciliationReferenceNumber != null)
			parameters.add(new RequestEntry(
					MERCHANT_RECONCILIATION_REFERENCE_NUMBER,
					merchantReconciliationReferenceNumber));
		// Boolean.toString yields "true" or "false". A null finalCapture adds no "final" entry at
		// all, which is not the same as sending "false".
		if (finalCapture != null)
			parameters.add(new RequestEntry(FINAL_CAPTURE,
					Boolean.toString(finalCapture)));
		if (kassenzeichen != null)
			parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
	}

	@Override
	public PaydirektCaptureResponse execute() throws GiroCheckoutException,
			GiroCheckoutProtocolException {
		JsonObject jsonObject = executeRequest();

		String reference = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;

		// The integer members go through getOptionalInteger and the string members through
		// JsonTools.getString. Any Throwable from these six reads is rewrapped below as a
		// GiroCheckoutException.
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

		return new GCPaydirektCaptureResponse(
				reference, merchantTxId, backendTxId, amount, currency,
				resultPayment);
	}

	@Override
	public String toString() {
		// This returns a fixed label and includes no field values.
		StringBuilder sb = new StringBuilder();

		sb.append("PaydirektCapture");

		return sb.toString();
	}
}
