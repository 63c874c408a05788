/*
 * Keeps the reference and redirect strings of a Maestro transaction and returns them through the
 * MaestroTransactionResponse getters exactly as the constructor received them, null included.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.MaestroTransactionResponse;

public class GCMaestroTransactionResponse extends GCGiroCheckoutResponse implements MaestroTransactionResponse {

	protected String reference;
	protected String redirect;

	public GCMaestroTransactionResponse(String reference, String redirect) {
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
