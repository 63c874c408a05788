/*
 * Queries the eps bankstatus endpoint for a bank identified by its BIC. The BIC is the only
 * request parameter and is sent after the merchant and project ids that the superclass adds.
 * execute relies on executeRequest for transport, the rc check and response-hash verification. It
 * then maps bankcode, bic, bankname and eps into a GCEpsBankstatusResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCEpsBankstatusResponse;
import com.dorvemex.girocheckout.request.EpsBankstatusRequest;
import com.dorvemex.girocheckout.response.EpsBankstatusResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Implementation of EpsBankstatusRequest
 * for the context of the GiroCheckout.net hosted payment page.
 */
public class GCEpsBankstatusRequest extends GCGiroCheckoutRequest implements EpsBankstatusRequest {

	protected final static String BIC = "bic";
	
	protected String bic;
	
	public GCEpsBankstatusRequest(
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
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getEpsBankstatusUrl();
	}
	
	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
	
		parameters.add(new RequestEntry(BIC, bic) );
	}	
	
	@Override
	public EpsBankstatusResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		JsonObject jsonObject = executeRequest();
				
		Integer bankcode = null;
		String bic = null;
		String bankname = null;
		Integer eps = null;
	
		// All four fields are optional, and absent numeric fields stay null. A non-numeric
		// bankcode or eps makes Integer.valueOf fail, which ends as a GiroCheckoutException.
		try {	
			bankcode = getOptionalInteger(jsonObject, "bankcode");
			bic = JsonTools.getString(jsonObject, "bic");
			bankname = JsonTools.getString(jsonObject, "bankname");
			eps = getOptionalInteger(jsonObject, "eps");
			
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
			
		return new GCEpsBankstatusResponse(bankcode, bic, bankname, eps);	
	}	
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("EpsBankstatus");
		return builder.toString();
	}
}
