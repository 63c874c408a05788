package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.CreditCardTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request for a credit card payment.
 * 
 */
public interface CreditCardTransactionRequest extends GiroCheckoutRequest {

	/**
	 * Value for a payment page not optimized for mobile browsers.
	 */
	public static final Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_NEIN = 0;

	/**
	 * Value for a payment page optimized for mobile browsers.
	 */
	public static final Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_JA = 1;

	/**
	 * Value for no recurring payment.
	 */
	public static final Integer WIEDERKEHRENDE_ZAHLUNG_NEIN = 0;

	/**
	 * Value for a recurring payment.
	 */
	public static final Integer WIEDERKEHRENDE_ZAHLUNG_JA = 1;

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public CreditCardTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
