/*
 * Declares the direct debit transaction request. Its execute returns a
 * DirectDebitTransactionResponse, and its constants give the type codes and the four SEQUENZTYP
 * values.
 */
package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirectDebitTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/** Declares the API for the transaction creation.
* <p>
* Creates a new paid or preauthorized transaction.
*/
public interface DirectDebitTransactionRequest extends GiroCheckoutRequest
{
	DirectDebitTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

	/**
	 * Only these two string type codes are declared here.
	 */
	String SALE_TYPE = "SALE";
	String AUTH_TYPE = "AUTH";
	
	/**
	 * The sequence-type codes run from 1 to 4 with no 0, unlike the 0/1 flags in the sibling
	 * request interfaces.
	 */
	Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_EINMALZAHLUNG = 1;
	Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_ERSTE_ZAHLUNG = 2;
	Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_FOLGEZAHLUNG = 3;
	Integer SEQUENZTYP_DER_SEPA_LASTSCHRIFT_LETZTE_ZAHLUNG = 4;
}
