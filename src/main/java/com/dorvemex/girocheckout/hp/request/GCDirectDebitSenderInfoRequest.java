/*
 * Looks up the account holder, IBAN and BIC behind a direct debit reference. The constructor keeps
 * the reference, addParameters sends it as the single entry, getRequestUrl uses the sender-info
 * endpoint from the merchant's URL provider, and execute reads three strings from the result of
 * the inherited executeRequest and wraps them in a response.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitSenderInfoResponse;
import com.dorvemex.girocheckout.request.DirectDebitSenderInfoRequest;
import com.dorvemex.girocheckout.response.DirectDebitSenderInfoResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Internal implementation class
 */
public class GCDirectDebitSenderInfoRequest extends GCGiroCheckoutRequest implements DirectDebitSenderInfoRequest
{
	// Parameter names
	protected final static String REFERENCE = "reference";

	// Parameter fields
	protected String reference;

	/**
	 * Constructor
	 */
    public GCDirectDebitSenderInfoRequest(GCProject project, String reference)
    {
    	super(project);

		// A null reference is refused here, so addParameters never adds a null value.
		if (reference == null) {
			throw new NullPointerException("'" + REFERENCE + "' is a mandatory field");
		}
		this.reference = reference;
    }

    // #### implement internal abstract methods ####

	@Override
    protected String getRequestUrl()
	{
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitSenderInfoUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters)
	{
		parameters.add(new RequestEntry(REFERENCE, reference));
	}
	
    // #### implement API methods ####

	@Override
	public DirectDebitSenderInfoResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		JsonObject jsonObject = executeRequest();
		
		String accountholder = null, iban = null, bic = null;
        try {
        	// These values are read with JsonTools.getString, not getMandString as in the get-PKN
        	// request; any Throwable from the reads becomes a GiroCheckoutException carrying the
        	// cause.
        	accountholder = JsonTools.getString(jsonObject, "accountholder");
        	iban = JsonTools.getString(jsonObject, "iban" );
        	bic = JsonTools.getString(jsonObject, "bic");
        }
        catch (Throwable t) {
            throw new GiroCheckoutException("Error parsing HTTP response", t);
        }
        
		return new GCDirectDebitSenderInfoResponse(accountholder, iban, bic);
	}

	@Override
    public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Fixed label with no field values in it.
		builder.append("DirectDebitSenderInfo");
		return builder.toString();
    }
}
