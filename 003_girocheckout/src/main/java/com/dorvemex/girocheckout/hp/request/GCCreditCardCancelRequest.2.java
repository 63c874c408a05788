package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCCreditCardCancelResponse;
import com.dorvemex.girocheckout.request.CreditCardCancelRequest;
import com.dorvemex.girocheckout.response.CreditCardCancelResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Cancels a credit card transaction identified by the reference; both merchantTxId and reference
 * are mandatory.
 */
public class GCCreditCardCancelRequest extends GCGiroCheckoutRequest
	implements CreditCardCancelRequest
{
	// Parameters for the request.
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	
	protected static final String REFERENCE = "reference";
	
	protected String merchantTxId;

	protected String reference;


	/**
	 * A null merchantTxId or reference fails here with a NullPointerException naming the field.
	 */
	public GCCreditCardCancelRequest(final GCProject project,
		
		final String merchantTxId,
		
		final String reference)
	{
		super(project);

		if (null == merchantTxId) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
			}
		this.merchantTxId = merchantTxId;
		
		if (null == reference) {
			throw new NullPointerException("'reference' is a mandatory field");
			}
		this.reference = reference;
		
		
	}
	
	@Override
	protected String getRequestUrl() {
		return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardCancelUrl();
	}
	
	@Override
	protected void addParameters(final ArrayList<RequestEntry> parameters) {
		// Both parameters are always sent, merchantTxId before reference.
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		parameters.add(new RequestEntry(REFERENCE, this.reference));
	}
	
	@Override
	public CreditCardCancelResponse execute() throws GiroCheckoutException,
		GiroCheckoutProtocolException {
		final JsonObject jsonObject = this.executeRequest();
		
		String reference = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;
		
		// amount and resultPayment are read with getOptionalInteger, so they come back null when
		// absent; every failure is wrapped as a GiroCheckoutException.
		try
		{
			reference = JsonTools.getString(jsonObject, "reference");
			merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
			backendTxId = JsonTools.getString(jsonObject, "backendTxId"); 
			amount = this.getOptionalInteger(jsonObject, "amount");
			currency = JsonTools.getString(jsonObject, "currency");
			resultPayment = this.getOptionalInteger(jsonObject, "resultPayment");
		}
		catch (final Throwable th)
		{
			throw new GiroCheckoutException("Error parsing HTTP response", th);
		}
		
		return new GCCreditCardCancelResponse(
				reference, 
				merchantTxId,
				backendTxId,
				amount,
				currency,
				resultPayment);
		
	}
	
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CreditCardCancel");
		return builder.toString();
	}
}
