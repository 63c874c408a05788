package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCPaymentPageResponse;
import com.dorvemex.girocheckout.request.PaymentPageRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaymentPageResponse;

import java.util.ArrayList;

/**
 * The PaymentPage method is used to generate a customized request to GiroCheckout, which again returns a URL on which
 * the requesting application can redirect the user.
 * <p>
 * <b>Hint: </b> On constructing, validates all mandatory request parameters. Throws a NPE if a mandatory field is null.
 *  
 * 
 * @see {@link PaymentPageRequest}
 * @see {@link GCPaymentPageResponse}
 */
public class GCPaymentPageRequest extends GCGiroCheckoutRequest implements PaymentPageRequest {
	
	/**
	 * These constants are the wire names of the request parameters; their spelling and case must
	 * match what the payment page endpoint expects, so renaming one changes the request rather
	 * than just the code.
	 */
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String DESCRIPTION = "description";
	protected static final String PAGE_TYPE = "pagetype";
	protected static final String EXPIRY_DATE = "expirydate";
	protected static final String SINGLE = "single";
	protected static final String TIMEOUT = "timeout";
	protected static final String TX_TYPE = "type";
	protected static final String LOCALE = "locale";
	protected static final String PAYMETHODS = "paymethods";
	protected static final String PAY_PROJECTS = "payprojects";
	protected static final String ORGANIZATION = "organization";
	protected static final String FREE_AMOUNT = "freeamount";
	protected static final String FIXED_VALUES = "fixedvalues";
	protected static final String MIN_AMOUNT = "minamount";
	protected static final String MAX_AMOUNT = "maxamount";
	protected static final String ORDER_ID = "orderid";
	protected static final String PROJECT_LIST = "projectlist";
	protected static final String PKN = "pkn";
	protected static final String TEST = "test";
	protected static final String CERT_DATA = "certdata";
	protected static final String OTHER_PAYMENTS = "otherpayments";
	protected static final String PAYDIREKT_SHIPPING_FIRST_NAME = "paydirektShippingFirstName";
	protected static final String PAYDIREKT_SHIPPING_LAST_NAME = "paydirektShippingLastName";
	protected static final String PAYDIREKT_SHIPPING_ZIP_CODE = "paydirektShippingZipCode";
	protected static final String PAYDIREKT_SHIPPING_CITY = "paydirektShippingCity";
	protected static final String PAYDIREKT_SHIPPING_COUNTRY = "paydirektShippingCountry";
	protected static final String SUCCESS_URL = "successUrl";
	protected static final String BACK_URL = "backUrl";
	protected static final String FAIL_URL = "failUrl";
	protected static final String NOTIFY_URL = "notifyUrl";
	protected static final String TDS2_ADDRESS = "tds2Address";
	protected static final String TDS2_POSTCODE = "tds2Postcode";
	protected static final String TDS2_CITY = "tds2City";
	protected static final String TDS2_COUNTRY = "tds2Country";
	protected static final String TDS2_OPTIONAL = "tds2Optional";
	protected static final String MANDATE_REFERENCE = "mandateReference";
	protected static final String MANDATE_SIGNED_ON = "mandateSignedOn";
	protected static final String MANDATE_RECEIVER_NAME = "mandateReceiverName";
	protected static final String MANDATE_SEQUENCE = "mandateSequence";

	
	/**
	 * Boxed Integer fields let null mean "not given"; addParameters skips every null optional
	 * field instead of sending a default.
	 */
	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String description;
	protected Integer pagetype;
	protected String expirydate;
	protected Integer single;
	protected Integer timeout;
	protected String txType;
	protected String locale;
	protected String paymethods;
	protected String payprojects;
	protected String organization;
	protected Integer freeamount;
	protected String fixedvalues;
	protected Integer minamount;
	protected Integer maxamount;
	protected String orderid;
	protected String projectlist;
	protected String pkn;
	protected Integer test;
	protected Integer certdata;
	protected String otherpayments;
	protected String paydirektShippingFirstName;
	protected String paydirektShippingLastName;
	protected String paydirektShippingZipCode;
	protected String paydirektShippingCity;
	protected String paydirektShippingCountry;
	protected String successUrl;
	protected String backUrl;
	protected String failUrl;
	protected String notifyUrl;
	protected String tds2Address;
	protected String tds2Postcode;
	protected String tds2City;
	protected String tds2Country;
	protected String tds2Optional;
	protected String mandateReference;
	protected String mandateSignedOn;
	protected String mandateReceiverName;
	protected Integer mandateSequence;

	/**
	 * Constructor
	 * <p>
	 * @param project			The project to send the request for.
	 * @param merchantTxId		Merchant's identificator for his booking in his ERP system.
	 * @param amount			Desired payment amount, formatted in 1/100 Euro, mandatory.
	 * @param currency			ISO currency code of the payment.
	 * @param purpose			Description of service or merchandise, which gets payed with this payment.
	 * @param description		Description of service or merchandise, which gets payed with this payment. Will be displayed on payment page.
	 * @param pagetype			Page type of the payment page.
	 * @param expirydate		The validity of the generated payment page URL. The format for this value is dd.MM.yyyy.
	 * @param single			Determines if the payment page URL is valid only once, i.e. for only a single payment attempt (either successful or not).
	 * @param timeout			Determines how many minutes the payment page URL is valid, after which it expires.
	 * @param txType			Payment method to prefer.
	 * @param locale			Language of the payment page.
	 * @param paymethods		Determines which payment types get shown dynamically on the payment page.
	 * @param payprojects		Comma-separated list of payment projects which limits the list of payment projects shown to the consumer.
	 * @param organization		Organization which requests the payment.
	 * @param freeamount		Denotes if the consumer can freely set the transaction amount and purpose.
	 * @param fixedvalues		Comma-separated list of the parameter names whose fields on the payment page get shown to the consumer as static (non-editable) controls.
	 * @param minamount			The minimum payment amount in 1/100 Euro, that can be taken from the consumer.
	 * @param maxamount			The maximum payment amount in 1/100 Euro, that can be taken from the consumer.
	 * @param orderid			The order ID of the payment (shop order).
	 * @param projectlist		A comma-separated list of active payment projects for mobile payment.
	 * @param pkn				The Platform Key Number.
	 * @param test				Determines if the payment will be actually processed (0) or run in test mode (1).
	 * @param certdata			Additional certificate data is placed to the ToolsGetTransaction request if the value is 1.
	 * @param otherpayments		Additional payment types and corresponding entry ids for other payment submethods, separated by semicolon.
	 * @param paydirektShippingFirstName Shipping first name for paydirekt.
	 * @param paydirektShippingLastName Shipping last name for paydirekt.
	 * @param paydirektShippingZipCode Shipping ZIP code for paydirekt.
	 * @param paydirektShippingCity Shipping city for paydirekt.
	 * @param paydirektShippingCountry Shipping country (ISO-Code) for paydirekt.
	 * @param successUrl The user is redirected to this URL after finishing a successful payment.
	 * @param backUrl The user is redirected to this URL when he aborts the payment.
	 * @param failUrl The user is redirected to this URL if there is an error during the payment.
	 * @param notifyUrl GiroCheckout will do a server-to-server call to the backend on this URL after finishing the payment.
	 * @param tds2Address Buyer's street address for 3-D Secure version 2.
	 * @param tds2Postcode Buyer's postal code for 3-D Secure version 2.
	 * @param tds2City Buyer's city for 3-D Secure version 2.
	 * @param tds2Country Buyer's country for 3-D Secure version 2.
	 * @param tds2Optional Additional optional fields for 3-D Secure version 2.
	 * @param mandateReference Unique mandate reference for a SEPA Direct Debit Mandate, defined by the merchant.
	 * @param mandateSignedOn Date when the SEPA Direct Debit Mandate was signed.
	 * @param mandateReceiverName Receiver name used in the SEPA Direct Debit Mandate.
	 * @param mandateSequence Mandate usage count.
	 */	
	public GCPaymentPageRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose,
			String description, Integer pagetype, String expirydate, Integer single, Integer timeout, String txType,
			String locale, String paymethods, String payprojects, String organization, Integer freeamount,
			String fixedvalues, Integer minamount, Integer maxamount, String orderid, String projectlist, String pkn,
			Integer test, Integer certdata, String otherpayments, String paydirektShippingFirstName, String paydirektShippingLastName,
			String paydirektShippingZipCode, String paydirektShippingCity, String paydirektShippingCountry, String successUrl,
			String backUrl, String failUrl, String notifyUrl, String tds2Address, String tds2Postcode,
			String tds2City, String tds2Country, String tds2Optional, String mandateReference, String mandateSignedOn,
			String mandateReceiverName, Integer mandateSequence) {
		// The base class receives the project first; every null check below runs after it, so a
		// bad project fails before any field is checked.
		super(project);
		
		// merchantTxId
		if (merchantTxId == null) {
			// Only merchantTxId, amount, currency, purpose and test are rejected when null; every
			// other argument may be null and is then left out of the request.
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;

		// amount
		if (amount == null) {
			throw new NullPointerException("'amount' is a mandatory field");
		}
		// The amount is kept as given, in 1/100 of the currency unit, so 1234 stands for 12.34; no
		// range or sign check is made here.
		this.amount = amount;

		// currency
		if (currency == null) {
			throw new NullPointerException("'currency' is a mandatory field");
		}
		this.currency = currency;

		// purpose
		if (purpose == null) {
			throw new NullPointerException("'purpose' is a mandatory field");
		}
		this.purpose = purpose;

		// Optional fields are stored without validation, so a malformed date, URL or list is only
		// noticed by the remote side.
		this.description = description;
		this.pagetype = pagetype;
		this.expirydate = expirydate;
		this.single = single;
		this.timeout = timeout;
		this.txType = txType;
		this.locale = locale;
		this.paymethods = paymethods;
		this.payprojects = payprojects;
		this.organization = organization;
		this.freeamount=freeamount;
		this.fixedvalues = fixedvalues;
		this.minamount = minamount;
		this.maxamount = maxamount;
		this.orderid = orderid;
		this.projectlist = projectlist;
		this.pkn = pkn;

		// test
		if (test == null) {
			// The test flag is checked after the optional fields are assigned, but since the
			// object escapes only on success this order has no visible effect.
			throw new NullPointerException("'test' is a mandatory field");
		}
		this.test = test;

		// additional certificate data
		this.certdata = certdata;
		this.otherpayments = otherpayments;
		this.paydirektShippingFirstName = paydirektShippingFirstName;
		this.paydirektShippingLastName = paydirektShippingLastName;
		this.paydirektShippingZipCode = paydirektShippingZipCode;
		this.paydirektShippingCity = paydirektShippingCity;
		this.paydirektShippingCountry = paydirektShippingCountry;
		this.successUrl = successUrl;
		this.backUrl = backUrl;
		this.failUrl = failUrl;
		this.notifyUrl = notifyUrl;
		this.tds2Address = tds2Address;
		this.tds2Postcode = tds2Postcode;
		this.tds2City = tds2City;
		this.tds2Country = tds2Country;
		this.tds2Optional = tds2Optional;
		this.mandateReference = mandateReference;
		this.mandateSignedOn = mandateSignedOn;
		this.mandateReceiverName = mandateReceiverName;
		this.mandateSequence = mandateSequence;
	}
	
	@Override
	protected String getRequestUrl() {
		// The endpoint is looked up on each call through the project's merchant, so the URL
		// provider decides which environment the request goes to.
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getPaymentPageUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		// The mandatory parameters come first and are always sent; their null checks in the
		// constructor are what keep Integer.toString from unboxing a null here.
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));

		// Each optional parameter is added only when set, so an empty string is still sent while a
		// null is omitted.
		if (description != null) {
			parameters.add(new RequestEntry(DESCRIPTION, description));
		}

		if (pagetype != null) {
			parameters.add(new RequestEntry(PAGE_TYPE,(Integer.toString(pagetype))));
		}

		if (expirydate != null) {
			parameters.add(new RequestEntry(EXPIRY_DATE, expirydate));
		}

		if (single != null) {
			parameters.add(new RequestEntry(SINGLE, Integer.toString(single)));
		}
		
		if(timeout != null) {
			parameters.add(new RequestEntry(TIMEOUT, Integer.toString(timeout)));
		}

		if(txType != null) {
			parameters.add(new RequestEntry(TX_TYPE, txType));
		}

		if (locale != null) {
			parameters.add(new RequestEntry(LOCALE, locale));
		}

		if (paymethods != null) {
			parameters.add(new RequestEntry(PAYMETHODS, paymethods));
		}

		if (payprojects != null) {
			parameters.add(new RequestEntry(PAY_PROJECTS, payprojects));
		}

		if(organization != null) {
			parameters.add(new RequestEntry(ORGANIZATION, organization));
		}

		if (freeamount != null) {
			parameters.add(new RequestEntry(FREE_AMOUNT,Integer.toString(freeamount)));
		}

		if (fixedvalues != null) {
			parameters.add(new RequestEntry(FIXED_VALUES, fixedvalues));
		}

		if (minamount != null) {
			parameters.add(new RequestEntry(MIN_AMOUNT, Integer.toString(minamount)));
		}

		if (maxamount != null) {
			parameters.add(new RequestEntry(MAX_AMOUNT, Integer.toString(maxamount)));
		}

		if (orderid != null) {
			parameters.add(new RequestEntry(ORDER_ID, orderid));
		}

		if (projectlist != null) {
			parameters.add(new RequestEntry(PROJECT_LIST, projectlist));
		}

		if (pkn != null) {
			parameters.add(new RequestEntry(PKN, pkn));
		}

		// The test flag is always sent because the constructor rejects null, so every request
		// states explicitly whether it is a test.
		parameters.add(new RequestEntry(TEST, Integer.toString(test)));

		// Option for additional ToolsGetTransactionResponse data
		if (certdata != null) {
			parameters.add(new RequestEntry(CERT_DATA, Integer.toString(certdata)));
		}

		if (otherpayments != null){
			parameters.add(new RequestEntry(OTHER_PAYMENTS, otherpayments));
		}

		if (paydirektShippingFirstName != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_FIRST_NAME, paydirektShippingFirstName));
		}

		if (paydirektShippingLastName != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_LAST_NAME, paydirektShippingLastName));
		}

		if (paydirektShippingZipCode != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_ZIP_CODE, paydirektShippingZipCode));
		}

		if (paydirektShippingCity != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_CITY, paydirektShippingCity));
		}

		if (paydirektShippingCountry != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_COUNTRY, paydirektShippingCountry));
		}

		// redirect and notification urls
		if (successUrl != null) {
			parameters.add(new RequestEntry(SUCCESS_URL, successUrl));
		}

		if (backUrl != null) {
			parameters.add(new RequestEntry(BACK_URL, backUrl));
		}

		if (failUrl != null) {
			parameters.add(new RequestEntry(FAIL_URL, failUrl));
		}

		if (notifyUrl != null) {
			parameters.add(new RequestEntry(NOTIFY_URL, notifyUrl));
		}

		if (tds2Address != null) {
			parameters.add(new RequestEntry(TDS2_ADDRESS, tds2Address));
		}

		if (tds2Postcode != null) {
			parameters.add(new RequestEntry(TDS2_POSTCODE, tds2Postcode));
		}

		if (tds2City != null) {
			parameters.add(new RequestEntry(TDS2_CITY, tds2City));
		}

		if (tds2Country != null) {
			parameters.add(new RequestEntry(TDS2_COUNTRY, tds2Country));
		}

		if (tds2Optional != null) {
			parameters.add(new RequestEntry(TDS2_OPTIONAL, tds2Optional));
		}

		if (mandateReference != null) {
			parameters.add(new RequestEntry(MANDATE_REFERENCE, mandateReference));
		}

		if (mandateSignedOn != null) {
			parameters.add(new RequestEntry(MANDATE_SIGNED_ON, mandateSignedOn));
		}

		if (mandateReceiverName != null) {
			parameters.add(new RequestEntry(MANDATE_RECEIVER_NAME, mandateReceiverName));
		}

		if (mandateSequence != null) {
			parameters.add(new RequestEntry(MANDATE_SEQUENCE, Integer.toString(mandateSequence)));
		}
	}

	/**
	 * Send the request to Gico and parse the response.
	 */
	@Override
	public PaymentPageResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		// execute request
		JsonObject json = executeRequest();

		// parse response
		String reference = null;
		String url = null;

		try {
			// A missing or unreadable field, or any other failure while reading the JSON, is
			// wrapped into a GiroCheckoutException so callers see one exception type for bad
			// responses.
			reference = JsonTools.getString(json, "reference");
			url = JsonTools.getString(json, "url");
		}
		catch(Throwable th) {
			throw new GiroCheckoutException("Error parsing HTTP response", th);
		}

		// The response is built only after both values are read; a field that JsonTools returns as
		// absent is passed through unchanged.
		GCPaymentPageResponse response = new GCPaymentPageResponse(reference, url);

		return response;
	}
	
	@Override
	public String toString() {
		// The text names only the request type and leaves out all field values, so logging it does
		// not expose amounts or buyer data.
		StringBuilder sb = new StringBuilder();
		
		sb.append("PaymentPage");
		
		return sb.toString();
	}
}
