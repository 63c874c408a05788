package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine Kreditkartentransaktion.
 */
public interface CreditCardTransactionResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();
	
	/** Redirect */
	public String getRedirect();

}
