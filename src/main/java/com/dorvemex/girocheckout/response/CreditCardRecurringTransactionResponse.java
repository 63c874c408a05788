package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine Kreditkarten-Folgetransaktion.
 */
public interface CreditCardRecurringTransactionResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();

	/** Backend Transaktions-ID */
	public String getBackendTxId();

	/** Zahlungsergebnis */
	public Integer getResultPayment();
}
