/*
 * Builds and runs a request for the EPC record behind a girocode reference, in a given format and
 * with an optional resolution. The constructor stores the mandatory reference and format.
 * addParameters appends them after the merchant and project ids that the superclass supplies.
 * execute uses the inherited executeRequest to send the request, check rc and verify the response
 * hash, and then copies the returned fields into a GCEpcGetResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCEpcGetResponse;
import com.dorvemex.girocheckout.request.EpcGetRequest;
import com.dorvemex.girocheckout.response.EpcGetResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Implementation of EpcGetRequest
 * for the context of the GiroCheckout.net hosted payment page.
 */
public class GCEpcGetRequest extends GCGiroCheckoutRequest implements EpcGetRequest {
	
	protected final static String GIROCODEREFERENCE 		= "girocodereference";
	protected final static String FORMAT 					= "format";
	protected final static String RESOLUTION 				= "resolution";
	
	protected String girocodeReference;
	protected String format;
	protected Integer resolution;
	
	public GCEpcGetRequest(
			GCProject project,
			String girocodeReference,
			String format,
			Integer resolution			
			) {
		super(project);
		
		// Reference and format are refused here because addParameters always sends them, and the
		// superclass URL-encodes every value and cannot encode null.
		if (girocodeReference == null)
			throw new NullPointerException("'reference' is a mandatory field");
		
		if (format == null)
			throw new NullPointerException("'format' is a mandatory field");
		
		this.girocodeReference = girocodeReference;
		this.format = format;
		// resolution may be null; in that case it is left out of the request entirely.
		this.resolution = resolution; 
	}
	
	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getEpcGetUrl();
	}
	
	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		
		// Order matters because the superclass hashes the values concatenated in list order. For
		// example, ids 1 and 2, reference "R", format "png" and resolution 300 give the hash input
		// "12Rpng300".
		parameters.add(new RequestEntry(GIROCODEREFERENCE, girocodeReference) );
		parameters.add(new RequestEntry(FORMAT, format) );
		if (resolution != null)
			parameters.add(new RequestEntry(RESOLUTION, Integer.toString(resolution)) );
		
	}	
	
	@Override
	public EpcGetResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		JsonObject jsonObject = executeRequest();
		
		int amount;
		String currency = null;
		String purposetext = null;
		String paymentreference = null; 
		String purposecode = null; 
		String infotext = null;
		String receiverName = null;
		String receiverIban = null; 
		String receiverBic = null; 		
		String girocodeReference = null;
		String image = null;
		
		// Every field is read here as optional. Any parsing failure, such as a non-numeric amount
		// making Integer.valueOf throw, is wrapped as a GiroCheckoutException.
		try {
			amount = getOptionalInteger(jsonObject, "amount");
			currency = JsonTools.getString(jsonObject, "currency");
			purposetext = JsonTools.getString(jsonObject, "purposetext");
			paymentreference = JsonTools.getString(jsonObject, "paymentreference");
			purposecode = JsonTools.getString(jsonObject, "purposecode");
			infotext = JsonTools.getString(jsonObject, "infotext");
			receiverName = JsonTools.getString(jsonObject, "receivername");
			receiverIban = JsonTools.getString(jsonObject, "receiveriban");
			receiverBic = JsonTools.getString(jsonObject, "receiverbic");
			girocodeReference = JsonTools.getString(jsonObject, "girocodereference");
			image = JsonTools.getString(jsonObject, "image");
			
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}		
			
		return new GCEpcGetResponse(amount, currency, purposetext, purposecode,
				paymentreference, infotext, receiverName, receiverIban, receiverBic, 
				girocodeReference, image);
	}
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// This label prefixes the request and response lines that the inherited log method writes.
		builder.append("EpcGet");
		return builder.toString();
	}
}
