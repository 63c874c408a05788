package com.dorvemex.girocheckout.response;

import java.util.Map;

/**
 * Interface für eine Antwort auf ein Abrufen aller iDEAL-Issuer.
 */
public interface IdealIssuerListResponse extends GiroCheckoutResponse {

	/** Liste der Banken als Eintrag in Map: KEY=SUBID, VALUE=NAME */
	public Map<String, String> getIssuer();
}
