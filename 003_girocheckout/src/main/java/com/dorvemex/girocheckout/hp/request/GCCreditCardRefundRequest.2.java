package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCCreditCardRefundResponse;
import com.dorvemex.girocheckout.request.CreditCardRefundRequest;
import com.dorvemex.girocheckout.response.CreditCardRefundResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Refunds an amount on a credit card transaction named by reference; purpose is the only optional
 * field.
 */
public class GCCreditCardRefundRequest extends GCGiroCheckoutRequest
	implements CreditCardRefundRequest
{
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	
	protected static final String AMOUNT = "amount";
	
	protected static final String CURRENCY = "currency";
	
	protected static final String PURPOSE = "purpose";
	
	protected static final String REFERENCE = "reference";
	
	protected String merchantTxId;
	
	protected Integer amount;
	
	protected String currency;
	
	protected String purpose;
	
	protected String reference;
	
	/**
	 * merchantTxId, amount, currency and reference must not be null; purpose may be null and is
	 * then not sent.
	 */
	public GCCreditCardRefundRequest(final GCProject project,
			
			final String merchantTxId,
			
			final Integer amount,
			
			final String currency,
			
			final String purpose, 
			
			final String reference)
	{
		super(project);
		
		if (null == merchantTxId) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
			}
		this.merchantTxId = merchantTxId;
		
		if (null == amount) {
			throw new NullPointerException("'amount' is a mandatory field");
			}
		this.amount = amount;
		
		if (null == currency) {
			throw new NullPointerException("'currency' is a mandatory field");
			}
		this.currency = currency;
		
		this.purpose = purpose;
		
		if (null == reference) {
			throw new NullPointerException("'reference' is a mandatory field");
			}
		this.reference = reference;
	}
	
	@Override
	protected String getRequestUrl() {
		return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardRefundUrl();
	}
	
	@Override
	protected void addParameters(final ArrayList<RequestEntry> parameters) {
		
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		
		// amount is sent as decimal text, for example 250 becomes "250".
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
		
		parameters.add(new RequestEntry(CURRENCY, this.currency));

		// A null purpose adds no entry, so the request carries no purpose parameter.
		if(null != this.purpose) {
			parameters.add(new RequestEntry(PURPOSE, this.purpose));
		}
		
		parameters.add(new RequestEntry(REFERENCE, this.reference));
	}
	
	@Override
	public CreditCardRefundResponse execute() 
		throws GiroCheckoutException, 
		GiroCheckoutProtocolException {
	
		final JsonObject jsonObject = this.executeRequest();
		
		String reference = null;
		String merchantTxId = null;
		String backendTxId = null;
		Integer amount = null;
		String currency = null;
		Integer resultPayment = null;
		
		// amount and resultPayment come back null when missing; any parse failure, unchecked ones
		// included, becomes a GiroCheckoutException with the cause kept.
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
		
		return new GCCreditCardRefundResponse(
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
		builder.append("CreditCardRefund");
		return builder.toString();
	}
}
