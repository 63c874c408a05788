package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine giropay-Transaktion unter Angabe einer gültigen giropayID.
 */
public interface GiropayTransactionWithGiropayIDResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();
	
	/** Redirect */
	public String getRedirect();

}
