package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirectDebitTransactionWithPaymentPageResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request for a direct debit payment with a payment page.
 * 
 */
public interface DirectDebitTransactionWithPaymentPageRequest extends GiroCheckoutRequest {

	/**
	 * Value for a payment page not optimized for mobile browsers.
	 */
	public static final Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_NEIN = 0;

	/**
	 * Value for a payment page optimized for mobile browsers.
	 */
	public static final Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_JA = 1;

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
	public DirectDebitTransactionWithPaymentPageResponse execute()
			throws GiroCheckoutException, GiroCheckoutProtocolException;

}
