package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCCreditCardRecurringTransactionResponse;
import com.dorvemex.girocheckout.request.CreditCardRecurringTransactionRequest;
import com.dorvemex.girocheckout.response.CreditCardRecurringTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Starts a recurring credit card transaction; merchantTxId, amount, currency and purpose are
 * mandatory, while type, pkn, recurring and urlNotify are optional.
 */
public class GCCreditCardRecurringTransactionRequest extends GCGiroCheckoutRequest
	implements CreditCardRecurringTransactionRequest
{
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	
	protected static final String AMOUNT = "amount";
	
	protected static final String CURRENCY = "currency";
	
	protected static final String PURPOSE = "purpose";
	
	protected static final String TYPE = "type";
	
	protected static final String PKN = "pkn";
	
	protected static final String RECURRING = "recurring";
	
	protected static final String URL_NOTIFY = "urlNotify";
	
	protected String merchantTxId;
	
	protected Integer amount;
	
	protected String currency;
	
	protected String purpose;
	
	protected String type;
	
	protected String pkn;
	
	protected Integer recurring;
	
	protected String urlNotify;
	
	public GCCreditCardRecurringTransactionRequest(final GCProject project,
		final String merchantTxId,
		
		final Integer amount,
		
		final String currency,
		
		final String purpose,
		
		final String type, 
		
		final String pkn, 
		
		final Integer recurring,
		
		final String urlNotify)
	{
		super(project);
		
		if(null == merchantTxId) {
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
		
		if (null == purpose) {
			throw new NullPointerException("'purpose' is a mandatory field");
			}
		this.purpose = purpose;
		
		// type is either null or exactly "SALE" or "AUTH"; the comparison is case sensitive, so
		// "sale" is rejected with an IllegalArgumentException.
		if(null != type) {
			if(!type.equals("SALE") && !type.equals("AUTH"))
				throw new IllegalArgumentException("'type' is unknown");
		}
		this.type = type;
		
		// pkn, recurring and urlNotify are stored unchecked; each is sent only when not null.
		this.pkn = pkn;
		
		this.recurring = recurring;
		
		this.urlNotify = urlNotify;
	}
	
	@Override
	protected String getRequestUrl() {
		return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardRecurringTransactionUrl();
	}
	
	@Override
	protected void addParameters(final ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		// amount cannot be null here because the constructor rejects null.
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
		parameters.add(new RequestEntry(CURRENCY, this.currency));
		parameters.add(new RequestEntry(PURPOSE, this.purpose));
		
		// Optional parameters follow the mandatory ones and are skipped entirely when null.
		if(null != this.type) {
			parameters.add(new RequestEntry(TYPE, this.type));
		}
		if(null != this.pkn) {
			parameters.add(new RequestEntry(PKN, this.pkn));
		}
		if(null != this.recurring) {
			// recurring is sent as decimal text, for example 1 becomes "1".
			parameters.add(new RequestEntry(RECURRING, Integer.toString(this.recurring)));
		}
		if(null != this.urlNotify) {
			parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
		}
	}
	
	@Override
	public CreditCardRecurringTransactionResponse execute() 
		throws GiroCheckoutException,
		GiroCheckoutProtocolException {
		
		final JsonObject jsonObject = this.executeRequest();
		
		String reference = null;
		String backendTxId = null;
		Integer resultPayment = null;
		
		// resultPayment is optional and becomes null when absent; any failure while reading is
		// wrapped as a GiroCheckoutException.
		try {
		
			reference = JsonTools.getString(jsonObject, "reference");
			backendTxId = JsonTools.getString(jsonObject, "backendTxId"); 
			resultPayment = this.getOptionalInteger(jsonObject, "resultPayment");
		}
		catch (final Throwable th) {
			throw new GiroCheckoutException("Error parsing HTTP response", th);
		}
		
		return new GCCreditCardRecurringTransactionResponse(reference, backendTxId, resultPayment);
		
	}
	
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CreditCardRecurringTransaction");
		return builder.toString();
	}
}
