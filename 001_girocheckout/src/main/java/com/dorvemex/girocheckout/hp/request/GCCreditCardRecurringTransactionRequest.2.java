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

public class GCCreditCardRecurringTransactionRequest extends GCGiroCheckoutRequest implements
		CreditCardRecurringTransactionRequest {

	// giroCheckout JSON Interface fields
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String PKN = "pkn";
	protected static final String RECURRING = "recurring";
	protected static final String URL_NOTIFY = "urlNotify";
	
	// giroCheckout request fields
	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String pkn;
	protected Integer recurring;
	protected String urlNotify;
	
	/**
	 * Constructor;
	 * 
	 * @param merchant
	 *            the giroCheckout project
	 * @param merchantTxId
	 *            merchant transaction id
	 * @param amount
	 *            amount in cents
	 * @param currency
	 *            currency, e.g. EUR
	 * @param purpose
	 *            reference text, gets shown in customer's bank statement
	 * @param pkn
	 *            PKN
	 * @param recurring
	 *            n = 1: reaccurring transaction, 
	 *            otherwise transaction with enabled recurring
	 * @param urlNotify
	 *            notifiction uri to notify merchant system after payment
	 */
	public GCCreditCardRecurringTransactionRequest(GCProject merchant, String merchantTxId, Integer amount,
			String currency, String purpose, String pkn, Integer recurring, 
			String urlNotify) {
		super(merchant);

		// The mandatory fields are checked in declaration order. The first null one is the one
		// reported.
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;	

		if (amount == null) {
			throw new NullPointerException("'amount' is a mandatory field");
		}
		this.amount = amount;

		if (currency == null) {
			throw new NullPointerException("'currency' is a mandatory field");
		}
		this.currency = currency;

		if (purpose == null) {
			throw new NullPointerException("'purpose' is a mandatory field");
		}
		this.purpose = purpose;

		// The PKN identifies the stored card, so this request cannot be built without it.
		if (pkn == null) {
			throw new NullPointerException("'pkn' is a mandatory field");
		}
		this.pkn = pkn;

		// Unlike the plain transaction request, recurring is mandatory here and is always sent.
		if (recurring == null) {
			throw new NullPointerException("'recurring' is a mandatory field");
		}
		this.recurring = recurring;

		// urlNotify is optional. When null it is left out of the parameters instead of being sent
		// empty.
		this.urlNotify = urlNotify;
		
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider()
				.getCreditCardRecurringTransactionUrl();
	}

	@Override
	protected void addParameters(final ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		// The amount is in cents, so 1050 is sent as "1050" for 10.50.
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
		parameters.add(new RequestEntry(CURRENCY, this.currency));
		parameters.add(new RequestEntry(PURPOSE, this.purpose));
		parameters.add(new RequestEntry(PKN, this.pkn));
		// The Integer is sent as decimal text, for example 1 becomes "1".
		parameters.add(new RequestEntry(RECURRING, Integer.toString(this.recurring)));
				
		if (this.urlNotify != null) {
			parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
		}
	}

	@Override
	public CreditCardRecurringTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		String reference = null;
		String backendTxId = null;
		Integer resultPayment = null;

		JsonObject json = executeRequest();
		try {
			// reference and backendTxId are optional and may come back null.
			reference = JsonTools.getString(json, "reference");
			backendTxId = JsonTools.getString(json, "backendTxId");
			// resultPayment is read as text and then parsed, so both 4000 and "4000" yield 4000.
			// If it is absent, Integer.valueOf(null) throws NumberFormatException, which the catch
			// wraps.
			resultPayment = Integer.valueOf(JsonTools.getString(json, "resultPayment"));
		}
		catch (Throwable e) {
			throw new GiroCheckoutException("Error parsing HTTP response", e);
		}
		return new GCCreditCardRecurringTransactionResponse(reference, backendTxId, resultPayment);
	}

	@Override
	public String toString() {
		final StringBuilder b = new StringBuilder();
		// Only the request type is printed. None of the card or amount fields appear.
		b.append("CreditCardRecurringTransaction");
		return b.toString();
	}
}
