package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCPaymentPageResponse;
import com.dorvemex.girocheckout.request.PaymentPageRequest;
import com.dorvemex.girocheckout.request.ShoppingCartItem;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaymentPageResponse;

import java.util.ArrayList;

/**
 * This class implements the Payment Page request for girocheckout
 * The PaymentPage method is used to generate a customized request to GiroCheckout, which again returns a URL on which
 * the requesting application can redirect the user.
 */
public class GCPaymentPageRequest extends GCGiroCheckoutRequest implements
		PaymentPageRequest {

	/**
	 * These strings are the parameter names sent to the server, so editing one changes the request
	 * on the wire even where the constant name stays the same. They are protected so subclasses
	 * can add parameters under the same names.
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
	protected static final String PAYDIREKT_SHOPPING_CART_TYPE = "paydirektShoppingCartType";
    protected static final String PAYDIREKT_SHIPPING_FIRST_NAME = "paydirektShippingFirstName";
    protected static final String PAYDIREKT_SHIPPING_LAST_NAME = "paydirektShippingLastName";
    protected static final String PAYDIREKT_SHIPPING_COMPANY = "paydirektShippingCompany";
    protected static final String PAYDIREKT_SHIPPING_ADDITIONAL_ADDRESS_INFORMATION = "paydirektShippingAdditionalAddressInformation";
    protected static final String PAYDIREKT_SHIPPING_STREET = "paydirektShippingStreet";
    protected static final String PAYDIREKT_SHIPPING_STREET_NUMBER = "paydirektShippingStreetNumber";
    protected static final String PAYDIREKT_SHIPPING_ZIP_CODE = "paydirektShippingZipCode";
    protected static final String PAYDIREKT_SHIPPING_CITY = "paydirektShippingCity";
    protected static final String PAYDIREKT_SHIPPING_COUNTRY = "paydirektShippingCountry";
	protected static final String PAYDIREKT_SHIPPING_EMAIL = "paydirektShippingEmail";
	protected static final String PAYDIREKT_MERCHANT_RECONCILIATION_REFERENCE_NUMBER = "paydirektMerchantReconciliationReferenceNumber";
	protected static final String PAYDIREKT_CART = "paydirektCart";
	protected static final String PAYDIREKT_DELIVERY_TYPE = "paydirektDeliveryType";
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
	protected static final String INFORMATION_TEXT = "informationText";
	protected static final String KASSENZEICHEN = "kassenzeichen";
	protected static final String QRCODE_RETURN = "qrcodeReturn";
	protected static final String BILLING_ADDRESS = "billingAddress";
	protected static final String SHIPPING_ADDRESS = "shippingAddress";
	protected static final String CUSTOMER_INFO = "customerInfo";
	protected static final String BASKET = "basket";
	
	/**
	 * Each field feeds one request parameter. Only merchantTxId, currency, purpose and test are
	 * guaranteed non-null after construction. Every other field may be null, and a null field is
	 * left out of the request.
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
	protected String paydirektShoppingCartType;
    protected String paydirektShippingFirstName;
    protected String paydirektShippingLastName;
    protected String paydirektShippingCompany;
    protected String paydirektShippingAdditionalAddressInformation;
    protected String paydirektShippingStreet;
    protected String paydirektShippingStreetNumber;
    protected String paydirektShippingZipCode;
    protected String paydirektShippingCity;
    protected String paydirektShippingCountry;
	protected String paydirektShippingEmail;
	protected String paydirektMerchantReconciliationReferenceNumber;
	/**
	 * The constructor stores this array reference without copying it. Changes the caller makes to
	 * the array or its items before the request runs will show up in the cart that is sent.
	 */
	protected ShoppingCartItem[] paydirektCart;
	protected String paydirektDeliveryType;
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
	protected String informationText;
	protected String kassenzeichen;
	protected Integer qrcodeReturn;
	protected String billingAddress;
	protected String shippingAddress;
	protected String customerInfo;
	protected String basket;

	/**
	 * This constructor initializes a new Payment Page Obj
	 * @param project the GCProject
	 * @param merchantTxId a unique transaction id
	 * @param amount the amount
	 * @param currency the currency
	 * @param purpose the purpose
	 * @param description the description
	 * @param pagetype the pagetype
	 * @param expirydate the expiry date
	 * @param single the single param
	 * @param timeout the timeout
	 * @param txType the type
	 * @param locale the locale
	 * @param paymethods the paymethods
	 * @param payprojects the payprojects
	 * @param organization the organization
	 * @param freeamount the freeamount
	 * @param fixedvalues the fixedvalues
	 * @param minamount the minamount
	 * @param maxamount the maxamount
	 * @param orderid the orderid
	 * @param projectlist the projectlist
	 * @param pkn the pkn
	 * @param test indicates if test mode should be used
	 * @param certdata whether certificate data should be included
	 * @param otherpayments additional pay methods
	 * @param paydirektShoppingCartType shop cart type
	 * @param paydirektShippingFirstName first name (paydirekt)
	 * @param paydirektShippingLastName last name (paydirekt)
	 * @param paydirektShippingCompany company (paydirekt)
	 * @param paydirektShippingAdditionalAddressInformation address information (paydirekt)
	 * @param paydirektShippingStreet street (paydirekt)
	 * @param paydirektShippingStreetNumber street number (paydirekt)
	 * @param paydirektShippingZipCode zip code (paydirekt)
	 * @param paydirektShippingCity city (paydirekt)
	 * @param paydirektShippingCountry country (paydirekt)
	 * @param paydirektShippingEmail email (paydirekt)
	 * @param paydirektMerchantReconciliationReferenceNumber ref number (paydirekt)
	 * @param paydirektCart the shopping cart (paydirekt)
	 * @param paydirektDeliveryType the delivery type (paydirekt)
	 * @param successUrl the success url
	 * @param backUrl the back url
	 * @param failUrl the fail url
	 * @param notifyUrl the notify url
	 * @param tds2Address the tds2 address
	 * @param tds2Postcode the tds2 postcode
	 * @param tds2City the tds2 city
	 * @param tds2Country the tds2 country
	 * @param tds2Optional the tds2 optional data
	 * @param mandateReference the mandate reference
	 * @param mandateSignedOn the mandate signed on date param
	 * @param mandateReceiverName the mandate receiver name
	 * @param mandateSequence the mandate sequence
	 * @param informationText the information text
	 * @param kassenzeichen the Kassenzeichen
	 * @param qrcodeReturn should the QR-code be returned in the response
	 * @param billingAddress the billing address
	 * @param shippingAddress the shipping address
	 * @param customerInfo customer information
	 * @param basket basket/shopping cart data
	 */
	public GCPaymentPageRequest(GCProject project, String merchantTxId,
			Integer amount, String currency, String purpose,
			String description, Integer pagetype, String expirydate,
			Integer single, Integer timeout, String txType, String locale,
			String paymethods, String payprojects, String organization, Integer freeamount,
            String fixedvalues, Integer minamount, Integer maxamount,
			String orderid, String projectlist, String pkn, Integer test, Integer certdata,
			String otherpayments, String paydirektShoppingCartType,
			String paydirektShippingFirstName, String paydirektShippingLastName, String paydirektShippingCompany,
            String paydirektShippingAdditionalAddressInformation, String paydirektShippingStreet,
            String paydirektShippingStreetNumber, String paydirektShippingZipCode, String paydirektShippingCity,
            String paydirektShippingCountry, String paydirektShippingEmail,
			String paydirektMerchantReconciliationReferenceNumber, ShoppingCartItem[] paydirektCart,
			String paydirektDeliveryType,
			String successUrl, String backUrl, String failUrl, String notifyUrl, String tds2Address,
			String tds2Postcode, String tds2City, String tds2Country, String tds2Optional,
			String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence,
			String informationText, String kassenzeichen, Integer qrcodeReturn,
			String billingAddress, String shippingAddress, String customerInfo, String basket) {

		// The superclass call must come first. Every null check after it throws
		// NullPointerException, not IllegalArgumentException. The checks run in field order, so
		// only the first missing mandatory value is reported.
		super(project);

		// Only null is rejected. An empty merchantTxId passes and is sent as an empty value.
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;

		// amount is not mandatory here. A null amount just drops the amount parameter from the
		// request.
		this.amount = amount;
		
		if (currency == null) {
			throw new NullPointerException("'currency' is a mandatory field");
		}
		this.currency = currency;
		
		if (purpose == null) {
			throw new NullPointerException("'purpose' is a mandatory field");
		}
		this.purpose = purpose;
		// description is optional, unlike purpose just above it.
		this.description = description;

		// The remaining fields are stored exactly as given, without validation. An empty string is
		// not null, so it is still sent as a parameter.
		this.pagetype = pagetype;
		this.expirydate = expirydate;
		this.single = single;
		this.timeout = timeout;
		this.txType = txType;
		this.locale = locale;
		this.paymethods = paymethods;
		this.payprojects = payprojects;
        this.organization = organization;
		this.freeamount = freeamount;
		this.fixedvalues = fixedvalues;
		this.minamount = minamount;
		this.maxamount = maxamount;
		this.orderid = orderid;
        this.projectlist = projectlist;
        this.pkn = pkn;
		
		// test must be non-null because addParameters unboxes it without a check. A null here
		// would otherwise fail later, when the request is built.
		if (test == null) {
			throw new NullPointerException("'test' is a mandatory field");
		}
		this.test = test;
		
		this.certdata = certdata;
        this.otherpayments = otherpayments;
		this.paydirektShoppingCartType = paydirektShoppingCartType;
		this.paydirektShippingFirstName = paydirektShippingFirstName;
        this.paydirektShippingLastName = paydirektShippingLastName;
        this.paydirektShippingCompany = paydirektShippingCompany;
        this.paydirektShippingAdditionalAddressInformation = paydirektShippingAdditionalAddressInformation;
        this.paydirektShippingStreet = paydirektShippingStreet;
        this.paydirektShippingStreetNumber = paydirektShippingStreetNumber;
        this.paydirektShippingZipCode = paydirektShippingZipCode;
        this.paydirektShippingCity = paydirektShippingCity;
        this.paydirektShippingCountry = paydirektShippingCountry;
		this.paydirektShippingEmail = paydirektShippingEmail;
		this.paydirektMerchantReconciliationReferenceNumber = paydirektMerchantReconciliationReferenceNumber;
		this.paydirektCart = paydirektCart;
		this.paydirektDeliveryType = paydirektDeliveryType;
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
		this.informationText = informationText;
		this.kassenzeichen = kassenzeichen;
		this.qrcodeReturn = qrcodeReturn;
		this.billingAddress = billingAddress;
		this.shippingAddress = shippingAddress;
		this.customerInfo = customerInfo;
		this.basket = basket;
	}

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
		this(project, merchantTxId, amount, currency, purpose, description, pagetype, expirydate, single, timeout, txType, locale,
				paymethods, payprojects, organization, freeamount, fixedvalues, minamount, maxamount, orderid, projectlist, pkn, test,
				certdata, otherpayments, null, paydirektShippingFirstName, paydirektShippingLastName, null, null, null, null,
				paydirektShippingZipCode, paydirektShippingCity, paydirektShippingCountry, null, null, null, null, successUrl, backUrl,
				failUrl, notifyUrl, tds2Address, tds2Postcode, tds2City, tds2Country, tds2Optional, mandateReference, mandateSignedOn,
				mandateReceiverName, mandateSequence, null, null, null, null, null, null, null);
		if (amount == null) {
			throw new NullPointerException("'amount' is a mandatory field");
		}
	}

	@Override
	protected String getRequestUrl() {
		// The endpoint is not fixed in this class. It is looked up from the merchant's URL
		// provider each time.
		return getProject().getMerchant()
				.getGiroCheckoutUrlProvider().getPaymentPageUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		// Parameters are appended in this fixed order. merchantTxId, currency, purpose and test
		// are added without null checks because the constructor already rejected null for them.
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		if (amount != null) {
			// Integer values are sent as their decimal text, for example amount 1234 becomes
			// "1234". No scaling or formatting is applied.
			parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount.intValue())));
		}
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));
		if (description != null) {
			parameters.add(new RequestEntry(DESCRIPTION, description));
		}
		if (pagetype != null) {
			parameters.add(new RequestEntry(PAGE_TYPE, Integer.toString(pagetype.intValue())));
		}
		if (expirydate != null) {
			parameters.add(new RequestEntry(EXPIRY_DATE, expirydate));
		}
		if (single != null) {
			parameters.add(new RequestEntry(SINGLE, Integer.toString(single.intValue())));
		}
		if (timeout != null) {
			parameters.add(new RequestEntry(TIMEOUT, Integer.toString(timeout.intValue())));
		}
		if (txType != null) {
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
        if (organization != null) {
            parameters.add(new RequestEntry(ORGANIZATION, organization));
		}
		if (freeamount != null) {
			parameters.add(new RequestEntry(FREE_AMOUNT, Integer.toString(freeamount.intValue())));
		}
        if (fixedvalues != null) {
            parameters.add(new RequestEntry(FIXED_VALUES, fixedvalues));
		}
		if (minamount != null) {
			parameters.add(new RequestEntry(MIN_AMOUNT, Integer.toString(minamount.intValue())));
		}
		if (maxamount != null) {
			parameters.add(new RequestEntry(MAX_AMOUNT, Integer.toString(maxamount.intValue())));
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
		// test is always sent, even when it is 0. For example, test 0 becomes the parameter "test"
		// with value "0".
		parameters.add(new RequestEntry(TEST, Integer.toString(test.intValue())));

		if (certdata != null) {
			parameters.add(new RequestEntry(CERT_DATA, Integer.toString(certdata.intValue())));
		}
        if (otherpayments != null) {
			parameters.add(new RequestEntry(OTHER_PAYMENTS, otherpayments));
		}
        if (paydirektShoppingCartType != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHOPPING_CART_TYPE, paydirektShoppingCartType));
		}
        if (paydirektShippingFirstName != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_FIRST_NAME, paydirektShippingFirstName));
		}
        if (paydirektShippingLastName != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_LAST_NAME, paydirektShippingLastName));
		}
        if (paydirektShippingCompany != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_COMPANY, paydirektShippingCompany));
		}
        if (paydirektShippingAdditionalAddressInformation != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_ADDITIONAL_ADDRESS_INFORMATION,
                    paydirektShippingAdditionalAddressInformation));
		}
        if (paydirektShippingStreet != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_STREET, paydirektShippingStreet));
		}
        if (paydirektShippingStreetNumber != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_STREET_NUMBER, paydirektShippingStreetNumber));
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
        if (paydirektShippingEmail != null) {
			parameters.add(new RequestEntry(PAYDIREKT_SHIPPING_EMAIL, paydirektShippingEmail));
		}
        if (paydirektMerchantReconciliationReferenceNumber != null) {
			parameters.add(new RequestEntry(PAYDIREKT_MERCHANT_RECONCILIATION_REFERENCE_NUMBER,
					paydirektMerchantReconciliationReferenceNumber));
		}
		// A null cart and an empty cart are treated the same: the cart parameter is omitted
		// entirely rather than sent as an empty array.
		if (paydirektCart != null && paydirektCart.length > 0) {
			JsonArray jsonArray = new JsonArray();
			// A null element in the array, or an item whose getQuantity() returns null, fails with
			// NullPointerException while the parameters are built.
			for (ShoppingCartItem itm : paydirektCart) {
				JsonObject obj = new JsonObject();
				// name is always added, even when it is null. ean and grossAmount are added only
				// when non-null.
				obj.add("name", itm.getName());
				String ean = itm.getEan();
				if (ean != null) {
					obj.add("ean", ean);
				}
				// The quantity is written as a double; a whole value is written without its
				// fraction, so a quantity of 2 appears as the number 2 and 1.5 as 1.5.
				obj.add("quantity", itm.getQuantity().doubleValue());
				Integer grossAmount = itm.getGrossAmount();
				if (grossAmount != null) {
					obj.add("grossAmount", grossAmount.intValue());
				}
				jsonArray.add(obj);
			}
			// The whole cart travels as a single request parameter whose value is the JSON array
			// text. For example, two items produce one "paydirektCart" entry holding an array of
			// two objects.
			parameters.add(new RequestEntry(PAYDIREKT_CART, jsonArray.toString()));
		}
		if (paydirektDeliveryType != null) {
			parameters.add(new RequestEntry(PAYDIREKT_DELIVERY_TYPE, paydirektDeliveryType));
		}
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
			// Auto-unboxing gives the same text as intValue() in the other branches. For example,
			// a sequence of 1 becomes "1".
			parameters.add(new RequestEntry(MANDATE_SEQUENCE, Integer.toString(mandateSequence)));
		}
		if (informationText != null) {
			parameters.add(new RequestEntry(INFORMATION_TEXT, informationText));
		}
		if (kassenzeichen != null) {
			parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
		}
		if (qrcodeReturn != null) {
			parameters.add(new RequestEntry(QRCODE_RETURN, Integer.toString(qrcodeReturn)));
		}
		if (billingAddress != null) {
			parameters.add(new RequestEntry(BILLING_ADDRESS, billingAddress));
		}
		if (shippingAddress != null) {
			parameters.add(new RequestEntry(SHIPPING_ADDRESS, shippingAddress));
		}
		if (customerInfo != null) {
			parameters.add(new RequestEntry(CUSTOMER_INFO, customerInfo));
		}
		if (basket != null) {
			parameters.add(new RequestEntry(BASKET, basket));
		}
	}

	/**
	 * Executes the request
	 * @throws GiroCheckoutException in case of errors
	 * @throws GiroCheckoutProtocolException wrong responses or protocol errors
	 * @return the response
	 */
	@Override
	public PaymentPageResponse execute() throws GiroCheckoutException,
			GiroCheckoutProtocolException {

		// Exceptions from sending the request or reading its reply propagate unchanged. Only the
		// field extraction below is wrapped.
		JsonObject jsonObject = executeRequest();

		String reference = null;
		String url = null;
		String qrcode = null;

		// Any Throwable while reading the three fields, including Errors and runtime exceptions,
		// is turned into GiroCheckoutException with the original as its cause. Callers therefore
		// see one exception type for a reply they cannot use.
		try {
			reference = JsonTools.getString(jsonObject, "reference");
			url = JsonTools.getString(jsonObject, "url");
			qrcode = JsonTools.getString(jsonObject, "qrcode");
		} catch (Throwable th) {
			throw new GiroCheckoutException("Error parsing HTTP response", th);
		}

		// The response is built from whatever the three lookups returned. qrcode is read even when
		// qrcodeReturn was not requested.
		return new GCPaymentPageResponse(reference, url, qrcode);
	}

	@Override
	public String toString() {
		// The text is always "PaymentPage" and never includes field values. Logging this object
		// therefore does not print the transaction, address or customer data held in it.
		StringBuilder builder = new StringBuilder();
		builder.append("PaymentPage");
		return builder.toString();
	}
}
