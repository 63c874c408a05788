/*
 * Builds a refund request for a direct debit against a transaction reference and turns the JSON
 * answer into a refund response. It matches the capture request field for field: the same
 * mandatory checks, the same optional purpose and kassenzeichen, and the same five response
 * values. It differs in the endpoint taken from the merchant's URL provider and in the response
 * type. The shorter constructor fills kassenzeichen with null before the full one validates.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitRefundResponse;
import com.dorvemex.girocheckout.request.DirectDebitRefundRequest;
import com.dorvemex.girocheckout.response.DirectDebitRefundResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Internal implementation class
 */
public class GCDirectDebitRefundRequest extends GCGiroCheckoutRequest implements DirectDebitRefundRequest
{
	// Parameter names
	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String AMOUNT = "amount";
	protected final static String CURRENCY = "currency";
	protected final static String PURPOSE = "purpose";
	protected final static String REFERENCE = "reference";
	protected final static String KASSENZEICHEN = "kassenzeichen";

	// Parameter fields
	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String reference;
	protected String kassenzeichen;

	/**
	 * Constructor
	 */
	public GCDirectDebitRefundRequest(GCProject project, String merchantTxId, Integer amount,
			String currency, String purpose, String reference, String kassenzeichen)
    {
    	super(project);

		// Checks follow parameter order, so merchantTxId is reported first when several mandatory
		// values are null; purpose and kassenzeichen are never checked.
		if (merchantTxId == null) {
			throw new NullPointerException("'" + MERCHANT_TX_ID + "' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;

		if (amount == null) {
			throw new NullPointerException("'" + AMOUNT + "' is a mandatory field");
		}
		this.amount = amount;

		if (currency == null) {
			throw new NullPointerException("'" + CURRENCY + "' is a mandatory field");
		}
		this.currency = currency;

		this.purpose = purpose;

		if (reference == null) {
			throw new NullPointerException("'" + REFERENCE + "' is a mandatory field");
		}
		this.reference = reference;

		this.kassenzeichen = kassenzeichen;
    }

	/**
	 * Constructor without kassenzeichen.
	 * Builds a refund request with the same rules as capture. merchantTxId, amount, currency and
	 * reference are mandatory, and purpose is optional.
	 */
	public GCDirectDebitRefundRequest(GCProject project, String merchantTxId, Integer amount,
			String currency, String purpose, String reference)
    {
		this(project, merchantTxId, amount, currency, purpose, reference, null);
    }

    // #### implement internal abstract methods ####

	@Override
    protected String getRequestUrl()
	{
		// The refund endpoint is looked up through project and merchant on each call.
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitRefundUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters)
	{
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// The stored amount becomes a decimal string, so 1999 gives "1999"; the constructor's null
		// check is what lets intValue be called here without a guard.
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount.intValue())));
		parameters.add(new RequestEntry(CURRENCY, currency));

		// purpose and kassenzeichen are left out entirely when null, while an empty string is
		// still sent.
		if (purpose != null) {
			parameters.add(new RequestEntry(PURPOSE, purpose));
		}

		parameters.add(new RequestEntry(REFERENCE, reference));

		if (kassenzeichen != null) {
			parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
		}
	}
	
    // #### implement API methods ####

	@Override
	public DirectDebitRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		JsonObject jsonObject = executeRequest();
		
		// These locals shadow the request fields, so the response reports the values read from the
		// service's answer.
		String reference = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;
        try {
        	reference = JsonTools.getString(jsonObject, "reference");
        	backendTxId = JsonTools.getString(jsonObject, "backendTxId");
        	amount = getOptionalInteger(jsonObject, "amount");
        	currency = JsonTools.getString(jsonObject, "currency");
        	resultPayment = getOptionalInteger(jsonObject, "resultPayment");
        }
        catch (Throwable t) {
            throw new GiroCheckoutException("Error parsing HTTP response", t);
        }
        
		return new GCDirectDebitRefundResponse(reference, backendTxId, amount, currency, resultPayment);
	}

	@Override
    public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Fixed label with no field values in it.
		builder.append("DirectDebitRefund");
		return builder.toString();
    }
}
