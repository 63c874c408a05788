/*
 * Builds and runs a payment transaction request. The constructor validates and stores the payment
 * data. The getRequestUrl and addParameters overrides supply the transaction URL, taken from the
 * merchant's URL provider, and the entries to send. execute calls the inherited executeRequest and
 * reads only reference and redirect from the returned JSON into a GCMaestroTransactionResponse.
 * Besides the null checks, type is limited to two values at construction, so an invalid type fails
 * before any request exists.
 */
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

public class GCMaestroTransactionRequest extends GCGiroCheckoutRequest
										implements MaestroTransactionRequest {

	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String AMOUNT = "amount";
	protected final static String CURRENCY = "currency";
	protected final static String PURPOSE = "purpose";
	protected final static String TYPE = "type";
	protected final static String LOCALE = "locale";
	protected final static String MOBILE = "mobile";
	protected final static String URL_REDIRECT = "urlRedirect";
	protected final static String URL_NOTIFY = "urlNotify";
	protected final static String KASSENZEICHEN = "kassenzeichen";

	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String type;
	protected String locale;
	protected Integer mobile;
	protected String urlRedirect;
	protected String urlNotify;
	protected String kassenzeichen;
	
	/**
	 * merchantTxId, amount, currency, purpose, urlRedirect and urlNotify are required. The checks
	 * run in parameter order after super(project), so the exception names the earliest null
	 * argument in that order.
	 */
	public GCMaestroTransactionRequest(GCProject project, String merchantTxId,
			Integer amount, String currency, String purpose,
			String type, String locale, Integer mobile,
			String urlRedirect, String urlNotify, String kassenzeichen) {
		super(project);

		if (merchantTxId == null)
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		this.merchantTxId = merchantTxId;

		if (amount == null)
			throw new NullPointerException("'amount' is a mandatory field");
		this.amount = amount;

		if (currency == null)
			throw new NullPointerException("'currency' is a mandatory field");
		this.currency = currency;

		if (purpose == null)
			throw new NullPointerException("'purpose' is a mandatory field");
		this.purpose = purpose;

		// A null type passes this check and is later left out of the parameters. Otherwise the
		// comparison is case-sensitive: "AUTH" is kept, but "auth" throws
		// IllegalArgumentException.
		if (type != null) {
			if (!type.equals("SALE") && !type.equals("AUTH"))
				throw new IllegalArgumentException("'type' is unknown");
		}
		this.type = type;
		
		// locale and mobile are stored without any check on format or range.
		this.locale = locale;
		
		this.mobile = mobile;
		
		if (urlRedirect == null)
			throw new NullPointerException("'urlRedirect' is a mandatory field");
		this.urlRedirect = urlRedirect;
		
		if (urlNotify == null)
			throw new NullPointerException("'urlNotify' is a mandatory field");
		this.urlNotify = urlNotify;
		
		this.kassenzeichen = kassenzeichen;
	}

	/**
	 * Constructor without kassenzeichen.
	 * Every argument except type, locale and mobile is mandatory, and a null one throws
	 * NullPointerException before any request is built.
	 */
	public GCMaestroTransactionRequest(GCProject project, String merchantTxId,
			Integer amount, String currency, String purpose,
			String type, String locale, Integer mobile,
			String urlRedirect, String urlNotify) {
		this(project, merchantTxId, amount, currency, purpose, type, locale, mobile, urlRedirect, urlNotify, null);
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider()
				.getMaestroTransactionUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		// Entries are appended in a fixed order, and type, locale, mobile and kassenzeichen are
		// skipped when null. A request with only the mandatory fields therefore yields six
		// entries.
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));
		if (type != null)
			parameters.add(new RequestEntry(TYPE, type));
		if (locale != null)
			parameters.add(new RequestEntry(LOCALE, locale));
		// Any Integer passed as mobile is sent as its decimal string; for example, 1 becomes "1".
		if (mobile != null)
			parameters.add(new RequestEntry(MOBILE, Integer.toString(mobile)));
		parameters.add(new RequestEntry(URL_REDIRECT, urlRedirect));
		parameters.add(new RequestEntry(URL_NOTIFY, urlNotify));
		if (kassenzeichen != null)
			parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
	}

	@Override
	public MaestroTransactionResponse execute() throws GiroCheckoutException,
			GiroCheckoutProtocolException {
		JsonObject jsonObject = executeRequest();

		String reference = null;
		String redirect = null;

		// Only reference and redirect are read. A Throwable from either read becomes a
		// GiroCheckoutException with the cause attached.
		try {
			reference = JsonTools.getString(jsonObject, "reference");
			redirect = JsonTools.getString(jsonObject, "redirect");
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}

		return new GCMaestroTransactionResponse(
				reference, redirect);
	}

	@Override
	public String toString() {
		// This returns a fixed label and includes no field values.
		StringBuilder sb = new StringBuilder();

		sb.append("MaestroTransaction");

		return sb.toString();
	}
}
