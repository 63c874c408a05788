package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine Bezahlung per iDEAL.
 */
public interface IdealPaymentResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();
	
	/** Redirect */
	public String getRedirect();
}
