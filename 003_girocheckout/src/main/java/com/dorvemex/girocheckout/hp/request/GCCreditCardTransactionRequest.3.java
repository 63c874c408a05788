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

/** GiroCheckout.net DTO
 */
public class GCCreditCardTransactionRequest extends GCGiroCheckoutRequest implements CreditCardTransactionRequest {
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String TYPE = "type";
	protected static final String LOCALE = "locale";
	protected static final String MOBILE = "mobile";
	protected static final String PKN = "pkn";
	protected static final String RECURRING = "recurring";
	protected static final String INDICATOR = "indicator";
	protected static final String URL_REDIRECT = "urlRedirect";
	protected static final String URL_NOTIFY = "urlNotify";
	protected static final String TDS2_ADDRESS = "tds2Address";
	protected static final String TDS2_POSTCODE = "tds2Postcode";
	protected static final String TDS2_CITY = "tds2City";
	protected static final String TDS2_COUNTRY = "tds2Country";
	protected static final String TDS2_OPTIONAL = "tds2Optional";

	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String type;
	protected String locale;
	protected Integer mobile;
	protected String pkn;
	protected Integer recurring;
	protected String indicator;
	protected String urlRedirect;
	protected String urlNotify;
	protected String tds2Address;
	protected String tds2Postcode;
	protected String tds2City;
	protected String tds2Country;
	protected String tds2Optional;

	
	/**
	 * Builds a credit card transaction request. Throws NullPointerException when merchantTxId,
	 * amount, currency, purpose, urlRedirect or urlNotify is null. Throws IllegalArgumentException
	 * when type is set to anything other than "SALE" or "AUTH".
	 */
	public GCCreditCardTransactionRequest(GCProject project
			, String merchantTxId
			, Integer amount
			, String currency
			, String purpose
			, String type
			, String locale
			, Integer mobile
			, String pkn
			, Integer recurring
			, String indicator
			, String urlRedirect
			, String urlNotify
			, String tds2Address
			, String tds2Postcode
			, String tds2City
			, String tds2Country
			, String tds2Optional
			) {
		super(project);
		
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
		

		// A null type is accepted and is left out of the request. Any other value has to match
		// "SALE" or "AUTH" exactly, so "sale" is rejected.
		if (type != null && !type.equals("SALE") && !type.equals("AUTH")) {
				throw new IllegalArgumentException("'type' is unknown");
		} 
		this.type = type;

		this.locale = locale;
		
		this.mobile = mobile;
		
		this.pkn = pkn;
		
		this.recurring = recurring;
		
		this.indicator = indicator;
		

		if (urlRedirect == null) {
			throw new NullPointerException("'urlRedirect' is a mandatory field");
		}
		this.urlRedirect = urlRedirect;
		

		if (urlNotify == null) {
			throw new NullPointerException("'urlNotify' is a mandatory field");
		}
		this.urlNotify = urlNotify;

		this.tds2Address = tds2Address;

		this.tds2Postcode = tds2Postcode;

		this.tds2City = tds2City;

		this.tds2Country = tds2Country;

		this.tds2Optional = tds2Optional;

	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardTransactionUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		// Mandatory fields are always sent. Optional ones are added only when non-null, so an
		// empty string still goes out as an empty value.
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		// Sent as the integer's decimal text, for example 1000 becomes "1000". The value is not
		// scaled or checked for sign here.
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
		parameters.add(new RequestEntry(CURRENCY, this.currency));
		parameters.add(new RequestEntry(PURPOSE, this.purpose));
		if (this.type != null) {
			parameters.add(new RequestEntry(TYPE, this.type));
		}
		if (this.locale != null) {
			parameters.add(new RequestEntry(LOCALE, this.locale));
		}
		if (this.mobile != null) {
			parameters.add(new RequestEntry(MOBILE, Integer.toString(this.mobile)));
		}
		if (this.pkn != null) {
			parameters.add(new RequestEntry(PKN, this.pkn));
		}
		if (this.recurring != null) {
			parameters.add(new RequestEntry(RECURRING, Integer.toString(this.recurring)));
		}
		if (this.indicator != null) {
			parameters.add(new RequestEntry(INDICATOR, this.indicator));
		}
		parameters.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
		parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
		if (this.tds2Address != null) {
			parameters.add(new RequestEntry(TDS2_ADDRESS, this.tds2Address));
		}
		if (this.tds2Postcode != null) {
			parameters.add(new RequestEntry(TDS2_POSTCODE, this.tds2Postcode));
		}
		if (this.tds2City != null) {
			parameters.add(new RequestEntry(TDS2_CITY, this.tds2City));
		}
		if (this.tds2Country != null) {
			parameters.add(new RequestEntry(TDS2_COUNTRY, this.tds2Country));
		}
		if (this.tds2Optional != null) {
			parameters.add(new RequestEntry(TDS2_OPTIONAL, this.tds2Optional));
		}
	}

	/**
	 * Sends the request and reads "reference" and "redirect" from the JSON reply. Any failure
	 * while reading them is wrapped in GiroCheckoutException.
	 */
	@Override
	public CreditCardTransactionResponse execute()
			throws GiroCheckoutException , GiroCheckoutProtocolException {
		JsonObject jsonObject = executeRequest();
		String reference = null;
		String redirect = null;
		try {
			reference = JsonTools.getString(jsonObject, "reference");
			redirect = JsonTools.getString(jsonObject, "redirect");
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
		return new GCCreditCardTransactionResponse(reference, redirect);
	}

	
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append("CreditCardTransaction");
		return buff.toString();
	}

}
