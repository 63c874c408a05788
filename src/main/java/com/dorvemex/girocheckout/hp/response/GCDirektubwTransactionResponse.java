/*
 * Pairs a reference with a redirect string for a DirektubwTransactionResponse; the constructor
 * stores both as given, and the two getters return them untouched, null included.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.DirektubwTransactionResponse;

public class GCDirektubwTransactionResponse extends GCGiroCheckoutResponse implements DirektubwTransactionResponse {

	protected String reference;
	protected String redirect;

	public GCDirektubwTransactionResponse(String reference, String redirect) {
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
