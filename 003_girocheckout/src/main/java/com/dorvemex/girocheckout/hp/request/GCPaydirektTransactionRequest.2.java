package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCPaydirektTransactionResponse;
import com.dorvemex.girocheckout.request.PaydirektTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaydirektTransactionResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Builds a paydirekt transaction request. The constructor enforces which fields are mandatory,
 * depending on 'type' and 'shoppingCartType'. addParameters sends only the non-null optional
 * fields.
 */
public class GCPaydirektTransactionRequest extends GCGiroCheckoutRequest implements PaydirektTransactionRequest
{
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String TYPE = "type";
	protected static final String SHOPPING_CART_TYPE = "shoppingCartType";
	protected static final String CUSTOMER_ID = "customerId";
	protected static final String SHIPPING_AMOUNT = "shippingAmount";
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
	protected static final String MERCHANT_RECONCILIATION_REFERENCE_NUMBER = "merchantReconciliationReferenceNumber";
	protected static final String ORDER_AMOUNT = "orderAmount";
	protected static final String ORDER_ID = "orderId";
	protected static final String CART = "cart";
	protected static final String INVOICE_ID = "invoiceId";
	protected static final String CUSTOMER_MAIL = "customerMail";
	protected static final String MINIMUM_AGE = "minimumAge";
	protected static final String URL_REDIRECT = "urlRedirect";
	protected static final String URL_NOTIFY = "urlNotify";

	protected String merchantTxId; 
	protected Integer amount;
	protected String currency;
	protected String purpose ;
	protected String type;
	protected String shoppingCartType;
	protected String customerId;
	protected Integer shippingAmount;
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
	protected String merchantReconciliationReferenceNumber;
	protected Integer orderAmount;
	protected String orderId;
	protected Item[] cart;
	protected String invoiceId;
	protected String customerMail;
	protected Integer minimumAge;
	protected String urlRedirect; 
	protected String urlNotify;


	public GCPaydirektTransactionRequest(
			GCProject project, 
			String merchantTxId, 
			Integer amount, 
			String currency, 
			String purpose, 
			String type, 
			String shoppingCartType, 
			String customerId, 
			Integer shippingAmount, 
			String shippingAddresseFirstName, 
			String shippingAddresseLastName, 
			String shippingCompany, 
			String shippingAdditionalAddressInformation, 
			String shippingStreet, 
			String shippingStreetNumber, 
			String shippingZipCode, 
			String shippingCity, 
			String shippingCountry, 
			String shippingEmail, 
			String merchantReconciliationReferenceNumber, 
			Integer orderAmount, 
			String orderId, 
			Item[] cart, 
			String invoiceId, 
			String customerMail, 
			Integer minimumAge, 
			String urlRedirect, 
			String urlNotify)
	{

		// The project must be handed to the superclass before any validation. The checks then run
		// in field order, so the first missing or invalid field decides which exception is thrown.
		super(project);
		if (merchantTxId == null)
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		this.merchantTxId = merchantTxId;
		if (amount == null)
			throw new NullPointerException("'amount' is a mandatory field");
		this.amount = amount;
		if (currency == null)
			throw new NullPointerException("'currency' is a mandatory field");
		this.currency = currency;
		if (purpose == null)
			throw new NullPointerException("'purpose' is a mandatory field");
		this.purpose = purpose;
		// A null 'type' is accepted and is treated like "SALE" by the invoice/mail and
		// reconciliation rules below. Any other value must match "SALE" or "AUTH" exactly, case
		// included.
		if (type != null && 
				! type.equals("SALE") &&
				! type.equals("AUTH"))
			throw new IllegalArgumentException("'type' is unknown");
		this.type = type;
		// A null cart type is accepted. It counts as a physical-style cart in the shipping address
		// rules below, because each of those conditions starts with a non-null test.
		if (shoppingCartType != null && 
				! shoppingCartType.equals("PHYSICAL") &&
				! shoppingCartType.equals("DIGITAL") &&
				! shoppingCartType.equals("MIXED") &&
				! shoppingCartType.equals("ANONYMOUS_DONATION") &&
				! shoppingCartType.equals("AUTHORITIES_PAYMENT"))
			throw new IllegalArgumentException("'shoppingCartType' is unknown");
		this.shoppingCartType = shoppingCartType;
		this.customerId = customerId;
		this.shippingAmount = shippingAmount;
		// First and last name are optional only for ANONYMOUS_DONATION and AUTHORITIES_PAYMENT.
		// They are required for PHYSICAL, DIGITAL, MIXED and a null cart type.
		if (shoppingCartType != null && 
				! shoppingCartType.equals("PHYSICAL") &&
				! shoppingCartType.equals("DIGITAL") &&
				! shoppingCartType.equals("MIXED"))
		{
			this.shippingAddresseFirstName = shippingAddresseFirstName;
			this.shippingAddresseLastName = shippingAddresseLastName;
		}
		else
		{
			if (shippingAddresseFirstName == null)
				throw new NullPointerException("'shippingAddresseFirstName' is a mandatory field");
			this.shippingAddresseFirstName = shippingAddresseFirstName;
			if (shippingAddresseLastName == null)
				throw new NullPointerException("'shippingAddresseLastName' is a mandatory field");
			this.shippingAddresseLastName = shippingAddresseLastName;
		}
		this.shippingCompany = shippingCompany;	
		this.shippingAdditionalAddressInformation = shippingAdditionalAddressInformation;
		this.shippingStreet = shippingStreet;
		this.shippingStreetNumber = shippingStreetNumber;
		// Zip code, city and country are required only for PHYSICAL, MIXED or a null cart type.
		// DIGITAL and the donation/authority types may leave them null.
		if (shoppingCartType != null && 
				! shoppingCartType.equals("PHYSICAL") &&
				! shoppingCartType.equals("MIXED"))
		{
			this.shippingZipCode = shippingZipCode;
			this.shippingCity = shippingCity;
			this.shippingCountry = shippingCountry;
		}
		else
		{
			if (shippingZipCode == null)
				throw new NullPointerException("'shippingZipCode' is a mandatory field");
			this.shippingZipCode = shippingZipCode;
			if (shippingCity == null)
				throw new NullPointerException("'shippingCity' is a mandatory field");
			this.shippingCity = shippingCity;
			if (shippingCountry == null)
				throw new NullPointerException("'shippingCountry' is a mandatory field");
			this.shippingCountry = shippingCountry;
		}
		// The shipping email is required only for DIGITAL or a null cart type. For every other
		// cart type it is optional.
		if (shoppingCartType != null && 
				! shoppingCartType.equals("DIGITAL"))
		{
			this.shippingEmail = shippingEmail;
		}
		else
		{
			if (shippingEmail == null)
				throw new NullPointerException("'shippingEmail' is a mandatory field");
			this.shippingEmail = shippingEmail;
		}
		// With 'type' "AUTH", a reconciliation reference number is rejected outright and the field
		// stays null. With "SALE" or a null type, it is stored as given, null included.
		if (type != null && 
				! type.equals("SALE"))
		{
			if (merchantReconciliationReferenceNumber != null)
				throw new NullPointerException("'merchantReconciliationReferenceNumber' is not allowed bei 'AUTH_TYPE'");
		}
		else
			this.merchantReconciliationReferenceNumber = merchantReconciliationReferenceNumber;
		this.orderAmount = orderAmount;
		if (orderId == null)
			throw new NullPointerException("'orderId' is a mandatory field");
		this.orderId = orderId;
		this.cart = cart;
		// For SALE, or a null type, both invoiceId and customerMail must be present. For AUTH they
		// are optional.
		if (type == null || type.equals("SALE"))
		{
			if (invoiceId == null)
				throw new NullPointerException("'invoiceId' is a mandatory field");
			this.invoiceId = invoiceId;
			if (customerMail == null)
				throw new NullPointerException("'customerMail' is a mandatory field");
			this.customerMail = customerMail;
		}
		else
		{
			this.invoiceId = invoiceId;
			this.customerMail = customerMail;
		}
		this.minimumAge = minimumAge;
		if (urlRedirect == null)
			throw new NullPointerException("'urlRedirect' is a mandatory field");
		this.urlRedirect = urlRedirect;
		if (urlNotify == null)
			throw new NullPointerException("'urlNotify' is a mandatory field");
		this.urlNotify = urlNotify;
	}

	@Override
	protected String getRequestUrl()
	{
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getPaydirektTransactionUrl();
	}

	/**
	 * Mandatory fields are always added. Each optional field is added only when non-null, so an
	 * absent value is omitted rather than sent empty. Integer amounts are sent as plain decimal
	 * strings, e.g. 1250 becomes "1250".
	 */
	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) 
	{
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));
		if (type != null)
			parameters.add(new RequestEntry(TYPE, type));
		if (shoppingCartType != null)
			parameters.add(new RequestEntry(SHOPPING_CART_TYPE, shoppingCartType));
		if (customerId != null)
			parameters.add(new RequestEntry(CUSTOMER_ID, customerId));
		if (shippingAmount != null)
			parameters.add(new RequestEntry(SHIPPING_AMOUNT, Integer.toString(shippingAmount)));
		if (shippingAddresseFirstName != null)
			parameters.add(new RequestEntry(SHIPPING_ADDRESSE_FIRST_NAME, shippingAddresseFirstName));
		if (shippingAddresseLastName != null)
			parameters.add(new RequestEntry(SHIPPING_ADDRESSE_LAST_NAME, shippingAddresseLastName));
		if (shippingCompany != null)
			parameters.add(new RequestEntry(SHIPPING_COMPANY, shippingCompany));
		if (shippingAdditionalAddressInformation != null)
			parameters.add(new RequestEntry(SHIPPING_ADDITIONAL_ADDRESS_INFORMATION, shippingAdditionalAddressInformation));
		if (shippingStreet != null)
			parameters.add(new RequestEntry(SHIPPING_STREET, shippingStreet));
		if (shippingStreetNumber != null)
			parameters.add(new RequestEntry(SHIPPING_STREET_NUMBER, shippingStreetNumber));
		if (shippingZipCode != null)
			parameters.add(new RequestEntry(SHIPPING_ZIP_CODE, shippingZipCode));
		if (shippingCity != null)
			parameters.add(new RequestEntry(SHIPPING_CITY, shippingCity));
		if (shippingCountry != null)
			parameters.add(new RequestEntry(SHIPPING_COUNTRY, shippingCountry));
		if (shippingEmail != null)
			parameters.add(new RequestEntry(SHIPPING_EMAIL, shippingEmail));
		if (merchantReconciliationReferenceNumber != null)
			parameters.add(new RequestEntry(MERCHANT_RECONCILIATION_REFERENCE_NUMBER, merchantReconciliationReferenceNumber));
		if (orderAmount != null)
			parameters.add(new RequestEntry(ORDER_AMOUNT, Integer.toString(orderAmount)));
		parameters.add(new RequestEntry(ORDER_ID, orderId));
		// A null or zero-length cart sends no 'cart' parameter at all. Otherwise the whole cart
		// goes as one parameter holding a JSON array string.
		if (cart != null && cart.length > 0)
		{
			JsonArray cartArray = new JsonArray();
			for (Item itm:cart)
			{
				JsonObject cartItm = new JsonObject();
				cartItm.add("name", itm.getName());
				// Within each item, ean and grossAmount are left out of the JSON object when null.
				// Name and quantity are always written, as ItemImpl requires them.
				String ean = itm.getEan();
				if (ean != null)
					cartItm.add("ean", ean);
				// The BigDecimal quantity is written as a JSON double. For example, 1.5 becomes
				// 1.5, but values with more precision than a double can hold are rounded.
				cartItm.add("quantity", itm.getQuantity().doubleValue());
				Integer grossAmount = itm.getGrossAmount();
				if (grossAmount != null)
					cartItm.add("grossAmount", grossAmount.intValue());
				cartArray.add(cartItm);
			}
			parameters.add(new RequestEntry(CART, cartArray.toString()));
		}
		if (invoiceId != null)
			parameters.add(new RequestEntry(INVOICE_ID, invoiceId));
		if (customerMail != null)
			parameters.add(new RequestEntry(CUSTOMER_MAIL, customerMail)); 
		if (minimumAge != null)
			parameters.add(new RequestEntry(MINIMUM_AGE, Integer.toString(minimumAge)));
		parameters.add(new RequestEntry(URL_REDIRECT, urlRedirect));
		parameters.add(new RequestEntry(URL_NOTIFY, urlNotify));
	}

	/**
	 * Sends the request and reads 'reference' and 'redirect' from the reply. Exceptions thrown by
	 * executeRequest itself propagate as they are.
	 */
	@Override
	public PaydirektTransactionResponse execute() 
			throws GiroCheckoutException, GiroCheckoutProtocolException 
	{
		
		JsonObject responseJson = executeRequest();
		String reference = null;
		String redirect = null;
		
		// Any failure while reading the two fields is wrapped in a GiroCheckoutException,
		// unchecked errors included.
		try
		{
			reference = JsonTools.getString(responseJson, "reference");
			redirect = JsonTools.getString(responseJson, "redirect");
		}
		catch(Throwable th)
		{
			throw new GiroCheckoutException("Error parsing HTTP response", th);
		}
		return new GCPaydirektTransactionResponse(reference, redirect);
		
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("PaydirektTransaction");
		return sb.toString();
	}

	/**
	 * A cart line item. The constructor requires a non-null name and quantity, while ean and
	 * grossAmount may be null.
	 */
	public static class ItemImpl implements Item, Serializable
	{
		protected String name;
		protected String ean;
		protected BigDecimal quantity;
		protected Integer grossAmount;

		public ItemImpl(String name, String ean, BigDecimal quantity, Integer grossAmount)
		{
			if (name == null)
				throw new NullPointerException("'name' is a mandatory field");
			this.name = name;
			this.ean = ean;
			if (quantity == null)
				throw new NullPointerException("'quantity' is a mandatory field");
			this.quantity = quantity;
			this.grossAmount = grossAmount;
		}

		public String getName() {
			return name;
		}


		public String getEan() {
			return ean;
		}


		public BigDecimal getQuantity() {
			return quantity;
		}


		public Integer getGrossAmount() {
			return grossAmount;
		}
	}
}
