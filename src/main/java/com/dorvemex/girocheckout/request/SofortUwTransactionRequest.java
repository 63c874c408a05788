package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.SofortUwTransactionResponse;

/** Declares the API for the Sofort Überweisung transaction creation.
* <p>
* Creates a new paid transaction.
*/
public interface SofortUwTransactionRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the transaction and returns its response; only paid transactions are created, with no
	 * preauthorization.
	 */
	SofortUwTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

	}
