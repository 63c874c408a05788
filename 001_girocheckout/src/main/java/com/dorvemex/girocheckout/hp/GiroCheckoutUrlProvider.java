package com.dorvemex.girocheckout.hp;

import java.util.Properties;

/**
 * Provides the GiroCheckout service URLs, read from a set of properties.
 */
public class GiroCheckoutUrlProvider {

	/** the EPS BankstatusUrl */
	protected String epsBankstatusUrl;
	/** the EPS TransactionUrl */
	protected String epsTransactionUrl;
	/** the EPS IssuerListUrl */
	protected String epsIssuerListUrl;
	/** the giropay BankstatusUrl */
	protected String giropayBankstatusUrl;
	/** the giropay IDCheckUrl */
	protected String giropayIDCheckUrl;
	/** the giropay IssuerListUrl */
	protected String giropayIssuerListUrl;
	/** the giropay TransactionUrl */
	protected String giropayTransactionUrl;
	/** the giropay TransactionUrl with giropay ID */
	protected String giropayTransactionWithGiropayIDUrl;
	/** the iDEAL IssuerListUrl */
	protected String idealIssuerListUrl;
	/** the iDEAL PaymentUrl */
	protected String idealPaymentUrl;
	/** the CreditCard transaction url */
	protected String creditCardTransactionUrl;
	/** the CreditCard getPKN url */
	protected String creditCardGetPKNUrl;
	/** the CreditCard recurring transaction url */
	protected String creditCardRecurringTransactionUrl;
	/** the DirectDebit transaction url */
	protected String directDebitTransactionUrl;
	/** the DirectDebitTransactionWithPaymentPage url */
	protected String directDebitTransactionWithPaymentPageUrl;
	/** the PayPal transaction url */
	protected String paypalTransactionUrl;
	/** the Tools getTransction url */
	protected String toolsGetTransactionUrl;
	/** the EPC create URL */
	protected String epcCreateUrl;
	/** the EPC get URL */
	protected String epcGetUrl;
	
	// Property names
	protected static final String EPS_BANKSTATUS_URL = "EpsBankstatusUrl";
	/**
	 * These key names must match the entries in the properties file exactly. Renaming one here
	 * makes the constructor fail for any file that still uses the old name.
	 */
	protected static final String EPS_TRANSACTION_URL = "EpsTransactionUrl";
	protected static final String EPS_ISSUER_LIST_URL = "EpsIssuerListUrl";
	protected static final String GIROPAY_BANKSTATUS_URL = "GiropayBankstatusUrl";
	protected static final String GIROPAY_ISSUER_LIST_URL = "GiropayIssuerListUrl";
	protected static final String GIROPAY_ID_CHECK_URL = "GiropayIDCheckUrl";
	protected static final String GIROPAY_TRANSACTION_URL = "GiropayTransactionUrl";
	protected static final String GIROPAY_TRANSACTION_WITH_GIROPAY_ID_URL = "GiropayTransactionWithGiropayIDUrl";
	protected static final String IDEAL_ISSUER_LIST_URL = "IdealIssuerListUrl";
	protected static final String IDEAL_PAYMENT_URL = "IdealPaymentUrl";
	protected static final String CREDIT_CARD_TRANSACTION_URL = "CreditCardTransactionUrl";
	protected static final String CREDIT_CARD_GET_PKN_URL = "CreditCardGetPKNUrl";
	protected static final String CREDIT_CARD_RECURRING_TRANSACTION_URL = "CreditCardRecurringTransactionUrl";
	protected static final String DIRECT_DEBIT_TRANSACTION_URL = "DirectDebitTransactionUrl";
	protected static final String DIRECT_DEBIT_TRANSACTION_WITH_PAYMENT_PAGE_URL = "DirectDebitTransactionWithPaymentPageUrl";
	protected static final String PAYPAL_TRANSACTION_URL = "PaypalTransactionUrl";
	protected static final String TOOLS_GET_TRANSACTION_URL = "ToolsGetTransactionUrl";
	protected static final String EPC_CREATE_URL = "EpcCreateUrl";
	protected static final String EPC_GET_URL = "EpcGetUrl";
	

	/**
	 * Constructor.
	 * 
	 * @param giroCheckoutUrls the properties holding the URLs
	 */
	public GiroCheckoutUrlProvider(final Properties giroCheckoutUrls) {
		// Loading happens in the constructor, so a bad configuration shows up when the merchant is
		// set up, not on the first request.
		loadGiroCheckoutUrls(giroCheckoutUrls);
	}

	/**
	 * Reads every URL from the given properties. A missing key stops loading with a
	 * NullPointerException, so no half-filled provider is ever returned to the caller.
	 */
	private void loadGiroCheckoutUrls(final Properties giroCheckoutUrls) {

		// Keys are matched exactly and case-sensitively by Properties.getProperty. Defaults
		// attached to the Properties object are also consulted.
		epsBankstatusUrl = giroCheckoutUrls.getProperty(EPS_BANKSTATUS_URL);
		if (epsBankstatusUrl == null) {
			throw new NullPointerException("'" + epsBankstatusUrl + "' cannot be null");
		}
		epsTransactionUrl = giroCheckoutUrls.getProperty(EPS_TRANSACTION_URL);
		if (epsTransactionUrl == null) {
			throw new NullPointerException("'" + epsTransactionUrl + "' cannot be null");
		}
		epsIssuerListUrl = giroCheckoutUrls.getProperty(EPS_ISSUER_LIST_URL);
		if (epsIssuerListUrl == null) {
			throw new NullPointerException("'" + epsIssuerListUrl + "' cannot be null");
		}
		
		// The giropay block follows the EPS block. The first missing key in this order is the one
		// that gets reported.
		giropayBankstatusUrl = giroCheckoutUrls.getProperty(GIROPAY_BANKSTATUS_URL);
		if (giropayBankstatusUrl == null) {
			throw new NullPointerException("'" + giropayBankstatusUrl + "' cannot be null");
		}
		giropayIssuerListUrl = giroCheckoutUrls.getProperty(GIROPAY_ISSUER_LIST_URL);
		if (epsIssuerListUrl == null) {
			throw new NullPointerException("'" + giropayIssuerListUrl + "' cannot be null");
		}
		giropayIDCheckUrl = giroCheckoutUrls.getProperty(GIROPAY_ID_CHECK_URL);
		if (giropayIDCheckUrl == null) {
			throw new NullPointerException("'" + giropayIDCheckUrl + "' cannot be null");
		}
		giropayTransactionUrl = giroCheckoutUrls.getProperty(GIROPAY_TRANSACTION_URL);
		if (giropayTransactionUrl == null) {
			throw new NullPointerException("'" + giropayTransactionUrl + "' cannot be null");
		}
		giropayTransactionWithGiropayIDUrl = giroCheckoutUrls.getProperty(GIROPAY_TRANSACTION_WITH_GIROPAY_ID_URL);
		if (giropayTransactionWithGiropayIDUrl == null) {
			throw new NullPointerException("'" + giropayTransactionWithGiropayIDUrl + "' cannot be null");
		}

		idealIssuerListUrl = giroCheckoutUrls.getProperty(IDEAL_ISSUER_LIST_URL);
		if (idealIssuerListUrl == null) {
			throw new NullPointerException("'" + idealIssuerListUrl + "' cannot be null");
		}
		idealPaymentUrl = giroCheckoutUrls.getProperty(IDEAL_PAYMENT_URL);
		if (idealPaymentUrl == null) {
			throw new NullPointerException("'" + idealPaymentUrl + "' cannot be null");
		}
		
		creditCardTransactionUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_TRANSACTION_URL);
		if (creditCardTransactionUrl == null) {
			throw new NullPointerException("'" + creditCardTransactionUrl + "' cannot be null");
		}
		creditCardGetPKNUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_GET_PKN_URL);
		if (creditCardGetPKNUrl == null) {
			throw new NullPointerException("'" + creditCardGetPKNUrl + "' cannot be null");
		}
		creditCardRecurringTransactionUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_RECURRING_TRANSACTION_URL);
		if (creditCardRecurringTransactionUrl == null) {
			throw new NullPointerException("'" + creditCardRecurringTransactionUrl + "' cannot be null");
		}

		directDebitTransactionUrl = giroCheckoutUrls.getProperty(DIRECT_DEBIT_TRANSACTION_URL);
		if (directDebitTransactionUrl == null) {
			throw new NullPointerException("'" + directDebitTransactionUrl + "' cannot be null");
		}
		directDebitTransactionWithPaymentPageUrl = giroCheckoutUrls.getProperty(DIRECT_DEBIT_TRANSACTION_WITH_PAYMENT_PAGE_URL);
		if (directDebitTransactionWithPaymentPageUrl == null) {
			throw new NullPointerException("'" + directDebitTransactionWithPaymentPageUrl + "' cannot be null");
		}

		paypalTransactionUrl = giroCheckoutUrls.getProperty(PAYPAL_TRANSACTION_URL);
		if (paypalTransactionUrl == null) {
			throw new NullPointerException("'" + paypalTransactionUrl + "' cannot be null");
		}
		
		toolsGetTransactionUrl = giroCheckoutUrls.getProperty(TOOLS_GET_TRANSACTION_URL);
		if (toolsGetTransactionUrl == null) {
			throw new NullPointerException("'" + toolsGetTransactionUrl + "' cannot be null");
		}
		
		// The EPC entries are needed even by callers that never use EPC, because construction
		// fails without them.
		epcCreateUrl = giroCheckoutUrls.getProperty(EPC_CREATE_URL);
		if (epcCreateUrl == null) {
			throw new NullPointerException("'" + epcCreateUrl + "' cannot be null");
		}
		epcGetUrl = giroCheckoutUrls.getProperty(EPC_GET_URL);
		if (epcGetUrl == null) {
			throw new NullPointerException("'" + epcGetUrl + "' cannot be null");
		}		
	}

	/**
	 * @return the EPS BankstatusUrl value
	 */
	public String getEpsBankstatusUrl() {
		// Getters only return the values loaded at construction. Nothing reloads them, so changing
		// the Properties afterwards has no effect on this instance.
		return epsBankstatusUrl;
	}

	/**
	 * @return the EPS TransactionUrl value
	 */
	public String getEpsTransactionUrl() {
		return epsTransactionUrl;
	}

	/**
	 * @return the EPS IssuerListUrl value
	 */
	public String getEpsIssuerListUrl() {
		return epsIssuerListUrl;
	}

	/**
	 * @return the giropayBankstatusUrl value
	 */
	public String getGiropayBankstatusUrl() {
		return giropayBankstatusUrl;
	}

	/**
	 * @return the giropay IssuerListUrl value
	 */
	public String getGiropayIssuerListUrl() {
		return giropayIssuerListUrl;
	}

	/**
	 * @return the giropay IDCheckUrl value
	 */
	public String getGiropayIDCheckUrl() {
		return giropayIDCheckUrl;
	}

	/**
	 * @return the giropay TransactionUrl value
	 */
	public String getGiropayTransactionUrl() {
		return giropayTransactionUrl;
	}

	/**
	 * @return the giropay TransactionUrl with giropay ID value
	 */
	public String getGiropayTransactionWithGiropayIDUrl() {
		return giropayTransactionWithGiropayIDUrl;
	}

	/**
	 * @return the iDEAL IssuerListUrl value
	 */
	public String getIdealIssuerListUrl() {
		return idealIssuerListUrl;
	}

	/**
	 * @return the iDEAL PaymentUrl value
	 */
	public String getIdealPaymentUrl() {
		return idealPaymentUrl;
	}

	/**
	 * @return the credit card transaction url
	 */
	public String getCreditCardTransactionUrl() {
		return creditCardTransactionUrl;
	}

	/**
	 * @return the credit card getPKN url
	 */
	public String getCreditCardGetPKNUrl() {
		return creditCardGetPKNUrl;
	}

	/**
	 * @return the credit card recurring transaction url
	 */
	public String getCreditCardRecurringTransactionUrl() {
		return creditCardRecurringTransactionUrl;
	}

	/**
	 * @return the direct debit transaction url
	 */
	public String getDirectDebitTransactionUrl() {
		return directDebitTransactionUrl;
	}

	/**
	 * @return the DirectDebitTransactionWithPaymentPage url
	 */
	public String getDirectDebitTransactionWithPaymentPageUrl() {
		return directDebitTransactionWithPaymentPageUrl;
	}

	/**
	 * @return the PayPal transaction url
	 */
	public String getPaypalTransactionUrl() {
		return paypalTransactionUrl;
	}

	/**
	 * @return the Tools getTransaction url
	 */
	public String getToolsGetTransactionUrl() {
		return toolsGetTransactionUrl;
	}
	
	/**
	 * @return the EPC create transaction url
	 */
	public String getEpcCreateUrl() {
		return epcCreateUrl;
	}
	
	/**
	 * @return the EPC get url
	 */
	public String getEpcGetUrl() {
		return epcGetUrl;
	}
}
