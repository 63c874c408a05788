package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCKlarnaTransactionResponse;
import com.dorvemex.girocheckout.request.KlarnaTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.KlarnaTransactionResponse;

import java.util.ArrayList;

/**
 * Implements a request to start a Klarna payment.
 */
public class GCKlarnaTransactionRequest extends GCGiroCheckoutRequest implements KlarnaTransactionRequest
{
    /**
     * These constants are the parameter names sent to the gateway. Renaming one changes the
     * request the server receives.
     */
    protected static final String MERCHANT_TX_ID = "merchantTxId";
    protected static final String AMOUNT = "amount";
    protected static final String CURRENCY = "currency";
    protected static final String PURPOSE = "purpose";
    protected static final String TYPE = "type";
    protected static final String URL_REDIRECT = "urlRedirect";
    protected static final String URL_NOTIFY = "urlNotify";
    protected static final String LOCALE = "locale";
    protected static final String BILLINGADDRESS = "billingAddress";
    protected static final String SHIPPINGADDRESS = "shippingAddress";
    protected static final String CUSTOMERINFO = "customerInfo";
    protected static final String BASKET = "basket";
    protected static final String KASSENZEICHEN = "kassenzeichen";
    
    /**
     * Only type, locale, billingAddress, shippingAddress, customerInfo and kassenzeichen may be
     * null. They are left out of the request when absent.
     */
    protected String m_merchantTxId;
    protected Integer m_amount;
    protected String m_currency;
    protected String m_purpose;
    protected String m_type;
    protected String m_urlRedirect;
    protected String m_urlNotify;
    protected String m_locale;
    protected String m_billingAddress;
    protected String m_shippingAddress;
    protected String m_customerInfo;
    protected String m_basket;
    protected String m_kassenzeichen;
    
    /**
     * Constructor.
     * 
     * @param p_project The project that sends the request
     * @param p_merchantTxId The merchant's transaction id
     * @param p_amount The amount in cents
     * @param p_currency The currency
     * @param p_purpose The purpose line
     * @param p_type The type of the transaction ("SALE" or "AUTH", optional)
     * @param p_urlRedirect The URL where the user is directed after the payment is finished at Klarna
     * @param p_urlNotify The URL where asynchronous notifications are sent (mandatory)
     * @param p_locale The locale code like "de", "en" or "fr-be" (optional)
     * @param p_billingAddress Billing address in JSON-format
     * @param p_shippingAddress Shipping address in JSON-format
     * @param p_customerInfo Info about the customer in JSON-format
     * @param p_basket Order information in JSON-format
     * @param p_kassenzeichen The reference key
     */
    public GCKlarnaTransactionRequest(
        GCProject p_project,
        String p_merchantTxId,
        Integer p_amount,
        String p_currency,
        String p_purpose,
        String p_type,
        String p_urlRedirect,
        String p_urlNotify,
        String p_locale,
        String p_billingAddress,
        String p_shippingAddress,
        String p_customerInfo,
        String p_basket,
        String p_kassenzeichen)
    {
    	// The project is passed up first. getRequestUrl later resolves the transaction endpoint
    	// through it.
    	super(p_project);
    	
        if (p_merchantTxId == null)
        {
            throw new NullPointerException("'merchantTxId' is a mandatory field");
        }
        m_merchantTxId = p_merchantTxId;
        
        // Starting a payment needs amount, currency and purpose. Each null is rejected here with
        // NullPointerException.
        if (p_amount == null)
        {
            throw new NullPointerException("'amount' is a mandatory field");
        }
        m_amount = p_amount;
        
        if (p_currency == null)
        {
            throw new NullPointerException("'currency' is a mandatory field");
        }
        m_currency = p_currency;
        
        if (p_purpose == null)
        {
            throw new NullPointerException("'purpose' is a mandatory field");
        }
        m_purpose = p_purpose;
        
	    // Type may be null, in which case it is omitted. Otherwise it must be exactly "SALE" or
	    // "AUTH", and the comparison is case-sensitive, so "sale" throws IllegalArgumentException.
	    if (p_type != null && !p_type.equals("SALE") && !p_type.equals("AUTH"))
	    {
            throw new IllegalArgumentException("'type' is unknown");
	    }
        m_type = p_type;
        
        // Both the redirect and the notify URL are mandatory. Neither is checked for URL syntax
        // here.
        if (p_urlRedirect == null)
        {
            throw new NullPointerException("'urlRedirect' is a mandatory field");
        }
        m_urlRedirect = p_urlRedirect;
        
        if (p_urlNotify == null)
        {
            throw new NullPointerException("'urlNotify' is a mandatory field");
        }
        m_urlNotify = p_urlNotify;
        
        m_locale = p_locale;

        m_billingAddress = p_billingAddress;
        m_shippingAddress = p_shippingAddress;
        m_customerInfo = p_customerInfo;

        // Basket is mandatory for a new transaction, while it is optional for cancel, capture and
        // refund.
        if (p_basket == null)
        {
            throw new NullPointerException("'basket' is a mandatory field");
        }
        m_basket = p_basket;
        
        m_kassenzeichen = p_kassenzeichen;
    }
    
    /**
     * Gets the URL for the request.
     * 
     * @return the URL for the request
     */
    @Override
    protected String getRequestUrl()
    {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getKlarnaTransactionUrl();
    }
    
    /**
     * Adds the necessary fields for the request to the parameter list.
     * 
     * @param p_parameters The list where fields are added
     */
    @Override
    protected void addParameters(ArrayList<RequestEntry> p_parameters)
    {
        // Mandatory fields are added unconditionally and optional ones only when non-null. Keep
        // this order when adding fields.
        p_parameters.add(new RequestEntry(MERCHANT_TX_ID, m_merchantTxId));
        // The amount is sent in cents as a decimal string, so 4999 becomes "4999".
        p_parameters.add(new RequestEntry(AMOUNT, Integer.toString(m_amount)));
        p_parameters.add(new RequestEntry(CURRENCY, m_currency));
        p_parameters.add(new RequestEntry(PURPOSE, m_purpose));
        if (m_type != null)
        {
            p_parameters.add(new RequestEntry(TYPE, m_type));
        }
        p_parameters.add(new RequestEntry(URL_REDIRECT, m_urlRedirect));
        p_parameters.add(new RequestEntry(URL_NOTIFY, m_urlNotify));
        if (m_locale != null)
        {
            p_parameters.add(new RequestEntry(LOCALE, m_locale));
        }
        if (m_billingAddress != null)
        {
            p_parameters.add(new RequestEntry(BILLINGADDRESS, m_billingAddress));
        }
        if (m_shippingAddress != null)
        {
            p_parameters.add(new RequestEntry(SHIPPINGADDRESS, m_shippingAddress));
        }
        if (m_customerInfo != null)
        {
            p_parameters.add(new RequestEntry(CUSTOMERINFO, m_customerInfo));
        }
        p_parameters.add(new RequestEntry(BASKET, m_basket));
        if (m_kassenzeichen != null)
        {
            p_parameters.add(new RequestEntry(KASSENZEICHEN, m_kassenzeichen));
        }
    }
    
    /**
     * Only reference and redirect are read from the response. Redirect is the address the shopper
     * is sent to next.
     */
    @Override
    public KlarnaTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
    {
    	JsonObject jsonObject = executeRequest();
    	
		// Parse the response
        String reference = null;
        String redirect = null;

    	// Any failure while reading the response fields is rethrown as a GiroCheckoutException,
    	// with the original cause kept.
    	try
    	{
    	    reference = JsonTools.getString(jsonObject, "reference");
    	    redirect = JsonTools.getString(jsonObject, "redirect");
    	}
    	catch (Throwable p_ex)
    	{
        	throw new GiroCheckoutException("Error parsing HTTP response", p_ex);
    	}
    	
        return new GCKlarnaTransactionResponse(reference, redirect);
    }

	/**
	 * Returns only the operation name and never includes field values.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("KlarnaTransaction");
		return sb.toString();
	}
}
