/*
 * Sends one transaction reference to the credit card PKN URL supplied by the project's merchant
 * and turns the JSON reply into a GCCreditCardGetPKNResponse. getRequestUrl and addParameters
 * override base-class hooks that supply the target address and the single form entry. execute
 * obtains the parsed reply from the inherited executeRequest and then requires four string fields:
 * pkn, cardnumber, expiremonth and expireyear.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCCreditCardGetPKNResponse;
import com.dorvemex.girocheckout.request.CreditCardGetPKNRequest;
import com.dorvemex.girocheckout.response.CreditCardGetPKNResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

public class GCCreditCardGetPKNRequest extends GCGiroCheckoutRequest implements
		CreditCardGetPKNRequest {

	// giroCheckout JSON Interface field
	protected static final String REFERENCE = "reference";
	
	// transaction reference
	protected String reference;

	/**
	 * Constructor;
	 * 
	 * @param project
	 *            giroCheckout project
	 * @param reference
	 *            transaction reference
	 */
	public GCCreditCardGetPKNRequest(GCProject project, String reference) {
		super(project);
		// A null reference fails at construction, before any request exists, so addParameters
		// never sends a null value.
		if (reference == null) {
			throw new NullPointerException("'reference' is a mandatory field");
		}
		this.reference = reference;

	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider()
				.getCreditCardGetPKNUrl();
	}

	@Override
	protected void addParameters(final ArrayList<RequestEntry> parameters) {
		// The reference is the only parameter this request adds.
		parameters.add(new RequestEntry(REFERENCE, this.reference));
	}

	@Override
	public CreditCardGetPKNResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		String pkn = null;
		String cardnumber = null;
		String expiremonth = null;
		String expireyear = null;

		JsonObject json = executeRequest();
		// Any failure while reading the reply is rewrapped as GiroCheckoutException, such as a
		// missing field, a JSON null, or an object where a string is expected. Exceptions from
		// executeRequest itself propagate unwrapped.
		try {
			pkn = JsonTools.getMandString(json, "pkn");
			cardnumber = JsonTools.getMandString(json, "cardnumber");
			expiremonth = JsonTools.getMandString(json, "expiremonth");
			expireyear = JsonTools.getMandString(json, "expireyear");
		}
		catch (Throwable e) {
			throw new GiroCheckoutException("Error parsing HTTP response", e);
		}
		return new GCCreditCardGetPKNResponse(pkn, cardnumber, expiremonth, expireyear);
	}

	@Override
	public String toString() {
		// The label is fixed and leaves out the reference.
		final StringBuilder b = new StringBuilder();
		b.append("CreditCardGetPKN");
		return b.toString();
	}
}
