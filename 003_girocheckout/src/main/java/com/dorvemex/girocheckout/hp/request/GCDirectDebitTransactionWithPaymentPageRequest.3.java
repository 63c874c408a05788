package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitTransactionWithPaymentPageResponse;
import com.dorvemex.girocheckout.request.DirectDebitTransactionWithPaymentPageRequest;
import com.dorvemex.girocheckout.response.DirectDebitTransactionWithPaymentPageResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Implementation of DirectDebitTransactionWithPaymentPageRequest
 * for the context of the GiroCheckout.net hosted payment page.
 */
public class GCDirectDebitTransactionWithPaymentPageRequest extends GCGiroCheckoutRequest implements DirectDebitTransactionWithPaymentPageRequest {

	protected final static String MERCHANT_TX_ID 		 	= "merchantTxId";
	protected final static String AMOUNT 					= "amount";
	protected final static String CURRENCY 					= "currency";
	protected final static String PURPOSE 					= "purpose";
	protected final static String TYPE 						= "type";
	protected final static String LOCALE 					= "locale";
	protected final static String MOBILE 					= "mobile";
	
	protected final static String MANDATE_REFERENCE 		= "mandateReference";
	protected final static String MANDATE_SIGNED_ON 		= "mandateSignedOn";
	protected final static String MANDATE_RECEIVER_NAME 	= "mandateReceiverName";
	protected final static String MANDATE_SEQUENCE 			= "mandateSequence";
	protected final static String PKN 						= "pkn";
	
	protected final static String URL_REDIRECT 				= "urlRedirect";
	protected final static String URL_NOTIFY 				= "urlNotify";
	
	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose; 		
	protected String type;			
	protected String locale;
	
	protected Integer mobile; 		
	protected String mandateReference;
	protected String mandateSignedOn;
	protected String mandateReceiverName;
	protected Integer mandateSequence; 
	protected String pkn;
	
	protected String urlRedirect; 
	protected String urlNotify; 
	
	public GCDirectDebitTransactionWithPaymentPageRequest(
			GCProject project,
			String merchantTxId,
			Integer amount,
			String currency,
			String purpose,
			String type,
			String locale,
			
			Integer mobile,
            String mandateReference,
            String mandateSignedOn,
            String mandateReceiverName,
            Integer mandateSequence,
            String pkn,
                
            String urlRedirect,
            String urlNotify
			) {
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
		
		// A null type is allowed and simply left out of the request; any other value must be
		// exactly "SALE" or "AUTH", compared case-sensitively.
		if ((type != null) && ((!type.equals("SALE")) && (!type.equals("AUTH"))) )
			throw new IllegalArgumentException("'type' is unknown");
		this.type = type;
		this.locale = locale;		
		
		// The mobile and mandate fields and pkn are optional, are taken without checks and are
		// sent only when non-null.
		this.mobile = mobile;
		this.mandateReference = mandateReference;
		this.mandateSignedOn = mandateSignedOn;
		this.mandateReceiverName = mandateReceiverName;
		this.mandateSequence = mandateSequence;
		this.pkn = pkn;
		
		// The URL to redirect back to the shop after processing.
		if (urlRedirect == null)
			throw new NullPointerException("'urlRedirect' is a mandatory field");
		this.urlRedirect = urlRedirect;
		
		// The URL that will be notified by the payment page.
		if (urlNotify == null)
			throw new NullPointerException("'urlNotify' is a mandatory field");
		this.urlNotify = urlNotify;
	}
	
	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitTransactionWithPaymentPageUrl();
	}
	
	/**
	 * The order of entries here is part of the request hash, because the base class concatenates
	 * the values in list order before hashing; moving a line changes the hash.
	 */
	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId) );
		// Amount is sent as a plain integer string, for example 1234 becomes "1234"; no decimal
		// point or currency scaling happens here.
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)) );
		parameters.add(new RequestEntry(CURRENCY, currency) );
		parameters.add(new RequestEntry(PURPOSE, purpose) );
		// Optional parameters are left out entirely when null rather than sent empty, so they add
		// nothing to the hash input either.
		if (type != null) 
			parameters.add(new RequestEntry(TYPE, type) );
		if (locale != null)
			parameters.add(new RequestEntry(LOCALE, locale) );
		
		if (mobile != null) 
			parameters.add(new RequestEntry(MOBILE, Integer.toString(mobile)) );
		if (mandateReference != null)
			parameters.add(new RequestEntry(MANDATE_REFERENCE, mandateReference) );
		if (mandateSignedOn != null)
			parameters.add(new RequestEntry(MANDATE_SIGNED_ON, mandateSignedOn) );		
		if (mandateReceiverName != null)
			parameters.add(new RequestEntry(MANDATE_RECEIVER_NAME, mandateReceiverName) );
		if (mandateSequence != null)
			parameters.add(new RequestEntry(MANDATE_SEQUENCE, Integer.toString(mandateSequence)) );		
		if (pkn != null)
			parameters.add(new RequestEntry(PKN, pkn) );
		
		parameters.add(new RequestEntry(URL_REDIRECT, urlRedirect) );
		parameters.add(new RequestEntry(URL_NOTIFY, urlNotify) );
	}	
	
	/**
	 * The response fields are read after executeRequest has already checked rc and the hash, so a
	 * parse failure here means a verified response that lacked the expected shape.
	 */
	@Override
	public DirectDebitTransactionWithPaymentPageResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
	{
		JsonObject jsonObject = executeRequest();
				
		String reference = null;
		String mandateReference = null;
		String redirect = null; 
	
		try {	
			reference = JsonTools.getString(jsonObject, "reference");
			mandateReference = JsonTools.getString(jsonObject, "mandateReference");
			redirect = JsonTools.getString(jsonObject, "redirect");
			
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
			
		return new GCDirectDebitTransactionWithPaymentPageResponse(reference, mandateReference, redirect);
	}
	
	@Override
	public String toString()
	{
		// This name appears as the label in the request and response log lines.
		StringBuilder builder = new StringBuilder();
		builder.append("DirectDebitTransactionWithPaymentPage");
		return builder.toString();
	}
}
