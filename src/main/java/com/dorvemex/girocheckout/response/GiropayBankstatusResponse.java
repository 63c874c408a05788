package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf ein Abrufen des Bankstatus.
 */
public interface GiropayBankstatusResponse extends GiroCheckoutResponse {

	/* siehe Methoden. */
	public static final Integer GIROPAY_ZAHLUNG_WIRD_NICHT_UNTERSTUETZT = 0;
	public static final Integer GIROPAY_ZAHLUNG_WIRD_UNTERSTUETZT = 1;
	/**
	 * Values of getGiropayid(). They equal the getGiropay() pair numerically, so mixing the two
	 * pairs up still compiles and compares without error.
	 */
	public static final Integer GIROPAY_ID_UND_GIROPAY_ID_PLUS_GIROPAY_WIRD_NICHT_UNTERSTUETZT = 0;
	public static final Integer GIROPAY_ID_UND_GIROPAY_ID_PLUS_GIROPAY_WIRD_UNTERSTUETZT = 1;

	/** Bankleitzahl */
	public Integer getBankcode();

	/** BIC */
	public String getBic();

	/** Bankname */
	public String getBankname();

	/** giropay unterstützt */
	public Integer getGiropay();

	/** giropayID bzw. giropayID plus giropay unterstützt */
	public Integer getGiropayid();
}
