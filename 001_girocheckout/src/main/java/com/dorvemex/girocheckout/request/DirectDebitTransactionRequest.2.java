package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirectDebitTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request for a direct debit payment.
 * 
 */
public interface DirectDebitTransactionRequest extends GiroCheckoutRequest {

	/**
	 * SEPA direct debit sequence type: single payment.
	 */
	public static final Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_EINMALZAHLUNG = 1;

	/**
	 * SEPA direct debit sequence type: first payment.
	 */
	public static final Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_ERSTE_ZAHLUNG = 2;

	/**
	 * SEPA direct debit sequence type: follow-up payment.
	 */
	public static final Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_FOLGEZAHLUNG = 3;

	/**
	 * SEPA direct debit sequence type: last payment.
	 */
	public static final Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_LETZTE_ZAHLUNG = 4;

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public DirectDebitTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
