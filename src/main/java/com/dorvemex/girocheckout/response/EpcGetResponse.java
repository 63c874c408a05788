package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf ein Abrufen von EPC-Grafikinformationen.
 */
public interface EpcGetResponse extends GiroCheckoutResponse {

	/** Betrag */
	public Integer getAmount();

	/** Währung */
	public String getCurrency();

	/** Verwendungszweck */
	public String getPurposetext();

	/** Zahlungsreferenz */
	public String getPaymentreference();

	/** Verwendungszweckangaben */
	public String getPurposecode();

	/** Hinweis */
	public String getInfotext();

	/** Empfängername */
	public String getReceiverName();

	/** Empfänger-IBAN */
	public String getReceiverIban();

	/** Empfänger-BIC */
	public String getReceiverBic();

	/** Girocode-Referenz */
	public String getGirocodeReference();

	/** Bild der EPC-Grafik als Hex-Bytecode */
	public String getImage();
}
