/*
 * Builds a paydirekt transaction request in three steps. The constructor checks mandatory fields,
 * and also fields that become mandatory depending on `type` (SALE, AUTH or null) and
 * `shoppingCartType`. `addParameters` turns the stored fields into a sequence of name/value
 * `RequestEntry` items, packing the cart into one JSON string. `execute` sends them through the
 * inherited `executeRequest` and wraps the returned reference and redirect in a
 * `GCPaydirektTransactionResponse`. Because every check happens at construction, later methods can
 * unbox and send the mandatory values without null tests. `ItemImpl` is a getter-only cart line
 * whose optional fields are left out of the JSON cart when null.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCPaydirektTransactionResponse;
import com.dorvemex.girocheckout.request.PaydirektTransactionRequest;
import com.dorvemex.girocheckout.request.ShoppingCartItem;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaydirektTransactionResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Request that starts a paydirekt transaction.
 */
public class GCPaydirektTransactionRequest extends GCGiroCheckoutRequest
        implements PaydirektTransactionRequest {

    /**
     * Keys of the request entries; each constant names exactly one `RequestEntry` built in
     * `addParameters`.
     */
    protected static final String MERCHANT_TX_ID = "merchantTxId";
    protected static final String AMOUNT = "amount";
    protected static final String CURRENCY = "currency";
    protected static final String PURPOSE = "purpose";
    protected static final String TYPE = "type";
    protected static final String SECURED_AUTH = "securedAuth";
    protected static final String SECURED_AUTH_UNTIL = "securedAuthUntil";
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
    protected static final String KASSENZEICHEN = "kassenzeichen";

    /**
     * After construction, `merchantTxId`, `amount`, `currency`, `purpose`, `orderId`,
     * `urlRedirect` and `urlNotify` are non-null; the rest may be null and are then sent as no
     * entry at all.
     */
    protected String merchantTxId;
    protected Integer amount;
    protected String currency;
    protected String purpose;
    protected String type;
    protected Integer securedAuth;
    protected String securedAuthUntil;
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
    protected ShoppingCartItem[] cart;
    protected String invoiceId;
    protected String customerMail;
    protected Integer minimumAge;
    protected String urlRedirect;
    protected String urlNotify;
    protected String kassenzeichen;

    public GCPaydirektTransactionRequest(GCProject project, 
                String merchantTxId,
                Integer amount,
                String currency,
                String purpose,
                String type,
                Integer securedAuth,
                String securedAuthUntil,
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
                ShoppingCartItem[] cart,
                String invoiceId,
                String customerMail,
                Integer minimumAge,
                String urlRedirect,
                String urlNotify,
                String kassenzeichen
    ) {
        // The project goes to the base class first; `getRequestUrl` later reads it back through
        // `getProject()`. Checks below run in the written order and the first failure throws:
        // NullPointerException for a missing value, IllegalArgumentException for an unknown
        // enumerated value.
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

        // Matching uses `equals` and is case-sensitive, so "sale" is rejected. A null `type` is
        // allowed and is treated like SALE by the invoice and reconciliation checks further down.
        if (type != null && 
                !type.equals("SALE") &&
                !type.equals("AUTH"))
            throw new IllegalArgumentException("'type' is unknown");
        this.type = type;

        // Only validated here; the value is assigned below with the other optional fields. A null
        // cart type triggers every shipping check that follows, so it needs names, zip code, city,
        // country and email together.
        if (shoppingCartType != null && 
                !shoppingCartType.equals("PHYSICAL") && 
                !shoppingCartType.equals("DIGITAL") && 
                !shoppingCartType.equals("MIXED") && 
                !shoppingCartType.equals("ANONYMOUS_DONATION") &&
                !shoppingCartType.equals("AUTHORITIES_PAYMENT"))
            throw new IllegalArgumentException("'shoppingCartType' is unknown");

        this.securedAuth = securedAuth;
        this.securedAuthUntil = securedAuthUntil;
        this.shoppingCartType = shoppingCartType;
        this.customerId = customerId;
        this.shippingAmount = shippingAmount;

        // Names are required for PHYSICAL, DIGITAL, MIXED and null. For ANONYMOUS_DONATION and
        // AUTHORITIES_PAYMENT they are stored as given, possibly null.
        if (shoppingCartType == null || 
                shoppingCartType.equals("PHYSICAL") || 
                shoppingCartType.equals("DIGITAL") || 
                shoppingCartType.equals("MIXED")) {

            if (shippingAddresseFirstName == null)
                throw new NullPointerException("'shippingAddresseFirstName' is a mandatory field");
            this.shippingAddresseFirstName = shippingAddresseFirstName;

            if (shippingAddresseLastName == null)
                throw new NullPointerException("'shippingAddresseLastName' is a mandatory field");
            this.shippingAddresseLastName = shippingAddresseLastName;
        }
        else {
            this.shippingAddresseFirstName = shippingAddresseFirstName;
            this.shippingAddresseLastName = shippingAddresseLastName;
        }

        this.shippingCompany = shippingCompany;
        this.shippingAdditionalAddressInformation = shippingAdditionalAddressInformation;
        this.shippingStreet = shippingStreet;
        this.shippingStreetNumber = shippingStreetNumber;

        // Zip code, city and country are required only for PHYSICAL, MIXED and null. For example,
        // a DIGITAL cart with a null `shippingCity` passes.
        if (shoppingCartType == null || 
                shoppingCartType.equals("PHYSICAL") || 
                shoppingCartType.equals("MIXED")) {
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
        else {
            this.shippingZipCode = shippingZipCode;
            this.shippingCity = shippingCity;
            this.shippingCountry = shippingCountry;
        }

        // `shippingEmail` is required only for DIGITAL and null. A MIXED cart may omit it even
        // though it must carry the postal fields.
        if (shoppingCartType == null || 
                shoppingCartType.equals("DIGITAL")) {
            if (shippingEmail == null)
                throw new NullPointerException("'shippingEmail' is a mandatory field");
            this.shippingEmail = shippingEmail;
        }
        else {
            this.shippingEmail = shippingEmail;
        }

        // With SALE or a null type the reconciliation number is optional and kept. With AUTH a
        // non-null value throws, so the field stays null and `addParameters` never sends it for
        // AUTH.
        if (type == null || type.equals("SALE")) {
            this.merchantReconciliationReferenceNumber = merchantReconciliationReferenceNumber;
        }
        else {
            if (merchantReconciliationReferenceNumber != null)
                throw new NullPointerException("'merchantReconciliationReferenceNumber' is not allowed bei 'AUTH_TYPE'");
        }
        
        this.orderAmount =  orderAmount;

        if (orderId == null)
            throw new NullPointerException("'orderId' is a mandatory field");
        this.orderId = orderId;

        this.cart = cart;

        // `invoiceId` and `customerMail` are mandatory for SALE and null type and optional for
        // AUTH. Example: type AUTH with cart type DIGITAL needs names and `shippingEmail`, but
        // neither the postal fields nor these two.
        if (type == null || 
                type.equals("SALE")) {
            if (invoiceId == null)
                throw new NullPointerException("'invoiceId' is a mandatory field");
            this.invoiceId = invoiceId;

            if (customerMail == null)
                throw new NullPointerException("'customerMail' is a mandatory field");
            this.customerMail = customerMail;
        }
        else {
            this.invoiceId = invoiceId;
            this.customerMail = customerMail;
        }
        
        this.minimumAge = minimumAge;

        // Both URLs are mandatory for every type and cart type, which lets `addParameters` add
        // them without a null test.
        if (urlRedirect == null)
            throw new NullPointerException("'urlRedirect' is a mandatory field");
        this.urlRedirect = urlRedirect;

        if (urlNotify == null)
            throw new NullPointerException("'urlNotify' is a mandatory field");
        this.urlNotify = urlNotify;

        // Optional, sent only when non-null; the shorter constructor always passes null here.
        this.kassenzeichen = kassenzeichen;
    }

    /**
     * The same request without securedAuth, securedAuthUntil and kassenzeichen, with a cart of
     * {@link Item}s; the checks are those of the constructor above.
     */
    public GCPaydirektTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose,
                String type, String shoppingCartType, String customerId, Integer shippingAmount, String shippingAddresseFirstName,
                String shippingAddresseLastName, String shippingCompany, String shippingAdditionalAddressInformation,
                String shippingStreet, String shippingStreetNumber, String shippingZipCode, String shippingCity,
                String shippingCountry, String shippingEmail, String merchantReconciliationReferenceNumber, Integer orderAmount,
                String orderId, Item[] cart, String invoiceId, String customerMail, Integer minimumAge, String urlRedirect,
                String urlNotify) {
        // The three nulls fill `securedAuth`, `securedAuthUntil` and `kassenzeichen`, so
        // `addParameters` skips them. The `Item[]` fits the `ShoppingCartItem[]` parameter through
        // array covariance, and every other argument goes through the same checks.
        this(project, merchantTxId, amount, currency, purpose, type, null, null, shoppingCartType, customerId, shippingAmount,
                shippingAddresseFirstName, shippingAddresseLastName, shippingCompany, shippingAdditionalAddressInformation,
                shippingStreet, shippingStreetNumber, shippingZipCode, shippingCity, shippingCountry, shippingEmail,
                merchantReconciliationReferenceNumber, orderAmount, orderId, cart, invoiceId, customerMail, minimumAge,
                urlRedirect, urlNotify, null);
    }

    /* (non-Javadoc)
     * @see com.dorvemex.girocheckout.hp.request.GCGiroCheckoutRequest#getRequestUrl()
     */
    @Override
    protected String getRequestUrl() {
        // Resolved on each call via project, merchant and URL provider, so the address is whatever
        // the provider returns when the request is sent.
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getPaydirektTransactionUrl();
    }

    /* (non-Javadoc)
     * @see com.dorvemex.girocheckout.hp.request.GCGiroCheckoutRequest#addParameters(java.util.ArrayList)
     */
    @Override
    protected void addParameters(ArrayList<RequestEntry> parameters) {

        // add mandatory parameters
        parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
        // `amount` was checked non-null in the constructor, so unboxing cannot throw; it is sent
        // as a plain decimal string, e.g. 1250 becomes "1250".
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
        parameters.add(new RequestEntry(CURRENCY, this.currency));
        parameters.add(new RequestEntry(PURPOSE, this.purpose));

        // add optional parameters
        if (this.type != null) 
            parameters.add(new RequestEntry(TYPE, this.type));
        // Each optional value is appended only when non-null, so a missing value produces no entry
        // rather than an empty one. Entries keep the fixed sequence written here.
        if (this.securedAuth != null) 
            parameters.add(new RequestEntry(SECURED_AUTH, Integer.toString(securedAuth)));
        if (this.securedAuthUntil != null) 
            parameters.add(new RequestEntry(SECURED_AUTH_UNTIL, this.securedAuthUntil));
        if (this.shoppingCartType != null) 
            parameters.add(new RequestEntry(SHOPPING_CART_TYPE, this.shoppingCartType));
        if (this.customerId != null) 
            parameters.add(new RequestEntry(CUSTOMER_ID, this.customerId));
        if (this.shippingAmount != null) 
            parameters.add(new RequestEntry(SHIPPING_AMOUNT, Integer.toString(this.shippingAmount)));
        if (this.shippingAddresseFirstName != null) 
            parameters.add(new RequestEntry(SHIPPING_ADDRESSE_FIRST_NAME, this.shippingAddresseFirstName));
        if (this.shippingAddresseLastName != null) 
            parameters.add(new RequestEntry(SHIPPING_ADDRESSE_LAST_NAME, this.shippingAddresseLastName));
        if (this.shippingCompany != null) 
            parameters.add(new RequestEntry(SHIPPING_COMPANY, this.shippingCompany));
        if (this.shippingAdditionalAddressInformation != null) 
            parameters.add(new RequestEntry(SHIPPING_ADDITIONAL_ADDRESS_INFORMATION, this.shippingAdditionalAddressInformation));
        if (this.shippingStreet != null) 
            parameters.add(new RequestEntry(SHIPPING_STREET, this.shippingStreet));
        if (this.shippingStreetNumber != null) 
            parameters.add(new RequestEntry(SHIPPING_STREET_NUMBER, this.shippingStreetNumber));
        if (this.shippingZipCode != null) 
            parameters.add(new RequestEntry(SHIPPING_ZIP_CODE, this.shippingZipCode));
        if (this.shippingCity != null) 
            parameters.add(new RequestEntry(SHIPPING_CITY, this.shippingCity));
        if (this.shippingCountry != null) 
            parameters.add(new RequestEntry(SHIPPING_COUNTRY, this.shippingCountry));
        if (this.shippingEmail != null) 
            parameters.add(new RequestEntry(SHIPPING_EMAIL, this.shippingEmail));
        if (this.merchantReconciliationReferenceNumber != null) 
            parameters.add(new RequestEntry(MERCHANT_RECONCILIATION_REFERENCE_NUMBER, this.merchantReconciliationReferenceNumber));
        if (this.orderAmount != null) 
            parameters.add(new RequestEntry(ORDER_AMOUNT, Integer.toString(this.orderAmount)));

        // `orderId` is always sent; it sits between the shipping fields and the cart in the entry
        // sequence.
        parameters.add(new RequestEntry(ORDER_ID, this.orderId));

        // A null or zero-length cart sends no cart parameter. Otherwise all items travel together
        // as one JSON array string in a single entry.
        if (this.cart != null && this.cart.length > 0) {
            JsonArray jsonArray = new JsonArray();
            for (ShoppingCartItem itm : this.cart) {
                JsonObject obj = new JsonObject();
                // `name` is always written, while `ean` and `grossAmount` appear only when
                // non-null. An item with no EAN and a `grossAmount` of 500 therefore gives an
                // object with just the name, quantity and `grossAmount` keys.
                obj.add("name", itm.getName());
                String ean = itm.getEan();
                if (ean != null)
                    obj.add("ean", ean);
                // Quantity is sent as a JSON number, e.g. 1.5 stays 1.5 and 2 is written as 2.
                obj.add("quantity", itm.getQuantity().doubleValue());
                // `intValue()` unboxes the already null-checked `grossAmount`, so the JSON holds a
                // number, not a string.
                Integer grossAmount = itm.getGrossAmount();
                if (grossAmount != null)
                    obj.add("grossAmount", grossAmount.intValue());
                jsonArray.add(obj);
            }
        
            // `JsonArray.toString()` renders the array as JSON text, which becomes the value of
            // the cart entry.
            parameters.add(new RequestEntry(CART, jsonArray.toString()));
        }
        
        // `invoiceId` and `customerMail` can only be null here for AUTH, since the constructor
        // requires them otherwise.
        if (this.invoiceId != null)
            parameters.add(new RequestEntry(INVOICE_ID, this.invoiceId));
        
        if (this.customerMail != null)
            parameters.add(new RequestEntry(CUSTOMER_MAIL, this.customerMail));
        if (this.minimumAge != null) 
            parameters.add(new RequestEntry(MINIMUM_AGE, Integer.toString(this.minimumAge)));

        // Both URLs are added unconditionally, after every optional field except `kassenzeichen`.
        parameters.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
        parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));

        // Last entry in the sequence, and absent whenever the shorter constructor was used.
        if (kassenzeichen != null)
            parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
    }

    /* (non-Javadoc)
     * @see com.dorvemex.girocheckout.request.PaydirektTransactionRequest#execute()
     */
    @Override
    public PaydirektTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
        // do HTTP call and parse response
        JsonObject obj = executeRequest();
        // Preset to null so both locals are definitely assigned for the return after the try
        // block.
        String reference = null;
        String redirect = null;
        try {
            // Any Throwable while reading these fields, not only exceptions, is rewrapped as a
            // GiroCheckoutException with the original as cause. Callers therefore see one checked
            // type for parse failures.
            reference = JsonTools.getString(obj, "reference");
            redirect = JsonTools.getString(obj, "redirect");
		} catch (Throwable e) {
			throw new GiroCheckoutException("Error parsing HTTP response", e);
		}

        // The response carries only the two values read above.
        return new GCPaydirektTransactionResponse(
        		reference,
        		redirect
            );
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Returns the fixed text "PaydirektTransaction"; no field values, such as addresses or
        // email, ever appear in it.
        StringBuilder builder = new StringBuilder();
        builder.append("PaydirektTransaction");
        return builder.toString();
    }

    /**
     * Cart line accepted by the shorter constructor. `name` and `quantity` are mandatory and `ean`
     * and `grossAmount` optional, matching the null tests `addParameters` applies to the optional
     * keys. Only getters are offered, so values change after construction only through the
     * protected fields.
     */
    public static class ItemImpl implements Item, Serializable
    {
        protected String name;
        protected String ean;
        protected BigDecimal quantity;
        protected Integer grossAmount;

        public ItemImpl(String name, String ean, BigDecimal quantity, Integer grossAmount)
        {
            // A null `name` throws before anything is stored.
            if (name == null)
                throw new NullPointerException("'name' is a mandatory field");
            this.name = name;
            this.ean = ean;
            // `quantity` must be non-null because `addParameters` calls `doubleValue()` on it for
            // every cart item.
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
