package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine Sofort-Überweisung.
 */
public interface SofortUwTransactionResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();
	
	/** Redirect */
	public String getRedirect();
}
