package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCGiropayTransactionResponse;
import com.dorvemex.girocheckout.request.GiropayTransactionRequest;
import com.dorvemex.girocheckout.request.ShoppingCartItem;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayTransactionResponse;

import java.util.ArrayList;

/**
 * %GiroCheckout Hosted Payment Integration: GiropayTransaction
 */
public class GCGiropayTransactionRequest extends GCGiroCheckoutRequest implements GiropayTransactionRequest
{
	protected static final String GIROPAY_MERCHANT_ID = "giropayMerchantId";
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String BIC = "bic";
	protected static final String IBAN = "iban";

	protected static final String INFO_1_LABEL = "info1Label";
	protected static final String INFO_2_LABEL = "info2Label";
	protected static final String INFO_3_LABEL = "info3Label";
	protected static final String INFO_4_LABEL = "info4Label";
	protected static final String INFO_5_LABEL = "info5Label";
	protected static final String INFO_1_TEXT = "info1Text";
	protected static final String INFO_2_TEXT = "info2Text";
	protected static final String INFO_3_TEXT = "info3Text";
	protected static final String INFO_4_TEXT = "info4Text";
	protected static final String INFO_5_TEXT = "info5Text";
	protected static final String URL_REDIRECT = "urlRedirect";
	protected static final String URL_NOTIFY = "urlNotify";
	protected static final String TYPE = "type";
	protected static final String SECURED_AUTH = "securedAuth";
	protected static final String SECURED_AUTH_UNTIL = "securedAuthUntil";
	protected static final String SHOPPING_CART_TYPE = "shoppingCartType";
	protected static final String SHIPPING_ADDRESSE_FIRST_NAME = "shippingAddresseFirstName";
	protected static final String SHIPPING_ADDRESSE_LAST_NAME = "shippingAddresseLastName";
	protected static final String SHIPPING_COMPANY = "shippingCompany";
	protected static final String SHIPPING_ADDITIONAL_ADDRESS_INFORMATION = "shippingAdditionalAddressInformation";
	protected static final String SHIPPING_STREET = "shippingStreet";
	protected static final String SHIPPING_STREET_NUMBER = "shippingStreetNumber";
	protected static final String SHIPPING_ZIP_CODE = "shippingZipCode";
	protected static final String SHIPPING_CITY = "shippingCity";
	protected static final String SHIPPING_COUNTRY = "shippingCountry";
	protected static final String SHIPPING_EMAIL = "shippingEmail";
	protected static final String MERCHANT_ORDER_REFERENCE_NUMBER = "merchantOrderReferenceNumber";
	protected static final String CART = "cart";
	protected static final String DELIVERY_TYPE = "deliveryType";
	protected static final String KASSENZEICHEN = "kassenzeichen";
	protected static final String GIROPAY_CUSTOMER_ID = "giropayCustomerId";

	protected String giropayMerchantId;
	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String bic;
	protected String iban;

	protected String info1Label;
	protected String info2Label;
	protected String info3Label;
	protected String info4Label;
	protected String info5Label;
	protected String info1Text;
	protected String info2Text;
	protected String info3Text;
	protected String info4Text;
	protected String info5Text;
	protected String urlRedirect;
	protected String urlNotify;
	protected String type;
	protected Integer securedAuth;
	protected String securedAuthUntil;
	protected String shoppingCartType;
	protected String shippingAddresseFirstName;
	protected String shippingAddresseLastName;
	protected String shippingCompany;
	protected String shippingAdditionalAddressInformation;
	protected String shippingStreet;
	protected String shippingStreetNumber;
	protected String shippingZipCode;
	protected String shippingCity;
	protected String shippingCountry;
	protected String shippingEmail;
	protected String merchantOrderReferenceNumber;
	protected ShoppingCartItem[] cart;
	protected String deliveryType;
	protected String kassenzeichen;
	protected String giropayCustomerId;

	/**
	 * Constructor
	 * @param project the project
	 * @param giropayMerchantId Optional merchant identification for giropay.
	 * @param merchantTxId Merchant transaction identifier.
	 * @param amount Payment amount in cents.
	 * @param currency ISO 4217 currency code. Example: EUR.
	 * @param purpose Bank account purpose.
	 * @param bic The BIC of the consumer’s bank.
	 * @param iban Optional IBAN of the consumer.
	 * @param info1Label Optional info label
	 * @param info2Label Optional info label
	 * @param info3Label Optional info label
	 * @param info4Label Optional info label
	 * @param info5Label Optional info label
	 * @param info1Text Optional info text
	 * @param info2Text Optional info text
	 * @param info3Text Optional info text
	 * @param info4Text Optional info text
	 * @param info5Text Optional info text
	 * @param urlRedirect Redirect URL.
	 * @param urlNotify Notification URL.
	 */
	public GCGiropayTransactionRequest(
			GCProject project,
			String giropayMerchantId,
			String merchantTxId,
			Integer amount,
			String currency,
			String purpose,
			String bic,
			String iban,
			String info1Label,
			String info2Label,
			String info3Label,
			String info4Label,
			String info5Label,
			String info1Text,
			String info2Text,
			String info3Text,
			String info4Text,
			String info5Text,
			String urlRedirect,
			String urlNotify) {
		super(project);
		this.giropayMerchantId = giropayMerchantId;
		// Mandatory fields are checked one by one in declaration order, so with several nulls the
		// first missing one in this order is reported.
		if (merchantTxId == null) throw new NullPointerException("'merchantTxId' is a mandatory field");
		this.merchantTxId = merchantTxId;
		if (amount == null) throw new NullPointerException("'amount' is a mandatory field");
		this.amount = amount;
		if (currency == null) throw new NullPointerException("'currency' is a mandatory field");
		this.currency = currency;
		if (purpose == null) throw new NullPointerException("'purpose' is a mandatory field");
		this.purpose = purpose;
		if (bic == null) throw new NullPointerException("'bic' is a mandatory field");
		this.bic = bic;
		// iban, giropayMerchantId and the info label and text fields are optional and stored as
		// given, possibly null.
		this.iban = iban;
		this.info1Label = info1Label;
		this.info2Label = info2Label;
		this.info3Label = info3Label;
		this.info4Label = info4Label;
		this.info5Label = info5Label;
		this.info1Text = info1Text;
		this.info2Text = info2Text;
		this.info3Text = info3Text;
		this.info4Text = info4Text;
		this.info5Text = info5Text;
		if (urlRedirect == null) throw new NullPointerException("'urlRedirect' is a mandatory field");
		this.urlRedirect = urlRedirect;
		if (urlNotify == null) throw new NullPointerException("'urlNotify' is a mandatory field");
		this.urlNotify = urlNotify;
	}

	/**
	 * Creates a new request without giropayMerchantId.
	 * 
	 * @param project
	 *            All relevant data for the project and the merchant.
	 * @param merchantTxId
	 *            A clear identifier for this transaction on the merchant
	 *            server.
	 * @param amount
	 *            The total amount of the transaction, given in the smallest
	 *            unit of the currency i.e. Cents for EUR.
	 * @param currency
	 *            ISO 4217 currency codes, e.g. "EUR"
	 * @param purpose
	 *            Purpose or description of the payment, visible on the
	 *            customers bank statement.
	 * @param bic
	 *            The Bank Identifier Code (BIC) of the bank, e.g. used in
	 *            "Überweisung".
	 * @param iban
	 *            International Bank Account Number (IBAN) e.g. used in
	 *            "Überweisung".
	 * @param info1Label
	 *            Label / description for next field (info1Text).
	 * @param info2Label
	 *            Label / description for next field (info2Text).
	 * @param info3Label
	 *            Label / description for next field (info3Text).
	 * @param info4Label
	 *            Label / description for next field (info4Text).
	 * @param info5Label
	 *            Label / description for next field (info5Text).
	 * @param info1Text
	 *            These data fields are used to transmit additional information
	 *            about this transaction. The allowed name/label can be stored
	 *            with info#Label fields.
	 * @param info2Text
	 *            These data fields are used to transmit additional information
	 *            about this transaction. The allowed name/label can be stored
	 *            with info#Label fields.
	 * @param info3Text
	 *            These data fields are used to transmit additional information
	 *            about this transaction. The allowed name/label can be stored
	 *            with info#Label fields.
	 * @param info4Text
	 *            These data fields are used to transmit additional information
	 *            about this transaction. The allowed name/label can be stored
	 *            with info#Label fields.
	 * @param info5Text
	 *            These data fields are used to transmit additional information
	 *            about this transaction. The allowed name/label can be stored
	 *            with info#Label fields.
	 * @param urlRedirect
	 *            URL to which the customers Browser should be redirected after
	 *            payment processing.
	 * @param urlNotify
	 *            URL with which GiroCheckout informs the merchant server about
	 *            important events.
	 */
	public GCGiropayTransactionRequest(GCProject project, String merchantTxId,
			Integer amount, String currency, String purpose, String bic,
			String iban, String info1Label, String info2Label, String info3Label,
			String info4Label, String info5Label, String info1Text, String info2Text,
			String info3Text, String info4Text, String info5Text,
			String urlRedirect, String urlNotify) {
		this(project, null, merchantTxId, amount, currency, purpose, bic, iban,
				info1Label, info2Label, info3Label, info4Label, info5Label,
				info1Text, info2Text, info3Text, info4Text, info5Text,
				urlRedirect, urlNotify);
	}

	/**
	 * Creates a new request with shipping data and shopping cart, without bic, iban and info
	 * fields. merchantTxId, amount, currency, purpose, urlRedirect and urlNotify are mandatory; the
	 * other fields are sent only when non-null.
	 */
	public GCGiropayTransactionRequest(GCProject project, String giropayMerchantId, String merchantTxId, Integer amount, String currency,
			String purpose, String type, Integer securedAuth, String securedAuthUntil, String shoppingCartType,
			String shippingAddresseFirstName, String shippingAddresseLastName, String shippingCompany,
			String shippingAdditionalAddressInformation, String shippingStreet, String shippingStreetNumber, String shippingZipCode,
			String shippingCity, String shippingCountry, String shippingEmail, String merchantOrderReferenceNumber,
			ShoppingCartItem[] cart, String deliveryType, String urlRedirect, String urlNotify, String kassenzeichen,
			String giropayCustomerId) {
		super(project);
		this.giropayMerchantId = giropayMerchantId;
		if (merchantTxId == null) throw new NullPointerException("'merchantTxId' is a mandatory field");
		this.merchantTxId = merchantTxId;
		if (amount == null) throw new NullPointerException("'amount' is a mandatory field");
		this.amount = amount;
		if (currency == null) throw new NullPointerException("'currency' is a mandatory field");
		this.currency = currency;
		if (purpose == null) throw new NullPointerException("'purpose' is a mandatory field");
		this.purpose = purpose;
		this.type = type;
		this.securedAuth = securedAuth;
		this.securedAuthUntil = securedAuthUntil;
		this.shoppingCartType = shoppingCartType;
		this.shippingAddresseFirstName = shippingAddresseFirstName;
		this.shippingAddresseLastName = shippingAddresseLastName;
		this.shippingCompany = shippingCompany;
		this.shippingAdditionalAddressInformation = shippingAdditionalAddressInformation;
		this.shippingStreet = shippingStreet;
		this.shippingStreetNumber = shippingStreetNumber;
		this.shippingZipCode = shippingZipCode;
		this.shippingCity = shippingCity;
		this.shippingCountry = shippingCountry;
		this.shippingEmail = shippingEmail;
		this.merchantOrderReferenceNumber = merchantOrderReferenceNumber;
		this.cart = cart;
		this.deliveryType = deliveryType;
		if (urlRedirect == null) throw new NullPointerException("'urlRedirect' is a mandatory field");
		this.urlRedirect = urlRedirect;
		if (urlNotify == null) throw new NullPointerException("'urlNotify' is a mandatory field");
		this.urlNotify = urlNotify;
		this.kassenzeichen = kassenzeichen;
		this.giropayCustomerId = giropayCustomerId;
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getGiropayTransactionUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> params) {
		// Optional fields are left out of the request entirely when null rather than sent as empty
		// values.
		if (giropayMerchantId != null) {
			params.add(new RequestEntry(GIROPAY_MERCHANT_ID, giropayMerchantId));
		}

		params.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// Amount is sent as a plain decimal string of the integer, for example 1250 becomes
		// "1250", with no formatting or decimal point.
		params.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		params.add(new RequestEntry(CURRENCY, currency));
		params.add(new RequestEntry(PURPOSE, purpose));
		if (bic != null) {
			params.add(new RequestEntry(BIC, bic));
		}
		if (iban != null) {
			params.add(new RequestEntry(IBAN, iban));
		}

		// Each label is added just before its matching text, so the list keeps pairs together in
		// the order 1 to 5; a label or text may still be sent without its partner.
		if (info1Label != null) params.add(new RequestEntry(INFO_1_LABEL, info1Label));
		if (info1Text != null) params.add(new RequestEntry(INFO_1_TEXT, info1Text));
		if (info2Label != null) params.add(new RequestEntry(INFO_2_LABEL, info2Label));
		if (info2Text != null) params.add(new RequestEntry(INFO_2_TEXT, info2Text));
		if (info3Label != null) params.add(new RequestEntry(INFO_3_LABEL, info3Label));
		if (info3Text != null) params.add(new RequestEntry(INFO_3_TEXT, info3Text));
		if (info4Label != null) params.add(new RequestEntry(INFO_4_LABEL, info4Label));
		if (info4Text != null) params.add(new RequestEntry(INFO_4_TEXT, info4Text));
		if (info5Label != null) params.add(new RequestEntry(INFO_5_LABEL, info5Label));
		if (info5Text != null) params.add(new RequestEntry(INFO_5_TEXT, info5Text));

		if (type != null) params.add(new RequestEntry(TYPE, type));
		if (securedAuth != null) params.add(new RequestEntry(SECURED_AUTH, Integer.toString(securedAuth)));
		if (securedAuthUntil != null) params.add(new RequestEntry(SECURED_AUTH_UNTIL, securedAuthUntil));
		if (shoppingCartType != null) params.add(new RequestEntry(SHOPPING_CART_TYPE, shoppingCartType));
		if (shippingAddresseFirstName != null) params.add(new RequestEntry(SHIPPING_ADDRESSE_FIRST_NAME, shippingAddresseFirstName));
		if (shippingAddresseLastName != null) params.add(new RequestEntry(SHIPPING_ADDRESSE_LAST_NAME, shippingAddresseLastName));
		if (shippingCompany != null) params.add(new RequestEntry(SHIPPING_COMPANY, shippingCompany));
		if (shippingAdditionalAddressInformation != null) params.add(new RequestEntry(SHIPPING_ADDITIONAL_ADDRESS_INFORMATION, shippingAdditionalAddressInformation));
		if (shippingStreet != null) params.add(new RequestEntry(SHIPPING_STREET, shippingStreet));
		if (shippingStreetNumber != null) params.add(new RequestEntry(SHIPPING_STREET_NUMBER, shippingStreetNumber));
		if (shippingZipCode != null) params.add(new RequestEntry(SHIPPING_ZIP_CODE, shippingZipCode));
		if (shippingCity != null) params.add(new RequestEntry(SHIPPING_CITY, shippingCity));
		if (shippingCountry != null) params.add(new RequestEntry(SHIPPING_COUNTRY, shippingCountry));
		if (shippingEmail != null) params.add(new RequestEntry(SHIPPING_EMAIL, shippingEmail));
		if (merchantOrderReferenceNumber != null) params.add(new RequestEntry(MERCHANT_ORDER_REFERENCE_NUMBER, merchantOrderReferenceNumber));
		// The cart goes out as one JSON array string, as the paydirekt transaction sends it; a null
		// or empty cart is left out.
		if (cart != null && cart.length > 0) {
			JsonArray jsonArray = new JsonArray();
			for (ShoppingCartItem itm : cart) {
				JsonObject obj = new JsonObject();
				obj.add("name", itm.getName());
				if (itm.getEan() != null) obj.add("ean", itm.getEan());
				obj.add("quantity", itm.getQuantity().doubleValue());
				if (itm.getGrossAmount() != null) obj.add("grossAmount", itm.getGrossAmount().intValue());
				jsonArray.add(obj);
			}
			params.add(new RequestEntry(CART, jsonArray.toString()));
		}
		if (deliveryType != null) params.add(new RequestEntry(DELIVERY_TYPE, deliveryType));
		if (kassenzeichen != null) params.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
		if (giropayCustomerId != null) params.add(new RequestEntry(GIROPAY_CUSTOMER_ID, giropayCustomerId));

		// The redirect and notify URLs are always added last, after the optional info fields.
		params.add(new RequestEntry(URL_REDIRECT, urlRedirect));
		params.add(new RequestEntry(URL_NOTIFY, urlNotify));
	}

	/**
	 * execute request
	 * @return the response
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	@Override
	public GiropayTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
		JsonObject jsn = executeRequest();

		String reference = null;
		String redirect = null;
		// Both response fields are read inside one try, so a failure on either one discards the
		// whole response and raises GiroCheckoutException with the cause attached.
		try {
            reference = JsonTools.getString(jsn, "reference");
            redirect = JsonTools.getString(jsn, "redirect");
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
		return new GCGiropayTransactionResponse(reference, redirect);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Returns only the request type name, never field values such as the IBAN or amount.
		sb.append("GiropayTransaction");
		return sb.toString();
	}

}
