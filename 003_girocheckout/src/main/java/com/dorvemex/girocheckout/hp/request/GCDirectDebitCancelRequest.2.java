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

/** GiroCheckout.net DTO
 */
public class GCDirectDebitCancelRequest extends GCGiroCheckoutRequest implements DirectDebitCancelRequest {
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String REFERENCE = "reference";

	protected String merchantTxId;
	protected String reference;

	
	/**
	 * Builds a cancel request for an earlier direct debit. Both merchantTxId and reference are
	 * mandatory, and a null for either throws NullPointerException.
	 */
	public GCDirectDebitCancelRequest(GCProject project
			, String merchantTxId
			, String reference
			) {
		super(project);
		
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;
		

		if (reference == null) {
			throw new NullPointerException("'reference' is a mandatory field");
		}
		this.reference = reference;
		

	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitCancelUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		parameters.add(new RequestEntry(REFERENCE, this.reference));
	}

	/**
	 * Parses reference, merchantTxId, backendTxId and an optional resultPayment from the reply.
	 * Any failure while reading them becomes GiroCheckoutException.
	 */
	@Override
	public DirectDebitCancelResponse execute()
			throws GiroCheckoutException , GiroCheckoutProtocolException {
		JsonObject jsonObject = executeRequest();
		String reference = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer resultPayment = null;
		try {
			reference = JsonTools.getString(jsonObject, "reference");
			merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
			backendTxId = JsonTools.getString(jsonObject, "backendTxId");
			resultPayment = getOptionalInteger(jsonObject, "resultPayment");
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
		return new GCDirectDebitCancelResponse(reference, merchantTxId, backendTxId, resultPayment);
	}

	
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append("DirectDebitCancel");
		return buff.toString();
	}

}
