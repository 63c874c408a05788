package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine EPS-Transaktion.
 */
public interface EpsTransactionResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();
	
	/** Redirect */
	public String getRedirect();
}
