package com.dorvemex.girocheckout.hp;

import com.dorvemex.girocheckout.Project;
import com.dorvemex.girocheckout.hp.request.GCApplePayCancelRequest;
import com.dorvemex.girocheckout.hp.request.GCApplePayCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCApplePayRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCApplePayTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCCreditCardCancelRequest;
import com.dorvemex.girocheckout.hp.request.GCCreditCardCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCCreditCardGetPKNRequest;
import com.dorvemex.girocheckout.hp.request.GCCreditCardRecurringTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCCreditCardRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCCreditCardSenderInfoRequest;
import com.dorvemex.girocheckout.hp.request.GCCreditCardTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCDirectDebitCancelRequest;
import com.dorvemex.girocheckout.hp.request.GCDirectDebitCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCDirectDebitGetPKNRequest;
import com.dorvemex.girocheckout.hp.request.GCDirectDebitRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCDirectDebitSenderInfoRequest;
import com.dorvemex.girocheckout.hp.request.GCDirectDebitTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCDirectDebitTransactionWithPaymentPageRequest;
import com.dorvemex.girocheckout.hp.request.GCDirektubwTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCEpcCreateRequest;
import com.dorvemex.girocheckout.hp.request.GCEpcGetRequest;
import com.dorvemex.girocheckout.hp.request.GCGiropayBankstatusRequest;
import com.dorvemex.girocheckout.hp.request.GCGiropayCancelRequest;
import com.dorvemex.girocheckout.hp.request.GCGiropayCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCGiropayIDCheckRequest;
import com.dorvemex.girocheckout.hp.request.GCGiropayIssuerListRequest;
import com.dorvemex.girocheckout.hp.request.GCGiropayRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCGiropaySenderInfoRequest;
import com.dorvemex.girocheckout.hp.request.GCGiropayTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCGiropayTransactionWithGiropayIDRequest;
import com.dorvemex.girocheckout.hp.request.GCGooglePayCancelRequest;
import com.dorvemex.girocheckout.hp.request.GCGooglePayCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCGooglePayRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCGooglePayTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCPaydirektCancelRequest;
import com.dorvemex.girocheckout.hp.request.GCPaydirektCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCPaydirektRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCPaydirektTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCPaymentPageCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCPaymentPageProjectsRequest;
import com.dorvemex.girocheckout.hp.request.GCPaymentPageRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCPaymentPageRequest;
import com.dorvemex.girocheckout.hp.request.GCPaypalCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCPaypalRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCPaypalTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCShoppingCartItem;
import com.dorvemex.girocheckout.hp.request.GCSofortUwTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCToolsGetTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCWeroRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCWeroTransactionRequest;
import com.dorvemex.girocheckout.request.ApplePayCancelRequest;
import com.dorvemex.girocheckout.request.ApplePayCaptureRequest;
import com.dorvemex.girocheckout.request.ApplePayRefundRequest;
import com.dorvemex.girocheckout.request.ApplePayTransactionRequest;
import com.dorvemex.girocheckout.request.CreditCardCancelRequest;
import com.dorvemex.girocheckout.request.CreditCardCaptureRequest;
import com.dorvemex.girocheckout.request.CreditCardGetPKNRequest;
import com.dorvemex.girocheckout.request.CreditCardRecurringTransactionRequest;
import com.dorvemex.girocheckout.request.CreditCardRefundRequest;
import com.dorvemex.girocheckout.request.CreditCardSenderInfoRequest;
import com.dorvemex.girocheckout.request.CreditCardTransactionRequest;
import com.dorvemex.girocheckout.request.DirectDebitCancelRequest;
import com.dorvemex.girocheckout.request.DirectDebitCaptureRequest;
import com.dorvemex.girocheckout.request.DirectDebitGetPKNRequest;
import com.dorvemex.girocheckout.request.DirectDebitRefundRequest;
import com.dorvemex.girocheckout.request.DirectDebitSenderInfoRequest;
import com.dorvemex.girocheckout.request.DirectDebitTransactionRequest;
import com.dorvemex.girocheckout.request.DirectDebitTransactionWithPaymentPageRequest;
import com.dorvemex.girocheckout.request.DirektubwTransactionRequest;
import com.dorvemex.girocheckout.request.EpcCreateRequest;
import com.dorvemex.girocheckout.request.EpcGetRequest;
import com.dorvemex.girocheckout.request.GiropayBankstatusRequest;
import com.dorvemex.girocheckout.request.GiropayCancelRequest;
import com.dorvemex.girocheckout.request.GiropayCaptureRequest;
import com.dorvemex.girocheckout.request.GiropayIDCheckRequest;
import com.dorvemex.girocheckout.request.GiropayIssuerListRequest;
import com.dorvemex.girocheckout.request.GiropayRefundRequest;
import com.dorvemex.girocheckout.request.GiropaySenderInfoRequest;
import com.dorvemex.girocheckout.request.GiropayTransactionRequest;
import com.dorvemex.girocheckout.request.GiropayTransactionWithGiropayIDRequest;
import com.dorvemex.girocheckout.request.GooglePayCancelRequest;
import com.dorvemex.girocheckout.request.GooglePayCaptureRequest;
import com.dorvemex.girocheckout.request.GooglePayRefundRequest;
import com.dorvemex.girocheckout.request.GooglePayTransactionRequest;
import com.dorvemex.girocheckout.request.PaydirektCancelRequest;
import com.dorvemex.girocheckout.request.PaydirektCaptureRequest;
import com.dorvemex.girocheckout.request.PaydirektRefundRequest;
import com.dorvemex.girocheckout.request.PaydirektTransactionRequest;
import com.dorvemex.girocheckout.request.PaymentPageCaptureRequest;
import com.dorvemex.girocheckout.request.PaymentPageProjectsRequest;
import com.dorvemex.girocheckout.request.PaymentPageRefundRequest;
import com.dorvemex.girocheckout.request.PaymentPageRequest;
import com.dorvemex.girocheckout.request.PaypalCaptureRequest;
import com.dorvemex.girocheckout.request.PaypalRefundRequest;
import com.dorvemex.girocheckout.request.PaypalTransactionRequest;
import com.dorvemex.girocheckout.request.ShoppingCartItem;
import com.dorvemex.girocheckout.request.SofortUwTransactionRequest;
import com.dorvemex.girocheckout.request.ToolsGetTransactionRequest;
import com.dorvemex.girocheckout.request.WeroRefundRequest;
import com.dorvemex.girocheckout.request.WeroTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;

import java.math.BigDecimal;
import java.net.Proxy;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One project of a merchant. It holds the project id, the password used as the hash key, and the
 * proxy and timeout settings. It creates the request objects for each payment method, and all of
 * them except shopping cart items are bound to this project.
 */
public class GCProject implements Project {

	/**
	 * Fields are protected, so subclasses can read and replace them directly, bypassing the
	 * setters.
	 */
	protected GCMerchant merchant;
	protected int id;
	protected String password;

	/**
	 * C'TOR
	 * 
	 * @param merchant
	 *            The merchant
	 * @param id
	 *            The project id
	 * @param password
	 *            The project password
	 */
	public GCProject(GCMerchant merchant, int id, String password) {
		if (password == null) {
			// The exception is thrown before any field is assigned, so no partly built project
			// exists.
			throw new NullPointerException("'password' is a mandatory field");
		}
		this.merchant = merchant;
		this.id = id;
		this.password = password;
	}

	/**
	 * @return The merchant
	 */
	public GCMerchant getMerchant() {
		return this.merchant;
	}

	/**
	 * @return The project id
	 */
	public int getId() {
		return this.id;
	}

	/**
	 * @return The project password
	 */
	public String getPassword() {
		// Returns the same secret that keys getHash.
		return this.password;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaypalTransactionRequest(java.lang.String, java.lang.Integer,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PaypalTransactionRequest createPaypalTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify,
			String kassenzeichen) {
		// PayPal transactions use the same parameter order as Wero and direktubw: type,
		// urlRedirect, urlNotify, kassenzeichen.
		return new GCPaypalTransactionRequest(this, merchantTxId, amount, currency, purpose, type, urlRedirect, urlNotify, kassenzeichen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createToolsGetTransactionRequest(java.lang.String)
	 */
	@Override
	public ToolsGetTransactionRequest createToolsGetTransactionRequest(String reference) {
		return new GCToolsGetTransactionRequest(this, reference);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createEpcGetRequest(java.lang.String, java.lang.String,
	 * java.lang.Integer)
	 */
	@Override
	public EpcGetRequest createEpcGetRequest(String girocodeReference, String format, Integer resolution) {
		// format and resolution are passed straight through with no checking.
		return new GCEpcGetRequest(this, girocodeReference, format, resolution);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createEpcCreateRequest(java.lang.Integer, java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.Integer)
	 */
	@Override
	public EpcCreateRequest createEpcCreateRequest(Integer amount, String currency, String purposetext, String paymentreference, String purposecode, String infotext,
			String receiverName, String receiverIban, String receiverBic, String format, Integer resolution) {
		// The EPC create request carries its own receiver name, IBAN and BIC along with the
		// project binding.
		return new GCEpcCreateRequest(this, amount, currency, purposetext, paymentreference, purposecode, infotext, receiverName, receiverIban, receiverBic, format, resolution);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaymentPageRequest(java.lang.String, java.lang.Integer,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.Integer, java.lang.String, java.lang.Integer,
	 * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.Integer, java.lang.String, java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * com.dorvemex.girocheckout.request.ShoppingCartItem[], java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Integer,
	 * java.lang.String, java.lang.String, java.lang.Integer, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public PaymentPageRequest createPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose, String description, Integer pagetype, String expirydate,
			Integer single, Integer timeout, String txType, String locale, String paymethods, String payprojects, String organization, Integer freeamount, String fixedvalues,
			Integer minamount, Integer maxamount, String orderid, String projectlist, String pkn, Integer test, Integer certdata, String otherpayments, String paydirektShoppingCartType,
			String paydirektShippingFirstName, String paydirektShippingLastName, String paydirektShippingCompany, String paydirektShippingAdditionalAddressInformation,
			String paydirektShippingStreet, String paydirektShippingStreetNumber, String paydirektShippingZipCode, String paydirektShippingCity, String paydirektShippingCountry,
			String paydirektShippingEmail, String paydirektMerchantReconciliationReferenceNumber, ShoppingCartItem[] paydirektCart, String paydirektDeliveryType, String successUrl,
			String backUrl, String failUrl, String notifyUrl, String tds2Address, String tds2Postcode, String tds2City, String tds2Country, String tds2Optional, String mandateReference,
			String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String informationText, String kassenzeichen, Integer qrcodeReturn, String billingAddress,
			String shippingAddress, String customerInfo, String basket) {
		// There are more than sixty positional arguments here, mostly Strings. Keep this list in
		// the same order as both the interface signature and the GCPaymentPageRequest constructor.
		// A shift of one place still compiles but sends values under the wrong fields.
		return new GCPaymentPageRequest(this, merchantTxId, amount, currency, purpose, description, pagetype, expirydate, single, timeout, txType, locale, paymethods, payprojects,
			organization, freeamount, fixedvalues, minamount, maxamount, orderid, projectlist, pkn, test, certdata, otherpayments, paydirektShoppingCartType, paydirektShippingFirstName,
			paydirektShippingLastName, paydirektShippingCompany, paydirektShippingAdditionalAddressInformation, paydirektShippingStreet, paydirektShippingStreetNumber, paydirektShippingZipCode,
			paydirektShippingCity, paydirektShippingCountry, paydirektShippingEmail, paydirektMerchantReconciliationReferenceNumber, paydirektCart, paydirektDeliveryType, successUrl, backUrl,
			failUrl, notifyUrl, tds2Address, tds2Postcode, tds2City, tds2Country, tds2Optional, mandateReference, mandateSignedOn, mandateReceiverName, mandateSequence, informationText,
			kassenzeichen, qrcodeReturn, billingAddress, shippingAddress, customerInfo, basket);
	}

	/**
	 * Takes no arguments, so the request depends on this project alone.
	 */
	@Override
	public PaymentPageProjectsRequest createPaymentPageProjectsRequest() {
		return new GCPaymentPageProjectsRequest(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaydirektTransactionRequest(java.lang.String, java.lang.Integer,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.Integer, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.Integer, java.lang.String, com.dorvemex.girocheckout.request.ShoppingCartItem[],
	 * java.lang.String, java.lang.String, java.lang.Integer, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PaydirektTransactionRequest createPaydirektTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, Integer securedAuth,
			String securedAuthUntil, String shoppingCartType, String customerId, Integer shippingAmount, String shippingAddresseFirstName, String shippingAddresseLastName,
			String shippingCompany, String shippingAdditionalAddressInformation, String shippingStreet, String shippingStreetNumber, String shippingZipCode, String shippingCity,
			String shippingCountry, String shippingEmail, String merchantReconciliationReferenceNumber, Integer orderAmount, String orderId, ShoppingCartItem[] cart, String invoiceId,
			String customerMail, Integer minimumAge, String urlRedirect, String urlNotify, String kassenzeichen) {
		// orderAmount and shippingAmount are separate Integer values from amount, and no sum is
		// checked here.
		return new GCPaydirektTransactionRequest(this, merchantTxId, amount, currency, purpose, type, securedAuth, securedAuthUntil, shoppingCartType, customerId, shippingAmount,
			shippingAddresseFirstName, shippingAddresseLastName, shippingCompany, shippingAdditionalAddressInformation, shippingStreet, shippingStreetNumber, shippingZipCode,
			shippingCity, shippingCountry, shippingEmail, merchantReconciliationReferenceNumber, orderAmount, orderId, cart, invoiceId, customerMail, minimumAge, urlRedirect, urlNotify,
			kassenzeichen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaydirektCaptureRequest(java.lang.String, java.lang.Integer,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Boolean, java.lang.String)
	 */
	@Override
	public PaydirektCaptureRequest createPaydirektCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference,
			String merchantReconciliationReferenceNumber, Boolean finalCapture, String kassenzeichen) {
		// The parameters and order match createGiropayCaptureRequest.
		return new GCPaydirektCaptureRequest(this, merchantTxId, amount, currency, purpose, reference, merchantReconciliationReferenceNumber, finalCapture, kassenzeichen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaydirektRefundRequest(java.lang.String, java.lang.Integer,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PaydirektRefundRequest createPaydirektRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference,
			String merchantReconciliationReferenceNumber) {
		// The parameters and order match createGiropayRefundRequest.
		return new GCPaydirektRefundRequest(this, merchantTxId, amount, currency, purpose, reference, merchantReconciliationReferenceNumber);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaydirektCancelRequest(java.lang.String, java.lang.String)
	 */
	@Override
	public PaydirektCancelRequest createPaydirektCancelRequest(String merchantTxId, String reference) {
		return new GCPaydirektCancelRequest(this, merchantTxId, reference);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createShoppingCartItem(java.lang.String, java.lang.String,
	 * java.math.BigDecimal, java.lang.Integer)
	 */
	@Override
	public ShoppingCartItem createShoppingCartItem(String name, String ean, BigDecimal quantity, Integer grossAmount) {
		// This is the only factory that does not receive this project, so a cart item carries no
		// project binding and can be reused across projects.
		return new GCShoppingCartItem(name, ean, quantity, grossAmount);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaypalCaptureRequest(java.lang.String,
	 * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PaypalCaptureRequest createPaypalCaptureRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String kassenzeichen) {
		// PayPal capture takes reference before purpose, the reverse of the credit card and direct
		// debit captures. Callers must follow this order.
		return new GCPaypalCaptureRequest(this, merchantTxId, amount, currency, reference, purpose, kassenzeichen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaypalRefundRequest(java.lang.String, java.lang.Integer,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PaypalRefundRequest createPaypalRefundRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose) {
		// reference comes before purpose here, and there is no kassenzeichen parameter.
		return new GCPaypalRefundRequest(this, merchantTxId, amount, currency, reference, purpose);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaymentPageCaptureRequest(java.lang.String,
	 * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PaymentPageCaptureRequest createPaymentPageCaptureRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String txreference) {
		// reference comes before purpose. txreference is a separate, final argument.
		return new GCPaymentPageCaptureRequest(this, merchantTxId, amount, currency, reference, purpose, txreference);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvemex.girocheckout.Project#createPaymentPageRefundRequest(java.lang.String,
	 * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PaymentPageRefundRequest createPaymentPageRefundRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String txreference) {
		// The order matches createPaymentPageCaptureRequest: reference, purpose, txreference.
		return new GCPaymentPageRefundRequest(this, merchantTxId, amount, currency, reference, purpose, txreference);
	}

	/**
	 * Log a message
	 * 
	 * @param msg
	 *            The message to log
	 */
	public void log(String msg) {
		// All logging goes to the merchant, so a project built with a null merchant throws
		// NullPointerException here.
		this.merchant.log(msg);
	}

}
