package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCIdealPaymentResponse;
import com.dorvemex.girocheckout.request.IdealPaymentRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.IdealPaymentResponse;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Request that starts an iDEAL payment; every value is mandatory and there are no optional
 * parameters.
 */
public class GCIdealPaymentRequest extends GCGiroCheckoutRequest implements IdealPaymentRequest {
	/**
	 * URL parameter keys for the this transaction.
	 */
	// mandatory values
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String ISSUER = "issuer";
	protected static final String URL_REDIRECT = "urlRedirect";
	protected static final String URL_NOTIFY = "urlNotify";

	/**
	 * Variable definitions
	 */
	// mandatory variables
	protected String merchantTxId = null;
	protected Integer amount = null;
	protected String currency = null;
	protected String purpose = null;
	protected String issuer = null;

	// web address variables
	protected String urlRedirect = null;
	protected String urlNotify = null;

	/**
	 * Creates a new request for the given {@link GCProject}. The
	 * {@link GCIdealPaymentRequest} checks if all mandatory values are not
	 * <code>null</code>.
	 * 
	 * @param project
	 *            All relevant data for the project and the merchant.
	 * @param merchantTxId
	 *            A clear identifier for this transaction on the merchant
	 *            server.
	 * @param amount
	 *            The total amount of the transaction, given in the smallest
	 *            unit of the currency i.e. Cents for EUR.
	 * @param currency
	 *            ISO 4217 currency codes, e.g. "EUR"
	 * @param purpose
	 *            Purpose or description of the payment, visible on the
	 *            customers bank statement.
	 * @param issuer
	 *            Issuer identifier code. For a list of all valid ideal issuer
	 *            please have a look in the member function
	 *            {@link GCIdealIssuerListRequest#execute()}.
	 * @param urlRedirect
	 *            URL to which the customers Browser should be redirected after
	 *            payment processing.
	 * @param urlNotify
	 *            URL with which GiroCheckout informs the merchant server about
	 *            important events.
	 */
	public GCIdealPaymentRequest(GCProject project, String merchantTxId, Integer amount, String currency,
			String purpose, String issuer, String urlRedirect, String urlNotify) {
		super(project);
		// Null mandatory values fail here with NullPointerException, at construction time rather
		// than at execute().
		this.merchantTxId = Objects.requireNonNull(merchantTxId, "'merchantTxId' is a mandatory field");
		this.amount = Objects.requireNonNull(amount, "'amount' is a mandatory field");
		this.currency = Objects.requireNonNull(currency, "'currency' is a mandatory field");
		this.purpose = Objects.requireNonNull(purpose, "'purpose' is a mandatory field");
		this.issuer = Objects.requireNonNull(issuer, "'issuer' is a mandatory field");
		this.urlRedirect = Objects.requireNonNull(urlRedirect, "'urlRedirect' is a mandatory field");
		this.urlNotify = Objects.requireNonNull(urlNotify, "'urlNotify' is a mandatory field");
	}

	@Override
	protected String getRequestUrl() {
		return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getIdealPaymentUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> list) {
		// mandatory
		list.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		// The amount goes out as a plain integer in the smallest currency unit, e.g. 500 for 5.00
		// EUR.
		list.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
		list.add(new RequestEntry(CURRENCY, this.currency));
		list.add(new RequestEntry(PURPOSE, this.purpose));
		// The issuer code is sent as given, without being checked against the issuer list.
		list.add(new RequestEntry(ISSUER, this.issuer));
		// urls
		list.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
		list.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
	}

	@Override
	public IdealPaymentResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		// get json object from the response
		JsonObject responseJsonObject = executeRequest();

		String reference = null;
		String redirect = null;
		try {
			// getMandString is used here, unlike the giropay requests, so that a missing reference
			// or redirect can end in an exception.
			reference = JsonTools.getMandString(responseJsonObject, "reference");
			redirect = JsonTools.getMandString(responseJsonObject, "redirect");
		} catch (Throwable t) {
			// That exception, like any other failure while reading the response, is wrapped in
			// GiroCheckoutException.
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
		return new GCIdealPaymentResponse(reference, redirect);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("IdealPayment");
		return sb.toString();
	}

}
