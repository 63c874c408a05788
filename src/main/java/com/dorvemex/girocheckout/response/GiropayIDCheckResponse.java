package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine Abfrage zum Abrufen des giropayID-Status.
 */
public interface GiropayIDCheckResponse extends GiroCheckoutResponse {

	/** Übergabereferenz */
	public String getReference();
	
	/** Redirect */
	public String getRedirect();

}
