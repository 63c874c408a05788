/*
 * Keeps the reference and redirect strings of a Google Pay transaction as the constructor received
 * them and returns them through the two GooglePayTransactionResponse getters, null included.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.GooglePayTransactionResponse;

public class GCGooglePayTransactionResponse extends GCGiroCheckoutResponse implements GooglePayTransactionResponse {

	protected String reference;
	protected String redirect;

	public GCGooglePayTransactionResponse(String reference, String redirect) {
		this.reference = reference;
		this.redirect = redirect;
	}

	@Override
	public String getReference() {
		return this.reference;
	}

	@Override
	public String getRedirect() {
		return this.redirect;
	}
}
