/*
 * Builds a credit card payment request for the giroCheckout service and turns the JSON answer into
 * a response holding a reference and a redirect. The two shorter constructors hand their arguments
 * on to the full one, filling the values they lack with null, and the full one checks the
 * mandatory values and the type before storing everything in fields. addParameters reads those
 * fields, adds the mandatory entries unconditionally and adds each optional one only while it is
 * non-null. getRequestUrl picks the endpoint from the project's merchant URL provider. execute
 * runs the inherited executeRequest and reads two strings from its result.
 */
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

/**
 * Internal implementation class
 */
public class GCCreditCardTransactionRequest extends GCGiroCheckoutRequest implements CreditCardTransactionRequest
{
	// Parameter names
	protected final static String MERCHANT_TX_ID = "merchantTxId";
	protected final static String AMOUNT = "amount";
	protected final static String CURRENCY = "currency";
	protected final static String PURPOSE = "purpose";
	protected final static String TYPE = "type";
	protected final static String LOCALE = "locale";
	protected final static String MOBILE = "mobile";
	protected final static String PKN = "pkn";
	protected final static String RECURRING = "recurring";
	protected final static String INDICATOR = "indicator";
	protected final static String URL_REDIRECT = "urlRedirect";
	protected final static String URL_NOTIFY = "urlNotify";
	protected final static String TDS2_ADDRESS = "tds2Address";
	protected final static String TDS2_POSTCODE = "tds2Postcode";
	protected final static String TDS2_CITY = "tds2City";
	protected final static String TDS2_COUNTRY = "tds2Country";
	protected final static String TDS2_OPTIONAL = "tds2Optional";
	protected final static String KASSENZEICHEN = "kassenzeichen";

	// Parameter fields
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
	protected String kassenzeichen;

	/**
	 * Constructor without type, indicator, 3-D Secure fields and kassenzeichen;
	 * 
	 * @param project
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
	public GCCreditCardTransactionRequest(GCProject project, String merchantTxId, Integer amount,
			String currency, String purpose, String locale, Integer mobile, String pkn, Integer recurring,
			String urlRedirect, String urlNotify) {
		// Passes null for type, indicator, all five tds2 fields and kassenzeichen, so
		// addParameters later sends none of them.
		this(project, merchantTxId, amount, currency, purpose, null, locale, mobile, pkn, recurring, null,
				urlRedirect, urlNotify, null, null, null, null, null, null);
	}

	/**
	 * Constructor without indicator
	 */
    public GCCreditCardTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency,
			String purpose, String type, String locale, Integer mobile, String pkn, Integer recurring,
			String urlRedirect, String urlNotify,
    		String tds2Address, String tds2Postcode, String tds2City, String tds2Country, String tds2Optional,
			String kassenzeichen)
    {
		// Only indicator is fixed to null here; every other argument goes straight to the full
		// constructor and through its checks.
		this(project, merchantTxId, amount, currency, purpose, type, locale, mobile, pkn, recurring, null,
				urlRedirect, urlNotify, tds2Address, tds2Postcode, tds2City, tds2Country, tds2Optional, kassenzeichen);
    }

	/**
	 * Constructor. Throws NullPointerException when merchantTxId, amount, currency, purpose,
	 * urlRedirect or urlNotify is null. Throws IllegalArgumentException when type is set to
	 * anything other than "SALE" or "AUTH".
	 */
    public GCCreditCardTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency,
			String purpose, String type, String locale, Integer mobile, String pkn, Integer recurring,
			String indicator, String urlRedirect, String urlNotify,
    		String tds2Address, String tds2Postcode, String tds2City, String tds2Country, String tds2Optional,
			String kassenzeichen)
    {
    	super(project);

		// Checks run in parameter order, so when several mandatory values are null the exception
		// message names the first one, here merchantTxId.
		if (merchantTxId == null) {
			throw new NullPointerException("'" + MERCHANT_TX_ID + "' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;

		if (amount == null) {
			throw new NullPointerException("'" + AMOUNT + "' is a mandatory field");
		}
		this.amount = amount;

		if (currency == null) {
			throw new NullPointerException("'" + CURRENCY + "' is a mandatory field");
		}
		this.currency = currency;

		if (purpose == null) {
			throw new NullPointerException("'" + PURPOSE + "' is a mandatory field");
		}
		this.purpose = purpose;

		// The comparison is exact and case-sensitive: null, "SALE" and "AUTH" pass, while "sale"
		// or an empty string throw.
		if ((type != null) && (!type.equals("SALE")) && (!type.equals("AUTH"))) {
			throw new IllegalArgumentException("'"+ TYPE + "' is unknown");
		}
		this.type = type;

		// locale, mobile, pkn, recurring and indicator are optional and kept as given; addParameters
		// leaves each one out entirely while it is null.
		this.locale = locale;
		this.mobile = mobile;
		this.pkn = pkn;
		this.recurring = recurring;
		this.indicator = indicator;

		if (urlRedirect == null) {
			throw new NullPointerException("'" + URL_REDIRECT + "' is a mandatory field");
		}
		this.urlRedirect = urlRedirect;

		if (urlNotify == null) {
			throw new NullPointerException("'" + URL_NOTIFY + "' is a mandatory field");
		}
		this.urlNotify = urlNotify;

		// The 3-D Secure address fields and kassenzeichen are stored unchecked; an empty string is
		// non-null and would still be sent.
		this.tds2Address = tds2Address;
		this.tds2Postcode = tds2Postcode;
		this.tds2City = tds2City;
		this.tds2Country = tds2Country;
		this.tds2Optional = tds2Optional;
		this.kassenzeichen = kassenzeichen;
    }

    // #### implement internal abstract methods ####

	@Override
    protected String getRequestUrl()
	{
		// The endpoint is looked up through project, merchant and URL provider on each call rather
		// than kept in a field.
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardTransactionUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters)
	{
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// amount is sent as the decimal string of the stored Integer, for example 1050 becomes
		// "1050"; the constructor's null check is what lets intValue be called here without a
		// guard.
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount.intValue())));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));

		// Optional values are added only when non-null, so a null leaves the key out instead of
		// sending an empty value; entries land in the list in the fixed order of these statements.
		if (type != null) {
			parameters.add(new RequestEntry(TYPE, type));
		}

		if (locale != null) {
			parameters.add(new RequestEntry(LOCALE, locale));
		}

		if (mobile != null) {
			// mobile and recurring are turned into strings the same way as amount, so recurring 1
			// gives "1".
			parameters.add(new RequestEntry(MOBILE, Integer.toString(mobile.intValue())));
		}

		if (pkn != null) {
			parameters.add(new RequestEntry(PKN, pkn));
		}

		if (recurring != null) {
			parameters.add(new RequestEntry(RECURRING, Integer.toString(recurring.intValue())));
		}

		if (indicator != null) {
			parameters.add(new RequestEntry(INDICATOR, indicator));
		}

		// Both URLs are added without a null test because the constructor refused null for each.
		parameters.add(new RequestEntry(URL_REDIRECT, urlRedirect));
		parameters.add(new RequestEntry(URL_NOTIFY, urlNotify));

    	// Each of the five tds2 fields is tested on its own, so any subset of the address can be
    	// sent.
    	if (tds2Address != null) {
    		parameters.add(new RequestEntry(TDS2_ADDRESS, tds2Address));
    	}

       	if (tds2Postcode != null) {
    		parameters.add(new RequestEntry(TDS2_POSTCODE, tds2Postcode));
    	}

       	if (tds2City != null) {
    		parameters.add(new RequestEntry(TDS2_CITY, tds2City));
    	}

       	if (tds2Country != null) {
    		parameters.add(new RequestEntry(TDS2_COUNTRY, tds2Country));
    	}

       	if (tds2Optional != null) {
    		parameters.add(new RequestEntry(TDS2_OPTIONAL, tds2Optional));
    	}

		if (kassenzeichen != null) {
			parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
		}
	}
	
    // #### implement API methods ####

	@Override
	public CreditCardTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		// executeRequest sits outside the try, so exceptions it throws reach the caller unchanged.
		JsonObject jsonObject = executeRequest();
		
		String reference = null, redirect = null;
        // Any Throwable while reading the two strings, not only a parse error, is rethrown below
        // as GiroCheckoutException with the original as cause.
        try {
        	reference = JsonTools.getString(jsonObject, "reference");
        	redirect = JsonTools.getString(jsonObject, "redirect");
        }
        catch (Throwable t) {
            throw new GiroCheckoutException("Error parsing HTTP response", t);
        }
        
		// The response carries only reference and redirect from the answer; none of the request
		// fields are passed to it.
		return new GCCreditCardTransactionResponse(reference, redirect);
	}

	@Override
    public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Returns a fixed label with no field values, so amounts, URLs or address data never
		// appear in the string.
		builder.append("CreditCardTransaction");
		return builder.toString();
    }
}
