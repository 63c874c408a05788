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
	 * EPS Interface
	 * bankstatus.
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @return request
	 */
	EpsBankstatusRequest createEpsBankstatusRequest(String transactionId);

	/**
	 * EPS Interface
	 * transaction.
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
	 * @param bic
	 *            Bank Code (BIC)
	 * @return request
	 */
	EpsTransactionRequest createEpsTransactionRequest(String transactionId, Integer amount, String currency, String purpose,
	                                                  String returnUrl, String notifyUrl, String bic);

	/**
	 * EPS Interface
	 * issuerlist.
	 *
	 * @return request
	 */
	EpsIssuerListRequest createEpsIssuerListRequest();

	/**
	 * giropay Interface
	 * bankstatus
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @return request
	 */
	GiropayBankstatusRequest createGiropayBankstatusRequest(String transactionId);

	/**
	 * giropay Interface
	 * issuerlist
	 *
	 * @return request
	 */
	GiropayIssuerListRequest createGiropayIssuerListRequest();

	/**
	 * giropay Interface
	 * idcheck
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param purpose
	 *            Purpose
	 * @param returnUrl
	 *            Return Url
	 * @param notifyUrl
	 *            Notify Url
	 * @param giropayId
	 *            giropayId
	 * @return request
	 */
	GiropayIDCheckRequest createGiropayIDCheckRequest(String transactionId, String purpose, String returnUrl,
	                                                  String notifyUrl, String giropayId, String customerName, String street, String houseNo, String zip,
	                                                  String city, String country, String email, String phone, String birthDate, String userAgent);

	/**
	 * giropay Interface
	 * transaction
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param amount
	 *            Amount
	 * @param purpose
	 *            Purpose
	 * @param returnUrl
	 *            Return Url
	 * @param notifyUrl
	 *            Notify Url
	 * @param customerName
	 *            customerName
	 * @param userAgent
	 *            Browser User-Agent
	 * @param iban
	 *            IBAN
	 * @param bic
	 *            BIC
	 * @return request
	 */
	GiropayTransactionRequest createGiropayTransactionRequest(String transactionId, String projectId, Integer amount, String currency, String purpose, String returnUrl,
	                                                          String notifyUrl, String customerName, String street, String houseNo, String zip, String city, String country, String email,
	                                                          String phone, String iban, String bic, String userAgent, String birthDate);

	/**
	 * giropay Interface
	 * giropay ID Transaction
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
	 *            customerName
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
	 * @param email
	 *            Email address
	 * @param phone
	 *            Phone number
	 * @param giropayId
	 *            giropay-ID
	 * @param userAgent
	 *            Browser User-Agent
	 * @param bic
	 *            BIC
	 * @param iban
	 *            IBAN
	 * @return request
	 */
	GiropayTransactionWithGiropayIDRequest createGiropayTransactionWithGiropayIDRequest(String transactionId, Integer amount, String currency, String purpose, String returnUrl, String notifyUrl, String customerName, String street, String houseNo, String zip, String city, String country, String email, String phone, String giropayId, String userAgent, String bic, String iban);



	/**
	 * iDEAL Interface
	 * issuerlist
	 *
	 * @return request
	 */
	IdealIssuerListRequest createIdealIssuerListRequest();

	/**
	 * iDEAL Interface
	 * payment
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
	 * @param bic
	 *            Bank Code (BIC)
	 * @return request
	 */
	IdealPaymentRequest createIdealPaymentRequest(String transactionId, Integer amount, String currency, String purpose,
	                                              String returnUrl, String notifyUrl, String bic);

	/**
	 * iDEAL Interface
	 * payment_refund
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @param amount
	 *            Amount
	 * @param currency
	 *            Currency
	 * @param checksum
	 *            Secure checksum of the call
	 * @return request
	 */
	IdealPaymentRefundRequest createIdealPaymentRefundRequest(String transactionId, Integer amount, String currency, String checksum);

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
	 * Tools Interface
	 * senderinfo
	 *
	 * @param transactionId
	 *            Transaction Id
	 * @return request
	 */
	GiropaySenderInfoRequest createGiropaySenderInfoRequest(String transactionId);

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
	 * GiroCheckout Transaction with Sofort Überweisung Interface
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
	 * @return request
	 */
	SofortUwTransactionRequest createSofortUwTransactionRequest(String transactionId, Integer amount,
	                                                            String currency, String purpose, String returnUrl, String notifyUrl, String customerName);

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
