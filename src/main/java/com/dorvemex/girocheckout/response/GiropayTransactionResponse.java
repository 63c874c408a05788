package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine giropay-Transaktion.
 */
public interface GiropayTransactionResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();
	
	/** Redirect */
	public String getRedirect();
}
