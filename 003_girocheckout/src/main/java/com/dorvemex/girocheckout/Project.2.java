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
	 * PayPal Interface
	 * transaction
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param amount
	 *            Amount
	 * @param currency
	 *            Currency
	 * @param purpose
	 *            Purpose
	 * @param returnUrl
	 *            Return Url
	 * @param notifyUrl
	 *            Notify Url
	 * @return request
	 */
	PaypalTransactionRequest createPaypalTransactionRequest(String transactionId, Integer amount,
	                                                        String currency, String purpose, String returnUrl, String notifyUrl);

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
	 * payment-page
	 *
	 * @param customerPhone
	 *            the customer's phone number
	 * @param customerMobile
	 *            the customer's mobile-phone number
	 * @return request
	 */
	PaymentPageRequest createPaymentPageRequest(String transactionId, Integer amount, String currency, String purpose,
	                                            String paymentPageId, Integer paymentType, String reference, Integer mandateType, Integer customerGender,
	                                            String returnUrl, String notifyUrl, String customerName, String customerStreet, String customerStreetNumber,
	                                            Integer customerLang, String customerZIPCode, Integer barrierFreePageTimeout, Integer pageType, String customerCity,
	                                            String customerCountry, String customerEmail, Integer singleUse, Integer testMode, String customerBirthDate,
	                                            String customerBIC, String customerIBAN, String customerAccountHolder, String giropayId, String userAgent,
	                                            String bankCode, String customerPhone, String customerMobile, String shippingName,
	                                            String shippingStreet, String shippingStreetNumber, String shippingZIPCode, String shippingCity, String shippingCountry,
	                                            String basketData, String ipAddress, String customField, Integer options);

	/**
	 * paymentpage-projects
	 *
	 * @return request
	 */
	PaymentPageProjectsRequest createPaymentPageProjectsRequest();

	/**
	 * paydirekt Interface
	 * transaction
	 *
	 */
	public PaydirektTransactionRequest createPaydirektTransactionRequest(String transactionId, Integer amount, String currency,
	                                                                     String purpose, String returnUrl, String notifyUrl, String paydirektCode, Integer paydirektDeliveryType,
	                                                                     String customerName, String customerStreet, String customerStreetNumber, String contractNumber, String mobileNumber,
	                                                                     String customerZIPCode, String customerCity, String customerCountry, String customerEmail,
	                                                                     String shippingName, String shippingStreet, Integer shippingAmount, String shippingStreetNumber,
	                                                                     PaydirektTransactionRequest.Item[] cart, String shippingZIPCode, String shippingCity,
	                                                                     Integer minimumAge, String shippingCountry, String reference);

	/**
	 * paydirekt Interface
	 * creates a cart item for a paydirekt transaction
	 *
	 */
	PaydirektTransactionRequest.Item createPaydirektTransactionRequestItem(String articleId, String description, BigDecimal quantity, Integer price);
	/**
	 * paydirekt Interface
	 * capture
	 *
	 */
	public PaydirektCaptureRequest createPaydirektCaptureRequest(String transactionId, Integer amount, String currency,
	                                                             String purpose, String referenceTransactionId, String orderId, Boolean finalCapture);

	/**
	 * paydirekt Interface
	 * refund
	 *
	 */
	public PaydirektRefundRequest createPaydirektRefundRequest(String transactionId, Integer amount, String currency,
	                                                           String purpose, String referenceTransactionId, String orderId);

	/**
	 * paydirekt Interface
	 * cancel
	 *
	 */
	public PaydirektCancelRequest createPaydirektCancelRequest(String transactionId, String referenceTransactionId);

	/**
	 * BLUE CODE Online-Bezahlen/ PrePaid-Laden Interface
	 * transaction
	 *
	 */
	BlueCodeTransactionRequest createBlueCodeTransactionRequest(String transactionId, Integer amount,
	                                                            String currency, String purpose, String returnUrl, String notifyUrl, String bluecodeCode, Integer blueCodeDeliveryType,
	                                                            String blueCodeDeliveryAddress, String reference);

}
