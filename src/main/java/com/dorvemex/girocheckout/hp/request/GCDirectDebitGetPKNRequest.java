/*
 * Asks the service for the PKN and bank account details stored under a direct debit reference and
 * returns them as a response. The constructor keeps the single reference, addParameters sends it
 * as the only entry, getRequestUrl takes the get-PKN endpoint from the merchant's URL provider,
 * and execute reads five strings from the result of the inherited executeRequest.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitGetPKNResponse;
import com.dorvemex.girocheckout.request.DirectDebitGetPKNRequest;
import com.dorvemex.girocheckout.response.DirectDebitGetPKNResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Internal implementation class
 */
public class GCDirectDebitGetPKNRequest extends GCGiroCheckoutRequest implements DirectDebitGetPKNRequest
{
	// Parameter names
	protected final static String REFERENCE = "reference";

	// Parameter fields
	protected String reference;

	/**
	 * Constructor
	 */
    public GCDirectDebitGetPKNRequest(GCProject project, String reference)
    {
    	super(project);

		// reference is the only input; a null throws NullPointerException naming the field.
		if (reference == null) {
			throw new NullPointerException("'" + REFERENCE + "' is a mandatory field");
		}
		this.reference = reference;
    }

    // #### implement internal abstract methods ####

	@Override
    protected String getRequestUrl()
	{
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitGetPKNUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters)
	{
		parameters.add(new RequestEntry(REFERENCE, reference));
	}
	
    // #### implement API methods ####

	@Override
	public DirectDebitGetPKNResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		JsonObject jsonObject = executeRequest();
		
		String pkn = null;
		String holder = null, bankcode = null, bankaccount = null;
		String iban = null;
        try {
        	// All five values are read with JsonTools.getMandString, where the other requests here
        	// use getString; whatever these calls throw is caught below and wrapped in
        	// GiroCheckoutException, so the caller gets that exception and no partial response.
        	pkn = JsonTools.getMandString(jsonObject, "pkn");
        	holder = JsonTools.getMandString(jsonObject, "holder" );
        	bankcode = JsonTools.getMandString(jsonObject, "bankcode");
        	bankaccount = JsonTools.getMandString(jsonObject, "bankaccount");
        	iban = JsonTools.getMandString(jsonObject,"iban");
        }
        catch (Throwable t) {
            throw new GiroCheckoutException("Error parsing HTTP response", t);
        }
        
		return new GCDirectDebitGetPKNResponse(pkn, holder, bankcode, bankaccount, iban);
	}

	@Override
    public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Fixed label with no field values in it.
		builder.append("DirectDebitGetPKN");
		return builder.toString();
    }
}
