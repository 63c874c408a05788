package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCMaestroCaptureResponse;
import com.dorvemex.girocheckout.request.MaestroCaptureRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.MaestroCaptureResponse;

import java.util.ArrayList;

/**
 * Implements a request to capture Maestro payments.
 */
public class GCMaestroCaptureRequest extends GCGiroCheckoutRequest implements MaestroCaptureRequest
{
    /**
     * These constants are the parameter names sent to the gateway. Renaming one changes the
     * request the server receives.
     */
    protected static final String MERCHANT_TX_ID = "merchantTxId";
    protected static final String AMOUNT = "amount";
    protected static final String CURRENCY = "currency";
    protected static final String REFERENCE = "reference";
    protected static final String PURPOSE = "purpose";
    protected static final String KASSENZEICHEN = "kassenzeichen";
    
    /**
     * Unlike the Klarna requests, there is no basket or shippingInfo here. Only purpose and
     * kassenzeichen may be null.
     */
    protected String m_merchantTxId;
    protected Integer m_amount;
    protected String m_currency;
    protected String m_reference;
    protected String m_purpose;
    protected String m_kassenzeichen;
    
    /**
     * Constructor.
     * 
     * @param p_project The project that sends the request
     * @param p_merchantTxId The merchant's transaction id
     * @param p_amount The amount of cents to capture
     * @param p_currency The currency
     * @param p_reference The gateway-reference
     * @param p_purpose The purpose line
     * @param p_kassenzeichen An additional reference key
     */
    public GCMaestroCaptureRequest(
    		GCProject p_project,
    		String p_merchantTxId,
    		Integer p_amount,
    		String p_currency,
    		String p_reference,
    		String p_purpose,
    		String p_kassenzeichen)
    {
    	// The project is passed up first. getRequestUrl later resolves the Maestro capture
    	// endpoint through it.
    	super(p_project);
    	
        if (p_merchantTxId == null)
        {
            throw new NullPointerException("'merchantTxId' is a mandatory field");
        }
        m_merchantTxId = p_merchantTxId;
        
        // Amount, currency and reference are all mandatory. Each null throws NullPointerException
        // before any request is built.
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
        
        if (p_reference == null)
        {
        	throw new NullPointerException("'reference' is a mandatory field");
        }
        m_reference = p_reference;

        m_purpose = p_purpose;
        m_kassenzeichen = p_kassenzeichen;
    }

    /**
     * Constructor without kassenzeichen
     * @param p_project the project
     * @param p_merchantTxId Merchant transaction identifier.
     * @param p_amount Payment amount in cents.
     * @param p_currency ISO 4217 currency code. Example: EUR.
     * @param p_reference The reference of the previous payment transaction.
     * @param p_purpose Optional purpose for the capture.
     */
    public GCMaestroCaptureRequest(
    		GCProject p_project,
    		String p_merchantTxId,
    		Integer p_amount,
    		String p_currency,
    		String p_reference,
    		String p_purpose)
    {
        this(p_project, p_merchantTxId, p_amount, p_currency, p_reference, p_purpose, null);
    }
    
    /**
     * Gets the URL for the request.
     * 
     * @return the URL for the request
     */
    @Override
    protected String getRequestUrl()
    {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getMaestroCaptureUrl();
    }
    
    /**
     * Adds the necessary fields for the request to the parameter list.
     * 
     * @param p_parameters The list where fields are added
     */
    @Override
    protected void addParameters(ArrayList<RequestEntry> p_parameters)
    {
        // Reference is added before purpose here, which differs from the Klarna requests. Keep
        // this order when adding fields.
        p_parameters.add(new RequestEntry(MERCHANT_TX_ID, m_merchantTxId));
        // The amount is sent in cents as a decimal string, so 2000 becomes "2000".
        p_parameters.add(new RequestEntry(AMOUNT, Integer.toString(m_amount)));
        p_parameters.add(new RequestEntry(CURRENCY, m_currency));
        p_parameters.add(new RequestEntry(REFERENCE, m_reference));
        if (m_purpose != null)
        {
            p_parameters.add(new RequestEntry(PURPOSE, m_purpose));
        }
        if (m_kassenzeichen != null)
        {
        	p_parameters.add(new RequestEntry(KASSENZEICHEN, m_kassenzeichen));
        }
    }
    
    @Override
    public MaestroCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException
    {
    	// Unlike the Klarna responses, referenceParent is not read here. Amount and resultPayment
    	// may stay null.
    	JsonObject jsonObject = executeRequest();
    	
		// Parse the response
        String reference = null;
        String merchantTxId = null;
        String backendTxId = null;
        Integer amount = null;
        String currency = null;
        Integer resultPayment = null;

    	// Any failure while reading the response fields is rethrown as a GiroCheckoutException,
    	// with the original cause kept.
    	try
    	{
    	    reference = JsonTools.getString(jsonObject, "reference");
    	    merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
    	    backendTxId = JsonTools.getString(jsonObject, "backendTxId");
    	    amount = getOptionalInteger(jsonObject, "amount");
    	    currency = JsonTools.getString(jsonObject, "currency");
    	    resultPayment = getOptionalInteger(jsonObject, "resultPayment");
    	}
    	catch (Throwable p_ex)
    	{
        	throw new GiroCheckoutException("Error parsing HTTP response", p_ex);
    	}

        return new GCMaestroCaptureResponse(reference, merchantTxId, backendTxId, amount, currency, resultPayment); 
    }
    

	/**
	 * Returns only the operation name and never includes field values.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("MaestroCapture");
		return sb.toString();
	}
}
