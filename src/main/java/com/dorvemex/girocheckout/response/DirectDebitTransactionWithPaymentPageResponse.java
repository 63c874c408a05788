package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine Lastschrifttransaktion mit Redirect auf
 * die giroSmart Lastschrift-Bezahlseite.
 */
public interface DirectDebitTransactionWithPaymentPageResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();

	/** Mandatsreferenz */
	public String getMandateReference();

	/** Redirect */
	public String getRedirect();

}
