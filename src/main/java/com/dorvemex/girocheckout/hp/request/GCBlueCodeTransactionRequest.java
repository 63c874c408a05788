package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCBlueCodeTransactionResponse;
import com.dorvemex.girocheckout.request.BlueCodeTransactionRequest;
import com.dorvemex.girocheckout.response.BlueCodeTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Request for a Blue Code transaction; every field except recurringId is mandatory and checked for
 * null when constructed. That holds for the first constructor; the second takes no branch, slip
 * and slipDateTime, and an optional kassenzeichen.
 */
public class GCBlueCodeTransactionRequest extends GCGiroCheckoutRequest
	implements BlueCodeTransactionRequest
{
	// Parameters for the request.
	protected static final String MERCHANT_TX_ID = "merchantTxId";

	protected static final String AMOUNT = "amount";

	protected static final String CURRENCY = "currency";

	protected static final String BRANCH = "branch";
	
	protected static final String SLIP = "slip";

	protected static final String SLIP_DATE_TIME = "slipDateTime";
	
	protected static final String PURPOSE = "purpose";

	protected static final String RECURRING_ID = "recurringId";

	protected static final String URL_REDIRECT = "urlRedirect";
	
	protected static final String URL_NOTIFY = "urlNotify";

	/** The key in the parameter map to the kassenzeichen. */
	protected static final String KASSENZEICHEN = "kassenzeichen";

	protected String merchantTxId;

	protected Integer amount;

	protected String currency;

	protected String branch;
	
	protected String slip;

	protected String slipDateTime;
	
	protected String purpose;

	protected Integer recurringId;

	protected String urlRedirect;
	
	protected String urlNotify;

	/** The kassenzeichen */
	protected String kassenzeichen;


	/**
	 * Each mandatory argument is checked in declaration order, so the first null one names itself
	 * in the thrown NullPointerException and no later field is assigned.
	 */
	public GCBlueCodeTransactionRequest(final GCProject project,

		final String merchantTxId,

		final Integer amount,

		final String currency,

		final String branch,

		final String slip,
		
		final String slipDateTime,

		final String purpose,

		final Integer recurringId,

		final String urlRedirect,
		
		final String urlNotify)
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
		
		if (null == branch) {
			throw new NullPointerException("'branch' is a mandatory field");
			}
		this.branch = branch;

		if (null == slip) {
			throw new NullPointerException("'slip' is a mandatory field");
			}
		this.slip = slip;

		if (null == slipDateTime) {
			throw new NullPointerException("'slipDateTime' is a mandatory field");
			}
		this.slipDateTime = slipDateTime;

		if (null == purpose) {
			throw new NullPointerException("'purpose' is a mandatory field");
			}
		this.purpose = purpose;

		// recurringId may stay null; addParameters then leaves it out of the request.
		this.recurringId = recurringId;

		if (null == urlRedirect) {
			throw new NullPointerException("'urlRedirect' is a mandatory field");
			}
		this.urlRedirect = urlRedirect;
		
		if (null == urlNotify) {
			throw new NullPointerException("'urlNotify' is a mandatory field");
			}
		this.urlNotify = urlNotify;
		
	}

	/**
	 * Constructor.
	 * @param project The according project.
	 * @param merchantTxId The merchant transaction id. Must be a unique string that identifies the transaction (i.e. order id).
	 * @param amount The amount to be withdrawn in cents.
	 * @param currency The 3-letter ISO 4217 currency code of the transaction.
	 * @param purpose The purpose of the payment.
	 * @param urlRedirect The redirect url which is used as soon as hp directs the end user back to the merchant website.
	 * @param urlNotify The notify url which is used to inform the merchant about the payment processing result.
	 * @param kassenzeichen the reference number
	 */
	public GCBlueCodeTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String urlRedirect, String urlNotify, String kassenzeichen) {
		// Mandatory fields are checked one at a time in declaration order, so with several nulls the
		// exception names the first of merchantTxId, amount, currency, purpose, urlRedirect,
		// urlNotify.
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

		if (urlRedirect == null) {
			throw new NullPointerException("'urlRedirect' is a mandatory field");
		}
		this.urlRedirect = urlRedirect;

		if (urlNotify == null) {
			throw new NullPointerException("'urlNotify' is a mandatory field");
		}
		this.urlNotify = urlNotify;

		// kassenzeichen is the only optional field here; it may stay null and is then left out of the
		// request parameters.
		this.kassenzeichen = kassenzeichen;
	}



	@Override

	protected String getRequestUrl() {

		return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getBlueCodeTransactionUrl();

	}



	@Override

	protected void addParameters(final ArrayList<RequestEntry> parameters) {

		// Parameters are added in a fixed order; keep it in step with any code that hashes or
		// signs the entries in list order.
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));

		// amount is unboxed here; the constructor guarantees it is not null, so this cannot throw.
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));

		parameters.add(new RequestEntry(CURRENCY, this.currency));

		if (null != this.branch) {
			parameters.add(new RequestEntry(BRANCH, this.branch));
		}

		if (null != this.slip) {
			parameters.add(new RequestEntry(SLIP, this.slip));
		}

		if (null != this.slipDateTime) {
			parameters.add(new RequestEntry(SLIP_DATE_TIME, this.slipDateTime));
		}

		parameters.add(new RequestEntry(PURPOSE, this.purpose));

		// Only a present recurringId is sent, as its decimal text, for example 42 becomes "42".
		if (null != this.recurringId) {

			parameters.add(new RequestEntry(RECURRING_ID, Integer.toString(this.recurringId)));

			}
		
		parameters.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
		
		parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));

		// The kassenzeichen key is omitted entirely when null rather than sent with an empty value.
		if (this.kassenzeichen != null) {
			parameters.add(new RequestEntry(KASSENZEICHEN, this.kassenzeichen));
		}
	}



	@Override

	public BlueCodeTransactionResponse execute() throws GiroCheckoutException, 

	GiroCheckoutProtocolException {

		// Protocol failures from executeRequest propagate unchanged; only the parsing below is
		// wrapped.
		final JsonObject jsonObject = this.executeRequest();

		String reference = null;

		String redirect = null;

		// Any failure while reading the fields, including unchecked errors, is reported as a
		// GiroCheckoutException with the cause kept.
		try {

			reference = JsonTools.getString(jsonObject, "reference");

			redirect = JsonTools.getString(jsonObject, "redirect");

			}

		catch (final Throwable th) {

			throw new GiroCheckoutException("Error parsing HTTP response", th);

			}

		return new GCBlueCodeTransactionResponse(reference, redirect);

	}



	@Override

	public String toString() {

		final StringBuilder builder = new StringBuilder();

		builder.append("BlueCodeTransaction");

		return builder.toString();

	}

}
