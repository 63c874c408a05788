package com.dorvemex.girocheckout.response;

import java.util.Map;

/**
 * Interface für eine Antwort auf ein Abrufen aller vorhandenen EPS-Bankprodukte.
 */
public interface EpsIssuerListResponse extends GiroCheckoutResponse {

	/** Liste der Banken (BIC und jeweiliger Bankname als Eintrag in Map) */
	public Map<String, String> getIssuer();
}
