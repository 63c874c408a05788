/*
 * Queries the giropay bankstatus endpoint for a bank identified by its BIC. The BIC is the only
 * request parameter and is sent after the merchant and project ids that the superclass adds.
 * execute relies on executeRequest for sending, the rc check and response-hash verification. It
 * then maps bankcode, bic, bankname, giropay and giropayid into a GCGiropayBankstatusResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCGiropayBankstatusResponse;
import com.dorvemex.girocheckout.request.GiropayBankstatusRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayBankstatusResponse;

import java.util.ArrayList;

/**
 * Implementation of GiropayBankstatusRequest
 * for the context of the GiroCheckout.net hosted payment page.
 */
public class GCGiropayBankstatusRequest extends GCGiroCheckoutRequest implements GiropayBankstatusRequest {

	protected final static String BIC = "bic";
	
	protected String bic;
	
	public GCGiropayBankstatusRequest(
			GCProject project,
			String bic
			) {
		super(project);
		
		// A null BIC is refused up front because the superclass URL-encodes the value and
		// concatenates it into the hash input.
		if (bic == null)
			throw new NullPointerException("'bic' is a mandatory field");
		this.bic = bic;  
	}
	
	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getGiropayBankstatusUrl();
	}
	
	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
	
		parameters.add(new RequestEntry(BIC, bic) );
	}		
	
	
	@Override
	public GiropayBankstatusResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		JsonObject jsonObject = executeRequest();
		
		Integer bankcode = null;
		String bic = null;
		String bankname = null;
		Integer giropay = null;
		Integer giropayid = null;
	
		// bankcode, giropay and giropayid are parsed as optional integers: a missing field gives
		// null, and a non-numeric value throws inside the try and is wrapped as a
		// GiroCheckoutException. bic and bankname are taken as plain strings.
		try {	
			bankcode = getOptionalInteger(jsonObject, "bankcode");
			bic = JsonTools.getString(jsonObject, "bic");
			bankname = JsonTools.getString(jsonObject, "bankname");
			giropay = getOptionalInteger(jsonObject, "giropay");
			giropayid = getOptionalInteger(jsonObject, "giropayid");
			
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
			
		return new GCGiropayBankstatusResponse(bankcode, bic, bankname, giropay, giropayid);	
	}			
			
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// This label prefixes the request and response lines that the inherited log method writes.
		builder.append("GiropayBankstatus");
		return builder.toString();
	}
}
