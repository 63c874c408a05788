package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCCreditCardTransactionResponse;
import com.dorvemex.girocheckout.request.CreditCardTransactionRequest;
import com.dorvemex.girocheckout.response.CreditCardTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

public class GCCreditCardTransactionRequest extends GCGiroCheckoutRequest implements 
		CreditCardTransactionRequest {

	// giroCheckout JSON Interface fields
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String LOCALE = "locale";
	protected static final String MOBILE = "mobile";
	protected static final String PKN = "pkn";
	protected static final String RECURRING = "recurring";
	protected static final String URL_REDIRECT = "urlRedirect";
	protected static final String URL_NOTIFY = "urlNotify";
	
	// giroCheckout request fields
	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String locale;
	protected Integer mobile;
	protected String pkn;
	protected Integer recurring;
	protected String urlRedirect;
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
	 * @param locale
	 *            Locale for Payment Page
	 * @param mobile
	 *            Show mobile optimized payment page
	 * @param pkn
	 *            the PKN
	 * @param recurring
	 *            n = 1: reaccurring transaction, 
	 *            otherwise transaction with enabled recurring
	 * @param urlRedirect
	 *            redirect uri to notify customer after payment
	 * @param urlNotify
	 *            notifiction uri to notify merchant system after payment
	 */
	public GCCreditCardTransactionRequest(GCProject merchant, String merchantTxId, Integer amount,
			String currency, String purpose, String locale, Integer mobile, String pkn, Integer recurring,
			String urlRedirect, String urlNotify) {
		super(merchant);

		// merchantTxId, amount, currency and purpose are mandatory. locale, mobile, pkn and
		// recurring may be null.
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

		// These four are optional. addParameters leaves each one out when it is null.
		this.locale = locale;
		this.mobile = mobile;
		this.pkn = pkn;
		this.recurring = recurring;
		
		// Both redirect and notify URLs are mandatory here, while the recurring request allows a
		// null notify URL.
		if (urlRedirect == null) {
			throw new NullPointerException("'urlRedirect' is a mandatory field");
		}
		this.urlRedirect = urlRedirect;

		if (urlNotify == null) {
			throw new NullPointerException("'urlNotify' is a mandatory field");
		}
		this.urlNotify = urlNotify;
		
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider()
				.getCreditCardTransactionUrl();
	}

	@Override
	protected void addParameters(final ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		// The amount is in cents, so 1999 is sent as "1999" for 19.99.
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
		parameters.add(new RequestEntry(CURRENCY, this.currency));
		parameters.add(new RequestEntry(PURPOSE, this.purpose));
				
		if (this.locale != null) {
			parameters.add(new RequestEntry(LOCALE, this.locale));
		}
		if (this.mobile != null) {
			// mobile is sent as its decimal value, for example 1 becomes "1".
			parameters.add(new RequestEntry(MOBILE, Integer.toString(this.mobile)));
		}
		if (this.pkn != null) {
			parameters.add(new RequestEntry(PKN, this.pkn));
		}
		if (this.recurring != null) {
			parameters.add(new RequestEntry(RECURRING, Integer.toString(this.recurring)));
		}
		// The redirect and notify URLs are always appended last. The constructor guarantees that
		// both are non-null.
		parameters.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
		parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
	}

	@Override
	public CreditCardTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		String reference = null;
		String redirect = null;

		JsonObject json = executeRequest();
		try {
			// Both fields are read leniently and may be null if the response omits them.
			reference = JsonTools.getString(json, "reference");
			redirect = JsonTools.getString(json, "redirect");
		}
		catch (Throwable e) {
			throw new GiroCheckoutException("Error parsing HTTP response", e);
		}
		return new GCCreditCardTransactionResponse(reference, redirect);
	}

	@Override
	public String toString() {
		final StringBuilder b = new StringBuilder();
		b.append("CreditCardTransaction");
		return b.toString();
	}
}
