/*
 * Asks the payment service for the account holder, IBAN and BIC behind an earlier giropay
 * transaction, which is identified only by its reference string. The constructor stores that
 * reference, the two overrides give the inherited request code its endpoint URL and its one
 * parameter, and execute turns the JSON reply into a response object.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCGiropaySenderInfoResponse;
import com.dorvemex.girocheckout.request.GiropaySenderInfoRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropaySenderInfoResponse;

import java.util.ArrayList;

/**
 * %GiroCheckout Hosted Payment Integration: GiropaySenderInfo
 */
public class GCGiropaySenderInfoRequest extends GCGiroCheckoutRequest implements GiropaySenderInfoRequest
{
	/**
	 * Parameter name under which the reference is sent.
	 */
	protected static final String REFERENCE = "reference";

	protected String reference;

	/**
	 * Constructor
	 * @param project the project
	 * @param reference Reference referring to this transaction.
	 */
	public GCGiropaySenderInfoRequest(GCProject project, String reference) {
		super(project);
		// Fails fast at construction, so addParameters never has to handle a missing reference.
		if (reference == null) throw new NullPointerException("'reference' is a mandatory field");
		this.reference = reference;
	}

	@Override
	protected String getRequestUrl() {
		// Follows the project to its merchant's URL provider, so the endpoint depends on how that
		// merchant is configured.
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getGiropaySenderInfoUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> params) {
		params.add(new RequestEntry(REFERENCE, reference));
	}


    /**
     * execute request
     * @return the response
     * @throws GiroCheckoutException
     * @throws GiroCheckoutProtocolException
     */
    @Override
	public GiropaySenderInfoResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
        JsonObject jsn = executeRequest();

		String accountholder = null;
		String iban = null;
		String bic = null;
		// The three fields are read in a fixed order, and the first lookup that fails stops the
		// rest.
		try {
            accountholder = JsonTools.getString(jsn, "accountholder");
            iban = JsonTools.getString(jsn, "iban");
            bic = JsonTools.getString(jsn, "bic");
		} catch (Throwable t) {
			// Anything thrown while reading the reply is rethrown as a GiroCheckoutException, with
			// the original kept as the cause.
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
        return new GCGiropaySenderInfoResponse(accountholder, iban, bic);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("GiropaySenderInfo");
		return sb.toString();
	}

}
