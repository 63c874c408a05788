package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCMaestroTransactionResponse;
import com.dorvemex.girocheckout.request.MaestroTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.MaestroTransactionResponse;

import java.util.ArrayList;

/**
 * GiroCheckout implementation for the Maestro transaction payment
 * request.
 */
public class GCMaestroTransactionRequest extends GCGiroCheckoutRequest implements MaestroTransactionRequest {

	/**
	 * These constants are the parameter names sent to the server, so renaming one changes the wire
	 * format.
	 */
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String TYPE = "type";
	protected static final String LOCALE = "locale";
	protected static final String MOBILE = "mobile";
	protected static final String URL_REDIRECT = "urlRedirect";
	protected static final String URL_NOTIFY = "urlNotify";

	protected String merchantTxId;

	protected Integer amount;

	protected String currency;

	protected String purpose;

	protected String type;

	protected String locale;

	protected Integer mobile;

	protected String urlRedirect;

	protected String urlNotify;

	/**
	 * Every argument except type, locale and mobile is mandatory, and a null one throws
	 * NullPointerException before any request is built.
	 */
	public GCMaestroTransactionRequest(GCProject projectDataContext, String merchantTxId, Integer amount,
			String currency, String purpose, String type, String locale, Integer mobile, String urlRedirect,
			String urlNotify) {
		super(projectDataContext);
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		} else {
			this.merchantTxId = merchantTxId;
		}
		if (amount == null) {
			throw new NullPointerException("'amount' is a mandatory field");
		} else {
			this.amount = amount;
		}
		if (currency == null) {
			throw new NullPointerException("'currency' is a mandatory field");
		} else {
			this.currency = currency;
		}
		if (purpose == null) {
			throw new NullPointerException("'purpose' is a mandatory field");
		} else {
			this.purpose = purpose;
		}
		// A null type is allowed and later left out of the request; any other value must be
		// exactly "SALE" or "AUTH", compared case-sensitively.
		if (type != null) {
			if (type.equals("SALE") || type.equals("AUTH")) {
				this.type = type;
			} else {
				throw new IllegalArgumentException("'type' is unknown");
			}
		}
		// Locale and mobile are not checked, and a null value only causes the parameter to be
		// omitted.
		this.locale = locale;
		this.mobile = mobile;
		if (urlRedirect == null) {
			throw new NullPointerException("'urlRedirect' is a mandatory field");
		} else {
			this.urlRedirect = urlRedirect;
		}
		if (urlNotify == null) {
			throw new NullPointerException("'urlNotify' is a mandatory field");
		} else {
			this.urlNotify = urlNotify;
		}
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getMaestroTransactionUrl();
	}

	/**
	 * Parameters are added in this fixed order, and optional ones appear only when non-null.
	 */
	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// Amount is sent as a plain integer string, for example 1250 becomes "1250", with no
		// decimal point.
		parameters.add(new RequestEntry(AMOUNT, amount.toString()));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));
		if (type != null) {
			parameters.add(new RequestEntry(TYPE, type));
		}
		if (locale != null) {
			parameters.add(new RequestEntry(LOCALE, locale));
		}
		if (mobile != null) {
			parameters.add(new RequestEntry(MOBILE, mobile.toString()));
		}
		parameters.add(new RequestEntry(URL_REDIRECT, urlRedirect));
		parameters.add(new RequestEntry(URL_NOTIFY, urlNotify));
	}

	@Override
	public MaestroTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {

		JsonObject jsonData = this.executeRequest();
		String reference = null;
		String redirect = null;

		// Any failure while reading the JSON, including unchecked errors, is wrapped so callers
		// only see GiroCheckoutException.
		try {
			reference = JsonTools.getString(jsonData, "reference");
			redirect = JsonTools.getString(jsonData, "redirect");
		} catch (Throwable throwable) {
			throw new GiroCheckoutException("Error parsing HTTP response", throwable);
		}

		return new GCMaestroTransactionResponse(reference, redirect);
	}

	/**
	 * Returns only the operation name and includes no field values.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MaestroTransaction");
		return sb.toString();
	}

}
