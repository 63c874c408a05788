package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf ein Abrufen des Bankstatus.
 */
public interface EpsBankstatusResponse extends GiroCheckoutResponse {

	/**
	 * Values of getEps(): 0 means EPS payment is not supported, 1 that it is; compare with
	 * equals().
	 */
	public static final Integer EPS_ZAHLUNG_WIRD_NICHT_UNTERSTUETZT = 0;
	public static final Integer EPS_ZAHLUNG_WIRD_UNTERSTUETZT = 1;

	/** Bankleitzahl */
	public Integer getBankcode();

	/** BIC */
	public String getBic();

	/** Bankname */
	public String getBankname();

	/** EPS unterstützt */
	public Integer getEps();
}
