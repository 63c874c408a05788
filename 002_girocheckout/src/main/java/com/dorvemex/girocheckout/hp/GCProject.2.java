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
