package com.dorvemex.girocheckout;

import com.dorvemex.girocheckout.request.ApplePayCancelRequest;
import com.dorvemex.girocheckout.request.ApplePayCaptureRequest;
import com.dorvemex.girocheckout.request.ApplePayRefundRequest;
import com.dorvemex.girocheckout.request.ApplePayTransactionRequest;
import com.dorvemex.girocheckout.request.BlueCodeRefundRequest;
import com.dorvemex.girocheckout.request.BlueCodeTransactionRequest;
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
import com.dorvemex.girocheckout.request.EpsBankstatusRequest;
import com.dorvemex.girocheckout.request.EpsIssuerListRequest;
import com.dorvemex.girocheckout.request.EpsSenderInfoRequest;
import com.dorvemex.girocheckout.request.EpsTransactionRequest;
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
import com.dorvemex.girocheckout.request.IdealIssuerListRequest;
import com.dorvemex.girocheckout.request.IdealPaymentRefundRequest;
import com.dorvemex.girocheckout.request.IdealPaymentRequest;
import com.dorvemex.girocheckout.request.IdealSenderInfoRequest;
import com.dorvemex.girocheckout.request.KlarnaCancelRequest;
import com.dorvemex.girocheckout.request.KlarnaCaptureRequest;
import com.dorvemex.girocheckout.request.KlarnaRefundRequest;
import com.dorvemex.girocheckout.request.KlarnaTransactionRequest;
import com.dorvemex.girocheckout.request.MaestroCaptureRequest;
import com.dorvemex.girocheckout.request.MaestroRefundRequest;
import com.dorvemex.girocheckout.request.MaestroTransactionRequest;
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

/**
 * Factory for GiroCheckout requests.
 *
 * A project of a merchant, identified by id and password, that acts as the factory for every
 * request type. Each request created here is bound to the project that created it. GCProject
 * passes every argument through unchanged and without validation, so null values reach the request
 * object as given.
 */
public interface Project {
    /**
     * EPS Interface
     * bankstatus.
     *
     * @param bic
     *            Bank Code (BIC)
     * @return request
     */
    EpsBankstatusRequest createEpsBankstatusRequest(String bic);

    /**
     * EPS Interface
     * transaction.
     *
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param currency
     *            Currency
     * @param purpose
     *            Purpose
     * @param bic
     *            Bank Code (BIC)
     * @param urlRedirect
     *            Return Url
     * @param urlNotify
     *            Notify Url
     * @return request
     */
    EpsTransactionRequest createEpsTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String urlRedirect, String urlNotify);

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
     * @param bic
     *            Bank Code (BIC)
     * @return request
     */
    GiropayBankstatusRequest createGiropayBankstatusRequest(String bic);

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
     * Unlike the transaction variants, this takes no amount, currency or purpose. The five label
     * and text pairs are all Strings passed by position, so swapping two of them still compiles.
     *
     * @param merchantTxId
     *            Transaction Id
     * @param urlRedirect
     *            Return Url
     * @param urlNotify
     *            Notify Url
     * @return request
     */
    GiropayIDCheckRequest createGiropayIDCheckRequest(String merchantTxId, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify);

    /**
     * This has the same parameter list as createGiropayTransactionWithGiropayIDRequest; only the
     * returned request type differs.
     */
    GiropayTransactionRequest createGiropayTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify);

    /**
     * giropay Interface
     * giropay ID Transaction
     *
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param currency
     *            Currency
     * @param purpose
     *            Purpose
     * @param bic
     *            BIC
     * @param iban
     *            IBAN
     * @param urlRedirect
     *            Return Url
     * @param urlNotify
     *            Notify Url
     * @return request
     */
    GiropayTransactionWithGiropayIDRequest createGiropayTransactionWithGiropayIDRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify);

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
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param currency
     *            Currency
     * @param purpose
     *            Purpose
     * @param issuer
     *            Issuer identifier code
     * @param urlRedirect
     *            Return Url
     * @param urlNotify
     *            Notify Url
     * @return request
     */
    IdealPaymentRequest createIdealPaymentRequest(String merchantTxId, Integer amount, String currency, String purpose, String issuer, String urlRedirect, String urlNotify);

    IdealPaymentRequest createIdealPaymentRequest(String merchantTxId, Integer amount, String currency, String purpose, String issuer, String urlRedirect, String urlNotify, String kassenzeichen);

    /**
     * iDEAL Interface
     * payment_refund
     *
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param currency
     *            Currency
     * @param reference
     *            Reference of the transaction to be refunded
     * @return request
     */
    IdealPaymentRefundRequest createIdealPaymentRefundRequest(String merchantTxId, Integer amount, String currency, String reference);

    IdealSenderInfoRequest createIdealSenderInfoRequest(String reference);

    EpsSenderInfoRequest createEpsSenderInfoRequest(String reference);

    /**
     * giropay Interface
     * transaction
     *
     * @param giropayMerchantId
     *            Optional merchant identification for giropay
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param purpose
     *            Purpose
     * @param bic
     *            BIC
     * @param iban
     *            IBAN
     * @param urlRedirect
     *            Return Url
     * @param urlNotify
     *            Notify Url
     * @return request
     */
    GiropayTransactionRequest createGiropayTransactionRequest(String giropayMerchantId, String merchantTxId, Integer amount, String currency, String purpose, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify);

    GiropayTransactionRequest createGiropayTransactionRequest(String giropayMerchantId, String merchantTxId, Integer amount, String currency, String purpose, String type, Integer securedAuth, String securedAuthUntil, String shoppingCartType, String shippingAddresseFirstName, String shippingAddresseLastName, String shippingCompany, String shippingAdditionalAddressInformation, String shippingStreet, String shippingStreetNumber, String shippingZipCode, String shippingCity, String shippingCountry, String shippingEmail, String merchantOrderReferenceNumber, ShoppingCartItem[] cart, String deliveryType, String urlRedirect, String urlNotify, String kassenzeichen, String giropayCustomerId);

    GiropayCaptureRequest createGiropayCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String merchantReconciliationReferenceNumber, Boolean finalCapture, String kassenzeichen);

    GiropayRefundRequest createGiropayRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String merchantReconciliationReferenceNumber);

    GiropayCancelRequest createGiropayCancelRequest(String merchantTxId, String reference);

    /**
     * Tools Interface
     * senderinfo
     *
     * @param reference
     *            Reference of the transaction
     * @return request
     */
    GiropaySenderInfoRequest createGiropaySenderInfoRequest(String reference);

    /**
     * GiroCheckout Transaction with Sofort Überweisung Interface
     * transaction
     *
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param currency
     *            Currency
     * @param purpose
     *            Purpose
     * @param bic
     *            BIC
     * @param urlRedirect
     *            Return Url
     * @param urlNotify
     *            Notify Url
     * @return request
     */
    SofortUwTransactionRequest createSofortUwTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String urlRedirect, String urlNotify);

    /**
     * mobile and recurring are Integer, not boolean, and may be null; pkn is forwarded as given.
     */
    CreditCardTransactionRequest createCreditCardTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String locale, Integer mobile, String pkn, Integer recurring, String urlRedirect, String urlNotify);

    /**
     * Credit Card Interface
     * GetPKN
     *
     * @param reference
     *            Reference of the original transaction
     * @return request
     */
    CreditCardGetPKNRequest createCreditCardGetPKNRequest(String reference);

    CreditCardRecurringTransactionRequest createCreditCardRecurringTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String pkn, Integer recurring, String urlNotify);

    /**
     * Both bankcode/bankaccount and iban are accepted here. Nothing at this level checks that
     * either one is set.
     */
    DirectDebitTransactionRequest createDirectDebitTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bankcode, String bankaccount, String iban, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String urlNotify);

    DirectDebitTransactionWithPaymentPageRequest createDirectDebitTransactionWithPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose, String locale, Integer mobile, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String urlRedirect, String urlNotify);

    CreditCardTransactionRequest createCreditCardTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String locale, Integer mobile, String pkn, Integer recurring, String urlRedirect, String urlNotify, String tds2Address, String tds2Postcode, String tds2City, String tds2Country, String tds2Optional, String kassenzeichen);

    /**
     * Credit Card Interface
     * transaction
     *
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param currency
     *            Currency
     * @param purpose
     *            Purpose
     * @param type
     *            SALE or AUTH, optional
     * @param locale
     *            Locale of the payment page, optional
     * @param mobile
     *            Mobile optimized payment page (0 or 1), optional
     * @param pkn
     *            Card Pseudo Number, optional
     * @param recurring
     *            Recurring flag, optional
     * @param indicator
     *            Indicator, optional
     * @param urlRedirect
     *            Return Url
     * @param urlNotify
     *            Notify Url
     * @param tds2Address
     *            3-D Secure address, optional
     * @param tds2Postcode
     *            3-D Secure postcode, optional
     * @param tds2City
     *            3-D Secure city, optional
     * @param tds2Country
     *            3-D Secure country, optional
     * @param tds2Optional
     *            3-D Secure optional data, optional
     * @param kassenzeichen
     *            Kassenzeichen, optional
     * @return request
     */
    CreditCardTransactionRequest createCreditCardTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose,
                                                                    String type, String locale, Integer mobile, String pkn, Integer recurring, String indicator, String urlRedirect,
                                                                    String urlNotify, String tds2Address, String tds2Postcode, String tds2City, String tds2Country, String tds2Optional, String kassenzeichen);

    /**
     * Credit Card Interface
     * MoTo transaction, same parameters as a regular credit card transaction.
     *
     * @return request
     */
    CreditCardTransactionRequest createCreditCardMoToTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose,
                                                                    String type, String locale, Integer mobile, String pkn, Integer recurring, String indicator, String urlRedirect,
                                                                    String urlNotify, String tds2Address, String tds2Postcode, String tds2City, String tds2Country, String tds2Optional, String kassenzeichen);

    CreditCardRecurringTransactionRequest createCreditCardRecurringTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String pkn, Integer recurring, String urlNotify, String kassenzeichen);

    /**
     * Credit Card Interface
     * Recurring transaction
     *
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param currency
     *            Currency
     * @param purpose
     *            Purpose
     * @param type
     *            SALE or AUTH, optional
     * @param pkn
     *            Card Pseudo Number
     * @param recurring
     *            Recurring flag
     * @param urlNotify
     *            Notify Url
     * @return request
     */
    CreditCardRecurringTransactionRequest createCreditCardRecurringTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose,
                                                                                      String type, String pkn, Integer recurring, String urlNotify);

    CreditCardCaptureRequest createCreditCardCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen);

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

    CreditCardRefundRequest createCreditCardRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen);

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
     * @param merchantTxId
     *            Transaction Id
     * @param reference
     *            Reference Transaction Id
     * @return request
     */
    CreditCardCancelRequest createCreditCardCancelRequest(String merchantTxId, String reference);

    CreditCardSenderInfoRequest createCreditCardSenderInfoRequest(String reference);

    DirectDebitTransactionRequest createDirectDebitTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String bankcode, String bankaccount, String iban, String accountHolder, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String pkn, String urlNotify, String kassenzeichen);

    /**
     * Direct Debit Interface
     * transaction
     *
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param currency
     *            Currency
     * @param purpose
     *            Purpose
     * @param type
     *            SALE or AUTH, optional
     * @param bankcode
     *            Bank code, needed without IBAN
     * @param bankaccount
     *            Bank account, needed without IBAN
     * @param iban
     *            IBAN
     * @param accountHolder
     *            Customer Name
     * @param mandateReference
     *            Mandate reference, optional
     * @param mandateSignedOn
     *            Date the mandate was signed, optional
     * @param mandateReceiverName
     *            Mandate receiver name, optional
     * @param mandateSequence
     *            Mandate sequence, optional
     * @param pkn
     *            PKN, optional
     * @param urlNotify
     *            Notify Url
     * @return request
     */
    DirectDebitTransactionRequest createDirectDebitTransactionRequest(String merchantTxId, Integer amount,
                                                                      String currency, String purpose, String type, String bankcode, String bankaccount, String iban,
                                                                      String accountHolder, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String pkn, String urlNotify);

    DirectDebitTransactionWithPaymentPageRequest createDirectDebitTransactionWithPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String locale, Integer mobile, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String pkn, String urlRedirect, String urlNotify, String kassenzeichen);

    /**
     * Direct Debit Interface
     * directdebit-transaction-with-payment-page
     *
     * @param merchantTxId
     *            transactionId
     * @param amount
     *            amount in cent
     * @param currency
     *            currency
     * @param purpose
     *            purpose
     * @param type
     *            SALE or AUTH, optional
     * @param locale
     *            locale of the payment page, optional
     * @param mobile
     *            mobile optimized payment page (0 or 1), optional
     * @param mandateReference
     *            mandate reference, optional
     * @param mandateSignedOn
     *            date the mandate was signed, optional
     * @param mandateReceiverName
     *            mandate receiver name, optional
     * @param mandateSequence
     *            mandate sequence, optional
     * @param pkn
     *            PKN, optional
     * @param urlRedirect
     *            returnUrl
     * @param urlNotify
     *            notifyUrl
     * @return request
     */
    DirectDebitTransactionWithPaymentPageRequest createDirectDebitTransactionWithPaymentPageRequest(String merchantTxId,
                                                                                                    Integer amount, String currency, String purpose, String type, String locale, Integer mobile, String mandateReference,
                                                                                                    String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String pkn,
                                                                                                    String urlRedirect, String urlNotify);

    DirectDebitCaptureRequest createDirectDebitCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen);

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

    DirectDebitRefundRequest createDirectDebitRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen);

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
     * @param merchantTxId
     *            Transaction Id
     * @param reference
     *            Reference Transaction Id
     * @return request
     */
    DirectDebitCancelRequest createDirectDebitCancelRequest(String merchantTxId, String reference);

    DirectDebitSenderInfoRequest createDirectDebitSenderInfoRequest(String reference);

    DirectDebitGetPKNRequest createDirectDebitGetPKNRequest(String reference);

    /**
     * Maestro Interface
     * transaction
     *
     */
    MaestroTransactionRequest createMaestroTransactionRequest(String merchantTxId, Integer amount,
                                                              String currency, String purpose, String type, String locale, Integer mobile, String urlRedirect, String urlNotify);

    MaestroTransactionRequest createMaestroTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String locale, Integer mobile, String urlRedirect, String urlNotify, String kassenzeichen);

    /**
     * Maestro Interface
     * capture
     *
     */
    MaestroCaptureRequest createMaestroCaptureRequest(String transactionId, Integer amount,
                                                      String currency, String purpose, String referenceTransactionId);

    MaestroCaptureRequest createMaestroCaptureRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String kassenzeichen);

    /**
     * Maestro Interface
     * refund
     *
     */
    MaestroRefundRequest createMaestroRefundRequest(String transactionId, Integer amount,
                                                    String currency, String purpose, String referenceTransactionId);

    MaestroRefundRequest createMaestroRefundRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String kassenzeichen);

    /**
     * PayPal Interface
     * transaction
     *
     * @param merchantTxId
     *            Transaction Id
     * @param amount
     *            Amount
     * @param currency
     *            Currency
     * @param purpose
     *            Purpose
     * @param urlRedirect
     *            Return Url
     * @param urlNotify
     *            Notify Url
     * @return request
     */
    PaypalTransactionRequest createPaypalTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String urlRedirect, String urlNotify);

    PaypalTransactionRequest createPaypalTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify, String kassenzeichen);

    PaypalCaptureRequest createPaypalCaptureRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String kassenzeichen);

    PaypalRefundRequest createPaypalRefundRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose);

    PaymentPageRequest createPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose, String description, Integer pagetype, String expirydate, Integer single, Integer timeout, String txType, String locale, String paymethods, String payprojects, String organization, Integer freeamount, String fixedvalues, Integer minamount, Integer maxamount, String orderid, String projectlist, String pkn, Integer test, Integer certdata, String otherpayments, String paydirektShoppingCartType, String paydirektShippingFirstName, String paydirektShippingLastName, String paydirektShippingCompany, String paydirektShippingAdditionalAddressInformation, String paydirektShippingStreet, String paydirektShippingStreetNumber, String paydirektShippingZipCode, String paydirektShippingCity, String paydirektShippingCountry, String paydirektShippingEmail, String paydirektMerchantReconciliationReferenceNumber, ShoppingCartItem[] paydirektCart, String paydirektDeliveryType, String successUrl, String backUrl, String failUrl, String notifyUrl, String tds2Address, String tds2Postcode, String tds2City, String tds2Country, String tds2Optional, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String informationText, String kassenzeichen, Integer qrcodeReturn, String billingAddress, String shippingAddress, String customerInfo, String basket);

    /**
     * payment-page
     *
     * @param backUrl
     *            the user is redirected to this URL when he aborts the payment
     * @param failUrl
     *            the user is redirected to this URL if there is an error during the payment
     * @return request
     */
    PaymentPageRequest createPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose, String description, Integer pagetype, String expirydate, Integer single, Integer timeout, String txType, String locale, String paymethods, String payprojects, String organization, Integer freeamount, String fixedvalues, Integer minamount, Integer maxamount, String orderid, String projectlist, String pkn, Integer test, Integer certdata, String otherpayments, String paydirektShippingFirstName, String paydirektShippingLastName, String paydirektShippingZipCode, String paydirektShippingCity, String paydirektShippingCountry, String successUrl, String backUrl, String failUrl, String notifyUrl, String tds2Address, String tds2Postcode, String tds2City, String tds2Country, String tds2Optional, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence);

    /**
     * paymentpage-projects
     *
     * @return request
     */
    PaymentPageProjectsRequest createPaymentPageProjectsRequest();

    PaymentPageCaptureRequest createPaymentPageCaptureRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String txreference);

    PaymentPageRefundRequest createPaymentPageRefundRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String txreference);

    PaydirektTransactionRequest createPaydirektTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, Integer securedAuth, String securedAuthUntil, String shoppingCartType, String customerId, Integer shippingAmount, String shippingAddresseFirstName, String shippingAddresseLastName, String shippingCompany, String shippingAdditionalAddressInformation, String shippingStreet, String shippingStreetNumber, String shippingZipCode, String shippingCity, String shippingCountry, String shippingEmail, String merchantReconciliationReferenceNumber, Integer orderAmount, String orderId, ShoppingCartItem[] cart, String invoiceId, String customerMail, Integer minimumAge, String urlRedirect, String urlNotify, String kassenzeichen);

    /**
     * paydirekt Interface
     * transaction
     *
     */
    PaydirektTransactionRequest createPaydirektTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String shoppingCartType, String customerId, Integer shippingAmount, String shippingAddresseFirstName, String shippingAddresseLastName, String shippingCompany, String shippingAdditionalAddressInformation, String shippingStreet, String shippingStreetNumber, String shippingZipCode, String shippingCity, String shippingCountry, String shippingEmail, String merchantReconciliationReferenceNumber, Integer orderAmount, String orderId, PaydirektTransactionRequest.Item[] cart, String invoiceId, String customerMail, Integer minimumAge, String urlRedirect, String urlNotify);

    ShoppingCartItem createShoppingCartItem(String name, String ean, BigDecimal quantity, Integer grossAmount);

    /**
     * paydirekt Interface
     * creates a cart item for a paydirekt transaction
     *
     */
    PaydirektTransactionRequest.Item createPaydirektTransactionRequestItem(String articleId, String description, BigDecimal quantity, Integer price);

    PaydirektCaptureRequest createPaydirektCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String merchantReconciliationReferenceNumber, Boolean finalCapture, String kassenzeichen);

    /**
     * paydirekt Interface
     * capture
     *
     */
    PaydirektCaptureRequest createPaydirektCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String merchantReconciliationReferenceNumber, Boolean finalCapture);

    /**
     * paydirekt Interface
     * refund
     *
     */
    PaydirektRefundRequest createPaydirektRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String merchantReconciliationReferenceNumber);

    /**
     * paydirekt Interface
     * cancel
     *
     */
    PaydirektCancelRequest createPaydirektCancelRequest(String merchantTxId, String reference);

    /**
     * BLUE CODE Online-Bezahlen/ PrePaid-Laden Interface
     * transaction
     *
     */
    BlueCodeTransactionRequest createBlueCodeTransactionRequest(String merchantTxId, Integer amount, String currency, String branch, String slip, String slipDateTime, String purpose, Integer recurringId, String urlRedirect, String urlNotify);

    BlueCodeTransactionRequest createBlueCodeTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String urlRedirect, String urlNotify, String kassenzeichen);

    BlueCodeRefundRequest createBlueCodeRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen);

    /**
     * Tools Interface
     * get transaction
     *
     * @param reference
     *            Transaction Id
     * @return request
     */
    ToolsGetTransactionRequest createToolsGetTransactionRequest(String reference);

    /**
     * EPC-QR-Code
     * epcget
     *
     * @return request
     */
    EpcGetRequest createEpcGetRequest(String girocodeReference, String format, Integer resolution);

    /**
     * EPC-QR-Code
     * epccreate
     *
     * This is the only creator with neither a merchantTxId nor a reference, since the receiver
     * data is passed in directly.
     */
    EpcCreateRequest createEpcCreateRequest(Integer amount, String currency, String purposetext, String paymentreference, String purposecode, String infotext, String receiverName, String receiverIban, String receiverBic, String format, Integer resolution);

    KlarnaTransactionRequest createKlarnaTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify, String locale, String billingAddress, String shippingAddress, String customerInfo, String basket, String kassenzeichen);

    KlarnaCaptureRequest createKlarnaCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo);

    KlarnaRefundRequest createKlarnaRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo);

    KlarnaCancelRequest createKlarnaCancelRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo);

    ApplePayTransactionRequest createApplePayTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify, String billingAddress, String shippingAddress, String customerInfo, String basket, String kassenzeichen);

    ApplePayCaptureRequest createApplePayCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo);

    ApplePayRefundRequest createApplePayRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo);

    ApplePayCancelRequest createApplePayCancelRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo);

    GooglePayTransactionRequest createGooglePayTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify, String billingAddress, String shippingAddress, String customerInfo, String basket, String kassenzeichen);

    GooglePayCaptureRequest createGooglePayCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo);

    GooglePayRefundRequest createGooglePayRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo);

    GooglePayCancelRequest createGooglePayCancelRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo);

    DirektubwTransactionRequest createDirektubwTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify, String kassenzeichen);

    WeroTransactionRequest createWeroTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify, String kassenzeichen);

    WeroRefundRequest createWeroRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen);

    /**
     * Tools Interface
     * hash
     *
     * @param data the data to be hashed
     * @return the hash
     * @throws GiroCheckoutException
     */
    String getHash(String data) throws GiroCheckoutException;

    /**
     * Set a proxy to use.
     *
     * @param proxy
     *            Proxy
     */
    void setProxy(Proxy proxy);

    /**
     * Sets the connect timeout of each request's connection.
     *
     * @param connectTimeout
     *            timeout in milliseconds, 0 means no timeout
     */
    void setConnectTimeout(int connectTimeout);

    /**
     * Sets the read timeout of each request's connection.
     *
     * @param readTimeout
     *            timeout in milliseconds, 0 means no timeout
     */
    void setReadTimeout(int readTimeout);
}
