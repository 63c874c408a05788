package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine Lastschrifttransaktion.
 */
public interface DirectDebitTransactionResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();
	
	/** Backend Transaktions-ID */
	public String getBackendTxId();

	/** Mandatsreferenz */
	public String getMandateReference();

	/** Zahlungsergebnis */
	public Integer getResultPayment();
}
