package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.CreditCardTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/** Declares the API for the transaction creation.
* <p>
* Creates a new preauthorized or paid transaction.
*/
public interface CreditCardTransactionRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the transaction and returns its response or throws one of the declared exceptions.
	 */
	CreditCardTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

	/**
	 * SALE creates a paid transaction, AUTH a preauthorized one.
	 */
	String SALE_TYPE = "SALE";
	String AUTH_TYPE = "AUTH";

    
	/**
	 * Flag for a payment page optimized for mobile browsers: 0 means no, 1 means yes.
	 */
	Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_NEIN = 0; 
	Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_JA = 1; 
	
	/**
	 * Recurring payment flag: 0 means no, 1 means yes.
	 */
	Integer WIEDERKEHRENDE_ZAHLUNG_NEIN = 0;
	Integer WIEDERKEHRENDE_ZAHLUNG_JA = 1;
}
