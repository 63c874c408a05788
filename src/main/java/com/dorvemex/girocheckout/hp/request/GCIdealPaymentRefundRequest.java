/*
 * Refunds an iDEAL payment that went through earlier. It sends the merchant transaction id, the
 * amount, the currency and the reference of the payment to refund, and reads the result back from
 * the JSON reply. The constructor rejects a null value for any of the four fields. addParameters
 * then adds all four in a fixed order, and getRequestUrl takes the endpoint from the merchant's
 * URL provider. execute sends the request through the inherited executeRequest and copies the
 * reply fields into a GCIdealPaymentRefundResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCIdealPaymentRefundResponse;
import com.dorvemex.girocheckout.request.IdealPaymentRefundRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.IdealPaymentRefundResponse;

import java.util.ArrayList;

/**
 * %GiroCheckout Hosted Payment Integration: IdealPaymentRefund
 */
public class GCIdealPaymentRefundRequest extends GCGiroCheckoutRequest implements IdealPaymentRefundRequest
{
	/**
	 * Names of the request parameters. The same names are used to read the reply in execute.
	 */
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String REFERENCE = "reference";

	protected String merchantTxId;
	/**
	 * Amount in the smallest currency unit, as the constructor documentation states.
	 */
	protected Integer amount;
	protected String currency;
	protected String reference;


	/**
	 * Constructor
	 * @param project the project
	 * @param merchantTxId Merchant transaction identifier.
	 * @param amount Payment amount in cents.
	 * @param currency ISO 4217 currency code. Example: EUR.
	 * @param reference Reference of the transaction to be refunded.
	 */
	public GCIdealPaymentRefundRequest(GCProject project, String merchantTxId, Integer amount, String currency, String reference)
	{
		super(project);
		// Each mandatory field is checked before it is stored, so a refund with any field missing
		// is never built and none of the fields is ever null afterwards.
		if (merchantTxId == null) throw new NullPointerException("'merchantTxId' is a mandatory field");
		this.merchantTxId = merchantTxId;
		if (amount == null) throw new NullPointerException("'amount' is a mandatory field");
		this.amount = amount;
		if (currency == null) throw new NullPointerException("'currency' is a mandatory field");
		this.currency = currency;
		if (reference == null) throw new NullPointerException("'reference' is a mandatory field");
		this.reference = reference;
	}

	@Override
	protected String getRequestUrl()
	{
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getIdealPaymentRefundUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> params)
	{
		params.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// Unboxing cannot fail here because the constructor rejected null; for example, 1250 is
		// sent as the string "1250".
		params.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		params.add(new RequestEntry(CURRENCY, currency));
		params.add(new RequestEntry(REFERENCE, reference));
	}

    /**
     * execute request
     * @return the response
     * @throws GiroCheckoutException
     * @throws GiroCheckoutProtocolException
     */
    @Override
	public IdealPaymentRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
        JsonObject jsn = executeRequest();

		// These locals shadow the fields of the same name, so the response carries the values the
		// service returned, not the ones this request sent.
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
            // amount and resultPayment are read with getOptionalInteger, while the other reply
            // fields are read with JsonTools.getString.
            amount = getOptionalInteger(jsn, "amount");
            currency = JsonTools.getString(jsn, "currency");
            resultPayment = getOptionalInteger(jsn, "resultPayment");
		} catch (Throwable t) {
			// A failure on any field is reported as a single parsing error, with the cause kept.
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
		return new GCIdealPaymentRefundResponse(reference, merchantTxId, backendTxId, amount, currency, resultPayment);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// The text is a fixed name and contains none of the request data.
		sb.append("IdealPaymentRefund");
		return sb.toString();
	}

}
