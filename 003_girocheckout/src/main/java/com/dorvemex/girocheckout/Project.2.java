package com.dorvemex.girocheckout;

import com.dorvemex.girocheckout.request.BlueCodeTransactionRequest;
import com.dorvemex.girocheckout.request.CreditCardCancelRequest;
import com.dorvemex.girocheckout.request.CreditCardCaptureRequest;
import com.dorvemex.girocheckout.request.CreditCardGetPKNRequest;
import com.dorvemex.girocheckout.request.CreditCardRecurringTransactionRequest;
import com.dorvemex.girocheckout.request.CreditCardRefundRequest;
import com.dorvemex.girocheckout.request.CreditCardTransactionRequest;
import com.dorvemex.girocheckout.request.DirectDebitCancelRequest;
import com.dorvemex.girocheckout.request.DirectDebitCaptureRequest;
import com.dorvemex.girocheckout.request.DirectDebitRefundRequest;
import com.dorvemex.girocheckout.request.DirectDebitTransactionRequest;
import com.dorvemex.girocheckout.request.DirectDebitTransactionWithPaymentPageRequest;
import com.dorvemex.girocheckout.request.EpcCreateRequest;
import com.dorvemex.girocheckout.request.EpcGetRequest;
import com.dorvemex.girocheckout.request.EpsBankstatusRequest;
import com.dorvemex.girocheckout.request.EpsIssuerListRequest;
import com.dorvemex.girocheckout.request.EpsTransactionRequest;
import com.dorvemex.girocheckout.request.GiropayBankstatusRequest;
import com.dorvemex.girocheckout.request.GiropayIDCheckRequest;
import com.dorvemex.girocheckout.request.GiropayIssuerListRequest;
import com.dorvemex.girocheckout.request.GiropaySenderInfoRequest;
import com.dorvemex.girocheckout.request.GiropayTransactionRequest;
import com.dorvemex.girocheckout.request.GiropayTransactionWithGiropayIDRequest;
import com.dorvemex.girocheckout.request.IdealIssuerListRequest;
import com.dorvemex.girocheckout.request.IdealPaymentRefundRequest;
import com.dorvemex.girocheckout.request.IdealPaymentRequest;
import com.dorvemex.girocheckout.request.MaestroCaptureRequest;
import com.dorvemex.girocheckout.request.MaestroRefundRequest;
import com.dorvemex.girocheckout.request.MaestroTransactionRequest;
import com.dorvemex.girocheckout.request.PaydirektCancelRequest;
import com.dorvemex.girocheckout.request.PaydirektCaptureRequest;
import com.dorvemex.girocheckout.request.PaydirektRefundRequest;
import com.dorvemex.girocheckout.request.PaydirektTransactionRequest;
import com.dorvemex.girocheckout.request.PaymentPageProjectsRequest;
import com.dorvemex.girocheckout.request.PaymentPageRequest;
import com.dorvemex.girocheckout.request.PaypalTransactionRequest;
import com.dorvemex.girocheckout.request.SofortUwTransactionRequest;
import com.dorvemex.girocheckout.request.ToolsGetTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;

import java.math.BigDecimal;
import java.net.Proxy;

/**
 * Factory for GiroCheckout requests.
 *
 */
public interface Project {


	/**
	 * Tools Interface
	 * get transaction
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @return request
	 */
	ToolsGetTransactionRequest createToolsGetTransactionRequest(String transactionId);


	/**
	 * EPC-QR-Code
	 * epccreate
	 *
	 * @return request
	 */
	EpcCreateRequest createEpcCreateRequest(Integer amount, String currency, String purpose, String returnUrl, String notifyUrl,
	                                        String customerName, String customerStreet, String customerZip, String customerCity, String customerCountry, Integer options);


	/**
	 * EPC-QR-Code
	 * epcget
	 *
	 * @return request
	 */
	EpcGetRequest createEpcGetRequest(String transactionId, String reference, Integer options);


	/**
}
