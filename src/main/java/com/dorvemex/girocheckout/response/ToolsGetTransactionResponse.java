package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf ein Abrufen der Transaktionsdaten.
 */
public interface ToolsGetTransactionResponse extends GiroCheckoutResponse {

	/** Referenz */
	public String getReference();

	/** eindeutige Referenz */
	public String getMerchantTxId();

	/** Backend Transaktions-ID */
	public String getBackendTxId();

	/** Betrag */
	public Integer getAmount();

	/**
	 * Währung
	 * 
	 * @return Dreistellige Währung (ISO 4217)
	 */
	public String getCurrency();

	/** Zahlungsergebnis */
	public Integer getResultPayment();

	/** AVS-Ergebnis */
	public Integer getResultAVS();

	/** obvName */
	public String getObvName();
}
