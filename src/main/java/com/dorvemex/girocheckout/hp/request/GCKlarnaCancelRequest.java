package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCKlarnaCancelResponse;
import com.dorvemex.girocheckout.request.KlarnaCancelRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.KlarnaCancelResponse;

import java.util.ArrayList;

/**
 * Implements a request to cancel authorized Klarna payments.
 */
public class GCKlarnaCancelRequest extends GCGiroCheckoutRequest implements KlarnaCancelRequest
{
    /**
     * These constants are the parameter names sent to the gateway. Renaming one changes the
     * request the server receives.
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
     * The fields mirror the constructor arguments. Any of them left null (other than merchantTxId
     * and reference) is not sent at all.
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
     * @param p_amount The amount of cents to cancel (optional)
     * @param p_currency The currency (optional)
     * @param p_purpose The purpose line (optional)
     * @param p_reference The gateway-reference
     * @param p_kassenzeichen The reference key
     * @param p_basket Order information in JSON-format
     * @param p_shippingInfo Shipping data in JSON-format
     */
    public GCKlarnaCancelRequest(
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
    	// The project is passed up first. getRequestUrl later resolves the endpoint through it.
    	super(p_project);
    	
        // Only merchantTxId and reference are mandatory for a cancel. Amount, currency and purpose
        // may be null, and the cancel is then sent without them.
        if (p_merchantTxId == null)
        {
            throw new NullPointerException("'merchantTxId' is a mandatory field");
        }
        m_merchantTxId = p_merchantTxId;
        
        // Amount is kept as an Integer so that null can mean "not given", which is distinct from
        // 0.
        m_amount = p_amount;
        m_currency = p_currency;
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
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getKlarnaCancelUrl();
    }
    
    /**
     * Adds the necessary fields for the request to the parameter list.
     * 
     * @param p_parameters The list where fields are added
     */
    @Override
    protected void addParameters(ArrayList<RequestEntry> p_parameters)
    {
        // Entries are added in a fixed order: merchantTxId, amount, currency, purpose, reference,
        // kassenzeichen, basket, shippingInfo. Keep this order when adding fields.
        p_parameters.add(new RequestEntry(MERCHANT_TX_ID, m_merchantTxId));
        
        // A null amount omits the key rather than sending "0". For example, 1250 cents is sent as
        // "1250".
        if (m_amount != null)
        {
            p_parameters.add(new RequestEntry(AMOUNT, Integer.toString(m_amount)));
        }
        
        if (m_currency != null)
        {
            p_parameters.add(new RequestEntry(CURRENCY, m_currency));
        }
        if (m_purpose != null)
        {
            p_parameters.add(new RequestEntry(PURPOSE, m_purpose));
        }
        // Reference is added unconditionally because the constructor has already rejected null.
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
    public KlarnaCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
    {
    	JsonObject jsonObject = executeRequest();
    	
		// Parse the response
        String reference = null;
        String referenceParent = null;
        String merchantTxId = null;
        String backendTxId = null;
        Integer amount = null;
        String currency = null; // may be null
        Integer resultPayment = null; // may be null

    	// Any failure while reading the response fields, runtime errors included, is rethrown as a
    	// GiroCheckoutException with the cause attached.
    	try
    	{
    	    reference = JsonTools.getString(jsonObject, "reference");
    	    referenceParent = JsonTools.getString(jsonObject, "referenceParent");
    	    merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
    	    backendTxId = JsonTools.getString(jsonObject, "backendTxId");
    	    // Amount and resultPayment are read with getOptionalInteger, so either may stay null
    	    // when the response leaves it out.
    	    amount = getOptionalInteger(jsonObject, "amount");
    	    currency = JsonTools.getString(jsonObject, "currency");
    	    resultPayment = getOptionalInteger(jsonObject, "resultPayment");
    	}
    	catch (Throwable p_ex)
    	{
        	throw new GiroCheckoutException("Error parsing HTTP response", p_ex);
    	}
    	
        return new GCKlarnaCancelResponse(reference, referenceParent, merchantTxId, backendTxId, amount, currency, 
        			resultPayment);
    }

	/**
	 * Returns only the operation name and never includes field values.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("KlarnaCancel");
		return sb.toString();
	}
}
