package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf ein Abrufen einer Pseudo-Karten-Nummer (PKN).
 */
public interface CreditCardGetPKNResponse extends GiroCheckoutResponse {

	/** eine persistente Nummer, die die Kreditkarte des Kunden repräsentiert */
	public String getPkn();

	/** Kartennummer */
	public String getCardnumber();

	/** Ablaufmonat der Kartennummer */
	public String getExpiremonth();

	/** Ablaufjahr der Kartennummer */
	public String getExpireyear();
}
