package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.MaestroTransactionResponse;

/** Declares the API for the transaction creation.
* <p>
* Creates a new paid or preauthorized transaction.
*/
public interface MaestroTransactionRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the Maestro transaction and returns its response or throws one of the declared
	 * exceptions.
	 */
	MaestroTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

	/**
	 * SALE creates a paid transaction, AUTH a preauthorized one.
	 */
	String SALE_TYPE = "SALE";
	String AUTH_TYPE = "AUTH";
	
	/**
	 * Mobile-optimized payment page flag: 0 means no, 1 means yes.
	 */
	Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_NEIN = 0; 
	Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_JA = 1; 
	
	
}
