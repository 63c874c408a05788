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

/**
 * %GiroCheckout Hosted Payment Integration: MaestroRefund
 */
public class GCMaestroRefundRequest extends GCGiroCheckoutRequest implements MaestroRefundRequest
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
	 * @param reference The reference of the previous payment transaction for which the refund shall be performed.
	 * @param purpose Optional purpose for the refund.
	 */
	public GCMaestroRefundRequest(GCProject project, String merchantTxId, Integer amount, String currency, String reference, String purpose) {
		super(project);
		if (merchantTxId == null) throw new NullPointerException("'merchantTxId' is a mandatory field");
		this.merchantTxId = merchantTxId;
		if (amount == null) throw new NullPointerException("'amount' is a mandatory field");
		this.amount = amount;
		if (currency == null) throw new NullPointerException("'currency' is a mandatory field");
		this.currency = currency;
		if (reference == null) throw new NullPointerException("'reference' is a mandatory field");
		this.reference = reference;
		// purpose is the only optional argument; all others are rejected on null, checked in
		// declaration order.
		this.purpose = purpose;
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getMaestroRefundUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> params) {
		params.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// Amount is sent as the integer's decimal string, for example 300 becomes "300"; its value
		// is not validated here.
		params.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		params.add(new RequestEntry(CURRENCY, currency));
		params.add(new RequestEntry(REFERENCE, reference));
		// A null purpose is omitted from the request rather than sent empty.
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
	public MaestroRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		JsonObject jsn = executeRequest();

		// These locals shadow the request fields; the response is filled only from the returned
		// JSON.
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
            // amount and resultPayment may be null when absent because they are read through
            // getOptionalInteger.
            amount = getOptionalInteger(jsn, "amount");
            currency = JsonTools.getString(jsn, "currency");
            resultPayment = getOptionalInteger(jsn, "resultPayment");
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
		return new GCMaestroRefundResponse(reference, merchantTxId, backendTxId, amount, currency, resultPayment);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("MaestroRefund");
		return sb.toString();
	}

}
