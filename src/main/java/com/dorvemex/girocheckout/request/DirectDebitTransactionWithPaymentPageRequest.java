/*
 * Declares the payment-page variant of the direct debit request. It repeats the SALE/AUTH and
 * SEQUENZTYP values of DirectDebitTransactionRequest with the same numbers and adds a page flag.
 */
package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirectDebitTransactionWithPaymentPageResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request for a direct debit payment with a payment page.
 */
public interface DirectDebitTransactionWithPaymentPageRequest
		extends GiroCheckoutRequest {

	DirectDebitTransactionWithPaymentPageResponse execute()
			throws GiroCheckoutException, GiroCheckoutProtocolException;

	String SALE_TYPE = "SALE";
	String AUTH_TYPE = "AUTH";

	/**
	 * NEIN is 0 and JA is 1. The sequence codes below start at 1, so 0 matches none of them.
	 */
	Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_NEIN = 0;
	Integer BEZAHLSEITE_FUER_MOBILE_BROWSER_OPTIMIERT_JA = 1;

	/**
	 * These are separate constants from those in DirectDebitTransactionRequest, so changing one
	 * set leaves the other unchanged.
	 */
	Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_EINMALZAHLUNG = 1;
	Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_ERSTE_ZAHLUNG = 2;
	Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_FOLGEZAHLUNG = 3;
	Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_LETZTE_ZAHLUNG = 4;
}
