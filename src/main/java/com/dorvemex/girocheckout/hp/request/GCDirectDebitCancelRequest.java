/*
 * Builds a request that cancels an earlier direct debit, named by the merchant's transaction id
 * and the backend reference, and maps the JSON answer into a cancel response. The constructor
 * stores both values, addParameters sends them as two entries, getRequestUrl picks the cancel
 * endpoint from the merchant's URL provider, and execute reads seven values from the result of the
 * inherited executeRequest.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitCancelResponse;
import com.dorvemex.girocheckout.request.DirectDebitCancelRequest;
import com.dorvemex.girocheckout.response.DirectDebitCancelResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Internal implementation class
 */
public class GCDirectDebitCancelRequest extends GCGiroCheckoutRequest implements DirectDebitCancelRequest
{
	// Parameter names
	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String REFERENCE = "reference";

	// Parameter fields
	protected String merchantTxId;
	protected String reference;

	/**
	 * Constructor
	 * Builds a cancel request for an earlier direct debit. Both merchantTxId and reference are
	 * mandatory, and a null for either throws NullPointerException.
	 */
	public GCDirectDebitCancelRequest(GCProject project, String merchantTxId, String reference)
    {
    	super(project);

		// merchantTxId is checked before reference, so when both are null the message names
		// merchantTxId.
		if (merchantTxId == null) {
			throw new NullPointerException("'" + MERCHANT_TX_ID + "' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;

		if (reference == null) {
			throw new NullPointerException("'" + REFERENCE + "' is a mandatory field");
		}
		this.reference = reference;
    }

    // #### implement internal abstract methods ####

	@Override
    protected String getRequestUrl()
	{
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitCancelUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters)
	{
		// Both entries are added without a null test since the constructor rejected null for each,
		// merchantTxId first.
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		parameters.add(new RequestEntry(REFERENCE, reference));
	}
	
    // #### implement API methods ####

	@Override
	public DirectDebitCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		JsonObject jsonObject = executeRequest();
		
		// These locals shadow the fields of the same name, so the reference and merchantTxId given
		// to the response come from the JSON answer, not from this request.
		String reference = null, referenceParent = null, merchantTxId = null, backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;
        try {
        	reference = JsonTools.getString(jsonObject, "reference");
        	referenceParent = JsonTools.getString(jsonObject, "referenceParent");
        	merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
        	backendTxId = JsonTools.getString(jsonObject, "backendTxId");
        	// Numbers are read with getOptionalInteger and text with JsonTools.getString; a
        	// Throwable from any of these calls is wrapped in GiroCheckoutException below, so no
        	// partial response is returned.
        	amount = getOptionalInteger(jsonObject, "amount");
        	currency = JsonTools.getString(jsonObject, "currency");
        	resultPayment = getOptionalInteger(jsonObject, "resultPayment");
        }
        catch (Throwable t) {
            throw new GiroCheckoutException("Error parsing HTTP response", t);
        }
        
		return new GCDirectDebitCancelResponse(reference, referenceParent,
			merchantTxId, backendTxId, amount, currency, resultPayment);
	}

	@Override
    public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Fixed label with no field values in it.
		builder.append("DirectDebitCancel");
		return builder.toString();
    }
}
