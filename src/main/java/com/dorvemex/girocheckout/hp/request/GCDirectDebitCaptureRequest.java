/*
 * Builds a request that captures a direct debit for a given amount against an earlier transaction
 * reference, and maps the JSON answer into a capture response. The shorter constructor passes
 * kassenzeichen as null to the full one, which checks and stores the fields. addParameters always
 * sends merchantTxId, amount, currency and reference, and adds purpose and kassenzeichen only when
 * they are non-null. execute runs the inherited executeRequest and reads reference, backendTxId,
 * amount, currency and resultPayment from its result.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitCaptureResponse;
import com.dorvemex.girocheckout.request.DirectDebitCaptureRequest;
import com.dorvemex.girocheckout.response.DirectDebitCaptureResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Internal implementation class
 */
public class GCDirectDebitCaptureRequest extends GCGiroCheckoutRequest implements DirectDebitCaptureRequest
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
	public GCDirectDebitCaptureRequest(GCProject project, String merchantTxId, Integer amount,
			String currency, String purpose, String reference, String kassenzeichen)
    {
    	super(project);

		if (merchantTxId == null) {
			throw new NullPointerException("'" + MERCHANT_TX_ID + "' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;

		// Only null is refused; the value itself is not range-checked, so zero or a negative
		// amount is stored as given.
		if (amount == null) {
			throw new NullPointerException("'" + AMOUNT + "' is a mandatory field");
		}
		this.amount = amount;

		if (currency == null) {
			throw new NullPointerException("'" + CURRENCY + "' is a mandatory field");
		}
		this.currency = currency;

		// purpose may be null here, unlike in the credit card request; addParameters then leaves
		// it out.
		this.purpose = purpose;

		if (reference == null) {
			throw new NullPointerException("'" + REFERENCE + "' is a mandatory field");
		}
		this.reference = reference;

		this.kassenzeichen = kassenzeichen;
    }

	/**
	 * Constructor without kassenzeichen.
	 * Builds a capture request. merchantTxId, amount, currency and reference are mandatory and
	 * throw NullPointerException when null. purpose is optional.
	 */
	public GCDirectDebitCaptureRequest(GCProject project, String merchantTxId, Integer amount,
			String currency, String purpose, String reference)
    {
		this(project, merchantTxId, amount, currency, purpose, reference, null);
    }

    // #### implement internal abstract methods ####

	@Override
    protected String getRequestUrl()
	{
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitCaptureUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters)
	{
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// The amount becomes its decimal string, so 2500 gives "2500".
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount.intValue())));
		parameters.add(new RequestEntry(CURRENCY, currency));

		if (purpose != null) {
			parameters.add(new RequestEntry(PURPOSE, purpose));
		}

		// reference follows the optional purpose and precedes kassenzeichen, keeping the entries
		// in a fixed order.
		parameters.add(new RequestEntry(REFERENCE, reference));

		if (kassenzeichen != null) {
			parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
		}
	}
	
    // #### implement API methods ####

	@Override
	public DirectDebitCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		JsonObject jsonObject = executeRequest();
		
		// These locals shadow the request fields, so the response holds the values read from the
		// JSON answer.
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
        
		return new GCDirectDebitCaptureResponse(reference, backendTxId, amount, currency, resultPayment);
	}

	@Override
    public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Fixed label with no field values in it.
		builder.append("DirectDebitCapture");
		return builder.toString();
    }
}
