/*
 * Builds and runs a refund of an earlier payment. The constructor checks and stores the fields.
 * The overrides of getRequestUrl and addParameters supply the refund URL, taken from the project's
 * merchant URL provider, and a list of named string entries. execute calls the inherited
 * executeRequest and maps the returned JSON object into a GCMaestroRefundResponse. The shown
 * methods set the fields only in the constructor, so every execute call on one instance carries
 * the same parameters.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCMaestroRefundResponse;
import com.dorvemex.girocheckout.request.MaestroRefundRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.MaestroRefundResponse;

import java.util.ArrayList;

public class GCMaestroRefundRequest extends GCGiroCheckoutRequest
										implements MaestroRefundRequest {

	/**
	 * These are the parameter names used as keys in addParameters; execute reads the response with
	 * literal strings that match several of them.
	 */
	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String AMOUNT = "amount";
	protected final static String CURRENCY = "currency";
	protected final static String REFERENCE = "reference";
	protected final static String PURPOSE = "purpose";
	protected final static String KASSENZEICHEN = "kassenzeichen";

	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String reference;
	protected String purpose;
	protected String kassenzeichen;

	/**
	 * The checks run in field order after super(project), so when several mandatory arguments are
	 * null the exception names the first one: a null merchantTxId together with a null amount
	 * reports merchantTxId. purpose and kassenzeichen may be null.
	 */
	public GCMaestroRefundRequest(GCProject project, String merchantTxId,
			Integer amount, String currency, String reference, String purpose,
			String kassenzeichen) {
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

		if (reference == null)
			throw new NullPointerException("'reference' is a mandatory field");
		this.reference = reference;

		this.purpose = purpose;

		this.kassenzeichen = kassenzeichen;

	}

	/**
	 * Constructor without kassenzeichen
	 * @param project the project
	 * @param merchantTxId Merchant transaction identifier.
	 * @param amount Payment amount in cents.
	 * @param currency ISO 4217 currency code. Example: EUR.
	 * @param reference The reference of the previous payment transaction for which the refund shall be performed.
	 * @param purpose Optional purpose for the refund.
	 */
	public GCMaestroRefundRequest(GCProject project, String merchantTxId,
			Integer amount, String currency, String reference, String purpose) {
		this(project, merchantTxId, amount, currency, reference, purpose, null);
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider()
				.getMaestroRefundUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// The constructor guarantees amount is non-null, so unboxing does not throw here; for
		// example, 1250 becomes "1250".
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(REFERENCE, reference));
		// A null optional field is left out of the list entirely rather than sent as an empty
		// value.
		if (purpose != null)
			parameters.add(new RequestEntry(PURPOSE, purpose));
		if (kassenzeichen != null)
			parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
	}

	@Override
	public MaestroRefundResponse execute() throws GiroCheckoutException,
			GiroCheckoutProtocolException {
		JsonObject jsonObject = executeRequest();

		// The locals start as null, and the response is built only after all six reads have
		// finished without throwing.
		String reference = null;
		String merchantTxId= null;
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
			// Any Throwable raised while reading is rewrapped as a GiroCheckoutException that
			// keeps the cause, so callers see one checked type for parse errors and never get a
			// partly filled response.
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}

		return new GCMaestroRefundResponse(reference,
				merchantTxId, backendTxId, amount, currency, resultPayment);
	}

	@Override
	public String toString() {
		// This returns a fixed label and includes no field values.
		StringBuilder sb = new StringBuilder();

		sb.append("MaestroRefund");

		return sb.toString();
	}
}
