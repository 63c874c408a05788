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
	 * Credit Card Interface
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
	 * @param cardType
	 *            Card Type
	 * @param cardNumber
	 *            Card Number
	 * @param cardCheckNumber
	 *            Card Verification Number
	 * @param cardExpMonth
	 *            Card Expiry Month
	 * @param cardExpYear
	 *            Card Expiry Year
	 * @param cardHolder
	 *            Card Holder
	 * @param cardIssuingBank
	 *            Card Issuing Bank
	 * @return request
	 */
	CreditCardTransactionRequest createCreditCardTransactionRequest(String transactionId, Integer amount, String currency, String purpose,
	                                                                String returnUrl, String notifyUrl, Integer cardType, String cardNumber, Integer cardCheckNumber, String cardExpMonth, String cardExpYear,
	                                                                String cardHolder, String cardIssuingBank, String customerZIPCode, String customerCity, String customerCountry);

	/**
	 * Credit Card Interface
	 * MoTo transaction, same parameters as a regular credit card transaction.
	 *
	 * @return request
	 */
	CreditCardTransactionRequest createCreditCardMoToTransactionRequest(String transactionId, Integer amount, String currency, String purpose,
	                                                                String returnUrl, String notifyUrl, Integer cardType, String cardNumber, Integer cardCheckNumber, String cardExpMonth, String cardExpYear,
	                                                                String cardHolder, String cardIssuingBank, String customerZIPCode, String customerCity, String customerCountry);

	/**
	 * Credit Card Interface
	 * GetPKN
	 *
	 * @param transactionReference
	 *            Reference of the original transaction
	 * @return request
	 */
	CreditCardGetPKNRequest createCreditCardGetPKNRequest(String transactionReference);

	/**
	 * Credit Card Interface
	 * Recurring transaction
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
	 * @param cardType
	 *            Card Type
	 * @param cardPseudoNumber
	 *            Card Pseudo Number
	 * @return request
	 */
	CreditCardRecurringTransactionRequest createCreditCardRecurringTransactionRequest(String transactionId, Integer amount, String currency, String purpose,
	                                                                                  String returnUrl, String notifyUrl, Integer cardType, String cardPseudoNumber);

	/**
	 * Credit Card Interface
	 * Capture
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param amount
	 *            Amount
	 * @param currency
	 *            Currency
	 * @param purpose
	 *            Purpose
	 * @param referenceTransactionId
	 *            Reference Transaction Id
	 * @return request
	 */
	CreditCardCaptureRequest createCreditCardCaptureRequest(String transactionId, Integer amount, String currency,
	                                                        String purpose, String referenceTransactionId);

	/**
	 * Credit Card Interface
	 * Refund
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param amount
	 *            Amount
	 * @param currency
	 *            Currency
	 * @param purpose
	 *            Purpose
	 * @param referenceTransactionId
	 *            Reference Transaction Id
	 * @return request
	 */
	CreditCardRefundRequest createCreditCardRefundRequest(String transactionId, Integer amount, String currency,
	                                                      String purpose, String referenceTransactionId);

	/**
	 * Credit Card Interface
	 * Cancel
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param referenceTransactionId
	 *            Reference Transaction Id
	 * @return request
	 */
	CreditCardCancelRequest createCreditCardCancelRequest(String transactionId, String referenceTransactionId);

	/**
	 * Direct Debit Interface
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
	 * @param customerName
	 *            Customer Name
	 * @param street
	 *            Street
	 * @param houseNo
	 *            House number
	 * @param zip
	 *            Zip code
	 * @param city
	 *            City
	 * @param country
	 *            Country
	 * @param mandateType
	 *            Mandate Type
	 * @param iban
	 *            IBAN
	 * @param bic
	 *            BIC
	 * @return request
	 */
	DirectDebitTransactionRequest createDirectDebitTransactionRequest(String transactionId, Integer amount,
	                                                                  String currency, String purpose, String returnUrl, String notifyUrl, String street, String houseNo, String zip,
	                                                                  String city, String country, String customerName, Integer mandateType, String iban, String bic);

	/**
	 * Direct Debit Interface
	 * directdebit-transaction-with-payment-page
	 *
	 * @param transactionId
	 *            transactionId
	 * @param amount
	 *            amount in cent
	 * @param currency
	 *            currency
	 * @param purpose
	 *            purpose
	 * @param returnUrl
	 *            returnUrl
	 * @param notifyUrl
	 *            notifyUrl
	 * @param mandateType
	 *            mandateType
	 * @param customerName
	 *            customerName
	 * @param customerStreet
	 *            customerStreet
	 * @param customerZip
	 *            customerZip
	 * @param customerCity
	 *            customerCity
	 * @param customerCountry
	 *            customerCountry
	 * @param paymentPageTimeout
	 *            paymentPageTimeout
	 * @param email
	 *            email
	 * @return request
	 */
	DirectDebitTransactionWithPaymentPageRequest createDirectDebitTransactionWithPaymentPageRequest(String transactionId,
	                                                                                                Integer amount, String currency, String purpose, String returnUrl, String notifyUrl, Integer mandateType, String customerName,
	                                                                                                String customerStreet, String customerZip, Integer paymentPageTimeout, String customerCity,
	                                                                                                String customerCountry, String email);


	/**
	 * Direct Debit Interface
	 * Capture
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param amount
	 *            Amount
	 * @param currency
	 *            Currency
	 * @param purpose
	 *            Purpose
	 * @param referenceTransactionId
	 *            Reference Transaction Id
	 * @return request
	 */
	DirectDebitCaptureRequest createDirectDebitCaptureRequest(String transactionId, Integer amount, String currency,
	                                                          String purpose, String referenceTransactionId);

	/**
	 * Direct Debit Interface
	 * refund
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param amount
	 *            Amount
	 * @param currency
	 *            Currency
	 * @param purpose
	 *            Purpose
	 * @param referenceTransactionId
	 *            Reference Transaction Id
	 * @return request
	 */
	DirectDebitRefundRequest createDirectDebitRefundRequest(String transactionId, Integer amount, String currency,
	                                                        String purpose, String referenceTransactionId);

	/**
	 * Direct Debit Interface
	 * cancel
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param referenceTransactionId
	 *            Reference Transaction Id
	 * @return request
	 */
	DirectDebitCancelRequest createDirectDebitCancelRequest(String transactionId, String referenceTransactionId);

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
	 * Maestro Interface
	 * transaction
	 *
	 */
	MaestroTransactionRequest createMaestroTransactionRequest(String transactionId, Integer amount,
	                                                          String currency, String purpose, String returnUrl, String notifyUrl, Integer cardType, String cardNumber, String cardHolder);

	/**
	 * Maestro Interface
	 * capture
	 *
	 */
	MaestroCaptureRequest createMaestroCaptureRequest(String transactionId, Integer amount,
	                                                  String currency, String purpose, String referenceTransactionId);

	/**
	 * Maestro Interface
	 * refund
	 *
	 */
	MaestroRefundRequest createMaestroRefundRequest(String transactionId, Integer amount,
	                                                String currency, String purpose, String referenceTransactionId);

}
