/*
 * Declares a request whose execute returns a BlueCodeTransactionResponse or throws one of two
 * checked exceptions.
 */
package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.BlueCodeTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

public interface BlueCodeTransactionRequest extends GiroCheckoutRequest {

	BlueCodeTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

	/**
	 * Interface fields are implicitly public static final. This flag takes 0 for NEIN and 1 for
	 * JA.
	 */
	Integer WIEDERKEHRENDE_ZAHLUNG_NEIN = 0;
	Integer WIEDERKEHRENDE_ZAHLUNG_JA = 1;
}
