package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf ein Erzeugen einer EPC-Grafik.
 */
public interface EpcCreateResponse extends GiroCheckoutResponse {

	/** Girocode-Referenz */
	public String getGirocodeReference();

	/** Bild der EPC-Grafik als Hex-Bytecode */
	public String getImage();
}
