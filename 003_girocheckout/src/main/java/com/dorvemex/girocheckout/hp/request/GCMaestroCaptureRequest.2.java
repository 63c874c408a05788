package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCMaestroCaptureResponse;
import com.dorvemex.girocheckout.request.MaestroCaptureRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.MaestroCaptureResponse;

import java.util.ArrayList;

/**
 * %GiroCheckout Hosted Payment Integration: MaestroCapture
 */
public class GCMaestroCaptureRequest extends GCGiroCheckoutRequest implements MaestroCaptureRequest
{
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String REFERENCE = "reference";
	protected static final String PURPOSE = "purpose";

	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String reference;
	protected String purpose;

	/**
	 * Constructor
	 * @param project the project
	 * @param merchantTxId Merchant transaction identifier.
	 * @param amount Payment amount in cents.
	 * @param currency ISO 4217 currency code. Example: EUR.
	 * @param reference The reference of the previous payment transaction.
	 * @param purpose Optional purpose for the capture.
	 */
	public GCMaestroCaptureRequest(GCProject project, String merchantTxId, Integer amount, String currency, String reference, String purpose) {
		super(project);
		if (merchantTxId == null) throw new NullPointerException("'merchantTxId' is a mandatory field");
		this.merchantTxId = merchantTxId;
		if (amount == null) throw new NullPointerException("'amount' is a mandatory field");
		this.amount = amount;
		if (currency == null) throw new NullPointerException("'currency' is a mandatory field");
		this.currency = currency;
		if (reference == null) throw new NullPointerException("'reference' is a mandatory field");
		this.reference = reference;
		// purpose is the only optional field and is kept as given, possibly null.
		this.purpose = purpose;
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getMaestroCaptureUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> params) {
		params.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// Amount goes out as the integer's decimal string, for example 1999 becomes "1999".
		params.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		params.add(new RequestEntry(CURRENCY, currency));
		params.add(new RequestEntry(REFERENCE, reference));
		// A null purpose is left out of the request entirely rather than sent as an empty value.
		if (purpose != null) {
			params.add(new RequestEntry(PURPOSE, purpose));
		}
	}

	/**
	 * execute request
	 * @return the response
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	@Override
	public MaestroCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		JsonObject jsn = executeRequest();

		// These locals shadow the request fields of the same names; the response reflects what the
		// server returned, which need not match what was sent.
		String reference = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;
		try {
            reference = JsonTools.getString(jsn, "reference");
            merchantTxId = JsonTools.getString(jsn, "merchantTxId");
            backendTxId = JsonTools.getString(jsn, "backendTxId");
            // Numeric fields use getOptionalInteger so a missing amount or resultPayment yields
            // null rather than a parse failure.
            amount = getOptionalInteger(jsn, "amount");
            currency = JsonTools.getString(jsn, "currency");
            resultPayment = getOptionalInteger(jsn, "resultPayment");
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
		return new GCMaestroCaptureResponse(reference, merchantTxId, backendTxId, amount, currency, resultPayment);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("MaestroCapture");
		return sb.toString();
	}

}
