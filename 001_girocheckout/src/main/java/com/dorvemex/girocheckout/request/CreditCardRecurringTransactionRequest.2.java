package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.CreditCardRecurringTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request for a recurring credit card payment.
 * 
 */
public interface CreditCardRecurringTransactionRequest extends GiroCheckoutRequest {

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
	public CreditCardRecurringTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
