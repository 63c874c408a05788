package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCToolsGetTransactionResponse;
import com.dorvemex.girocheckout.request.ToolsGetTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.ToolsGetTransactionResponse;

import java.util.ArrayList;

/**
 * With the GetTransaction-method the merchant can check the status of a transaction.
 * <p>
 * <b>Hint: </b> On constructing, validates all mandatory request parameters. Throws a NPE if a mandatory field is null.
 * 
 * @see {@link ToolsGetTransactionRequest}
 * @see {@link GCToolsGetTransactionResponse}
 */
public class GCToolsGetTransactionRequest extends GCGiroCheckoutRequest implements ToolsGetTransactionRequest {
	
	protected static final String REFERENCE = "reference";
	
	/**
	 * The reference identifies the transaction whose status is queried and is the only parameter
	 * sent.
	 */
	protected String reference;
	
	/**
	 * Constructor
	 * 
	 * @param project			The project to send the request for.
	 * @param reference			The transaction reference to check the status for. 
	 */
	public GCToolsGetTransactionRequest(GCProject project, String reference) {
		super(project);
		
		// reference
		if (reference == null) {
			// Without a reference there is nothing to look up, so construction fails immediately
			// instead of sending an empty query.
			throw new NullPointerException("'reference' is a mandatory field");
		}
		this.reference = reference;
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getToolsGetTransactionUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		// reference
		parameters.add(new RequestEntry(REFERENCE, reference));
	}

	/**
	 * Send the request to Gico and parse the response.
	 */
	@Override
	public ToolsGetTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		// execute request
		JsonObject json = executeRequest();
		
		// parse response
		String reference = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;
		Integer resultAVS = null;
		String obvName = null;
		
		try {
			reference = JsonTools.getString(json, "reference");
			merchantTxId = JsonTools.getString(json, "merchantTxId");
			backendTxId = JsonTools.getString(json, "backendTxId");
			// Numeric fields are read through getOptionalInteger while text fields use
			// JsonTools.getString, so the numeric results may be null when the response omits
			// them.
			amount = getOptionalInteger(json, "amount");
			currency = JsonTools.getString(json, "currency");
			resultPayment = getOptionalInteger(json, "resultPayment");
			resultAVS = getOptionalInteger(json, "resultAVS");
			obvName = JsonTools.getString(json, "obvName");
		}
		catch(Throwable th) {
			// Every parsing failure, including unexpected types, surfaces as GiroCheckoutException
			// with the original cause attached.
			throw new GiroCheckoutException("Error parsing HTTP response", th);
		}
		
		return new GCToolsGetTransactionResponse(reference, merchantTxId, backendTxId,
																					amount, currency, resultPayment,
																					resultAVS, obvName);
	}
	
	@Override
	public String toString() {
		// Only the request type is printed, leaving the reference out of logs.
		StringBuilder sb = new StringBuilder();
		
		sb.append("ToolsGetTransaction");
		
		return sb.toString();
	}
}
