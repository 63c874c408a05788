package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.CreditCardRecurringTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/** Declares the API for the transaction creation.
* <p>
* Creates a new preauthorized or paid transaction.
*/
public interface CreditCardRecurringTransactionRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the recurring transaction and returns its response or throws one of the declared
	 * exceptions.
	 */
	CreditCardRecurringTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

	/**
	 * Transaction type values: SALE books a paid transaction, AUTH only preauthorizes it.
	 */
	String SALE_TYPE = "SALE";
	String AUTH_TYPE = "AUTH";

	
	/**
	 * Recurring payment flag: 0 means no, 1 means yes.
	 */
	Integer WIEDERKEHRENDE_ZAHLUNG_NEIN = 0;
	Integer WIEDERKEHRENDE_ZAHLUNG_JA = 1;
	
}
