package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCSofortUwTransactionResponse;
import com.dorvemex.girocheckout.request.SofortUwTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.SofortUwTransactionResponse;

import java.util.ArrayList;

/**
 * Starts a Sofort transfer: unlike the payment page request, both redirect and notify URLs are
 * mandatory here, and only the BIC may be omitted.
 */
public class GCSofortUwTransactionRequest extends GCGiroCheckoutRequest implements SofortUwTransactionRequest{
	
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String BIC = "bic";
	protected static final String URL_REDIRECT = "urlRedirect";
	protected static final String URL_NOTIFY = "urlNotify";

	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String bic;
	protected String urlRedirect;
	protected String urlNotify;
	
	/**
	 * Constructor
	 * 
	 * @param project The project to send the request for.
	 * @param merchantTxId Merchant's identificator for his booking in his ERP system.
	 * @param amount Desired payment amount, formatted in 1/100 Euro, mandatory.
	 * @param currency ISO currency code of the payment.
	 * @param purpose A free-text field with purpose of payment.
	 * @param bic The BIC code of the account which is intended to be used for the payment.
	 * @param urlRedirect URL which the buyer is redirected to after the end of the Sofort Überweisung process.
	 * @param urlNotify URL which gets notified to communicate the transaction result.
	 */
	public GCSofortUwTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency,
			String purpose, String bic, String urlRedirect, String urlNotify) {
		super(project);
		
		// merchantTxId
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;

		// amount
		if (amount == null) {
			throw new NullPointerException("'amount' is a mandatory field");
		}
		this.amount = amount;

		// currency
		if (currency == null) {
			throw new NullPointerException("'currency' is a mandatory field");
		}
		this.currency = currency;

		// purpose
		if (purpose == null) {
			throw new NullPointerException("'purpose' is a mandatory field");
		}
		this.purpose = purpose;

		// The BIC is the only optional argument; when null it is not sent at all.
		this.bic = bic;
				
		// urlRedirect
		if(urlRedirect == null) {
			throw new NullPointerException("'urlRedirect' is a mandatory field");
		}
		this.urlRedirect = urlRedirect;
		
		// urlNotify
		if(urlNotify == null) {
			throw new NullPointerException("'urlNotify' is a mandatory field");
		}
		this.urlNotify=urlNotify;	
	}
	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getSofortUwTransactionUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// The amount is in 1/100 of the currency unit, so 500 stands for 5.00; the constructor
		// guarantees it is not null before unboxing.
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));

		if (bic != null) {
			parameters.add(new RequestEntry(BIC, bic));
		}
		
		// Both URLs are sent unconditionally, relying on the constructor having rejected null
		// values.
		parameters.add(new RequestEntry(URL_REDIRECT, urlRedirect));
		
		parameters.add(new RequestEntry(URL_NOTIFY, urlNotify));
		
	}
	/**
	 * Send the request to Gico and parse the response.
	 */
	@Override
	public SofortUwTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		// execute request
		JsonObject json = executeRequest();

		// parse response
		String reference = null;
		String redirect = null;

		try {
			reference = JsonTools.getString(json, "reference");
			// The response field is named "redirect", not "url" as in the payment page response;
			// any parsing failure is wrapped as a GiroCheckoutException.
			redirect = JsonTools.getString(json, "redirect");
		}
		catch(Throwable th) {
			throw new GiroCheckoutException("Error parsing HTTP response", th);
		}

		return new GCSofortUwTransactionResponse(reference, redirect);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("SofortUwTransaction");
		
		return sb.toString();
	}

}
