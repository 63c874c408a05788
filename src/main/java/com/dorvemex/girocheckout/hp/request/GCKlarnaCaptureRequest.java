/*
 * Sends a refund call for an earlier Klarna payment and turns the reply into a
 * GCKlarnaCaptureResponse. The constructor checks and stores the fields. getRequestUrl and
 * addParameters supply the endpoint and the name/value entries as overrides of
 * GCGiroCheckoutRequest. execute calls the inherited executeRequest and reads the reply's JSON
 * fields. Merchant transaction id, amount, currency and reference are required; purpose,
 * kassenzeichen, basket and shipping info are optional and sent only when not null.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCKlarnaCaptureResponse;
import com.dorvemex.girocheckout.request.KlarnaCaptureRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.KlarnaCaptureResponse;

import java.util.ArrayList;

/**
 * Implements a request to capture Klarna payments.
 */
public class GCKlarnaCaptureRequest extends GCGiroCheckoutRequest implements KlarnaCaptureRequest
{
    /**
     * Request parameter names, used only by addParameters; execute reads the reply with its own
     * string literals, so renaming a constant changes what is sent but not what is parsed.
     */
    protected static final String MERCHANT_TX_ID = "merchantTxId";
    protected static final String AMOUNT = "amount";
    protected static final String CURRENCY = "currency";
    protected static final String PURPOSE = "purpose";
    protected static final String REFERENCE = "reference";
    protected static final String KASSENZEICHEN = "kassenzeichen";
    protected static final String BASKET = "basket";
    protected static final String SHIPPINGINFO = "shippingInfo";
    
    /**
     * Each field is assigned once in the constructor, and the four required ones are never null
     * afterwards, which addParameters relies on when it adds them without checks.
     */
    protected String m_merchantTxId;
    protected Integer m_amount;
    protected String m_currency;
    protected String m_purpose;
    protected String m_reference;
    protected String m_kassenzeichen;
    protected String m_basket;
    protected String m_shippingInfo;
    
    /**
     * Constructor.
     * 
     * @param p_project The project that sends the request
     * @param p_merchantTxId The merchant's transaction id
     * @param p_amount The amount of cents to capture
     * @param p_currency The currency
     * @param p_purpose The purpose line
     * @param p_reference The gateway-reference
     * @param p_kassenzeichen The reference key
     * @param p_basket Order information in JSON-format
     * @param p_shippingInfo Shipping data in JSON-format
     */
    public GCKlarnaCaptureRequest(
        GCProject p_project,
        String p_merchantTxId,
        Integer p_amount,
        String p_currency,
        String p_purpose,
        String p_reference,
        String p_kassenzeichen,
        String p_basket,
        String p_shippingInfo)
    {
    	super(p_project);
    	
        // The required fields are checked one at a time in this order, so when several are null
        // only the first one, e.g. merchantTxId, is named in the NullPointerException; the base
        // constructor has already run by then.
        if (p_merchantTxId == null)
        {
            throw new NullPointerException("'merchantTxId' is a mandatory field");
        }
        m_merchantTxId = p_merchantTxId;
        
        // A null amount has to be rejected here because addParameters unboxes it through
        // Integer.toString, which would otherwise fail later with a NullPointerException that
        // names no field.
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
        
        // Purpose, kassenzeichen, basket and shipping info are stored as given, null included;
        // basket and shipping info are passed on as strings with no check that they hold JSON.
        m_purpose = p_purpose;
        
        if (p_reference == null)
        {
            throw new NullPointerException("'reference' is a mandatory field");
        }
        m_reference = p_reference;
        
        m_kassenzeichen = p_kassenzeichen;
        m_basket = p_basket;
        m_shippingInfo = p_shippingInfo;
    }
    
    /**
     * Gets the URL for the request.
     * 
     * @return the URL for the request
     */
    @Override
    protected String getRequestUrl()
    {
        // The endpoint comes from the merchant's URL provider, so the request goes to whatever
        // capture URL that provider returns.
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getKlarnaCaptureUrl();
    }
    
    /**
     * Adds the necessary fields for the request to the parameter list.
     * 
     * @param p_parameters The list where fields are added
     */
    @Override
    protected void addParameters(ArrayList<RequestEntry> p_parameters)
    {
        // Required entries are always added; an amount of 1250 becomes the text "1250", the cent
        // count with no separator.
        p_parameters.add(new RequestEntry(MERCHANT_TX_ID, m_merchantTxId));
        p_parameters.add(new RequestEntry(AMOUNT, Integer.toString(m_amount)));
        p_parameters.add(new RequestEntry(CURRENCY, m_currency));
        // Optional entries are left out when null instead of being sent empty, and the remaining
        // entries keep the order of these calls.
        if (m_purpose != null)
        {
            p_parameters.add(new RequestEntry(PURPOSE, m_purpose));
        }
        p_parameters.add(new RequestEntry(REFERENCE, m_reference));
        if (m_kassenzeichen != null)
        {
            p_parameters.add(new RequestEntry(KASSENZEICHEN, m_kassenzeichen));
        }
        if (m_basket != null)
        {
            p_parameters.add(new RequestEntry(BASKET, m_basket));
        }
        if (m_shippingInfo != null)
        {
            p_parameters.add(new RequestEntry(SHIPPINGINFO, m_shippingInfo));
        }
    }
    
    @Override
    public KlarnaCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
    {
    	// executeRequest runs before the try block, so a GiroCheckoutException or
    	// GiroCheckoutProtocolException it throws reaches the caller unwrapped.
    	JsonObject jsonObject = executeRequest();
    	
		// Parse the response
        String reference = null;
        String referenceParent = null;
        String merchantTxId = null;
        String backendTxId = null;
        Integer amount = null;
        String currency = null; // may be null
        Integer resultPayment = null; // may be null

    	try
    	{
    	    reference = JsonTools.getString(jsonObject, "reference");
    	    referenceParent = JsonTools.getString(jsonObject, "referenceParent");
    	    merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
    	    backendTxId = JsonTools.getString(jsonObject, "backendTxId");
    	    // amount and resultPayment go through getOptionalInteger, while the string fields use
    	    // JsonTools.getString.
    	    amount = getOptionalInteger(jsonObject, "amount");
    	    currency = JsonTools.getString(jsonObject, "currency");
    	    resultPayment = getOptionalInteger(jsonObject, "resultPayment");
    	}
    	catch (Throwable p_ex)
    	{
        	// Any Throwable raised while reading the fields, Errors included, is wrapped here with
        	// the original as cause, so a malformed reply always surfaces as
        	// GiroCheckoutException.
        	throw new GiroCheckoutException("Error parsing HTTP response", p_ex);
    	}
    	
        // Values are passed by position in the order they were read; several are Strings, so
        // swapping two arguments would compile and mix up fields without any error.
        return new GCKlarnaCaptureResponse(reference, referenceParent, merchantTxId, backendTxId, amount, currency, 
        			resultPayment);
    }

	@Override
	public String toString()
	{
		// The label is fixed and holds no field values, so logging the request shows none of its
		// data.
		StringBuilder sb = new StringBuilder();
		sb.append("KlarnaCapture");
		return sb.toString();
	}
}
