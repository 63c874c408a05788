package com.dorvemex.girocheckout;

import com.dorvemex.girocheckout.request.ApplePayCancelRequest;
import com.dorvemex.girocheckout.request.ApplePayCaptureRequest;
import com.dorvemex.girocheckout.request.ApplePayRefundRequest;
import com.dorvemex.girocheckout.request.ApplePayTransactionRequest;
import com.dorvemex.girocheckout.request.CreditCardGetPKNRequest;
import com.dorvemex.girocheckout.request.CreditCardRecurringTransactionRequest;
import com.dorvemex.girocheckout.request.CreditCardTransactionRequest;
import com.dorvemex.girocheckout.request.DirectDebitTransactionRequest;
import com.dorvemex.girocheckout.request.DirectDebitTransactionWithPaymentPageRequest;
import com.dorvemex.girocheckout.request.DirektubwTransactionRequest;
import com.dorvemex.girocheckout.request.EpcCreateRequest;
import com.dorvemex.girocheckout.request.EpcGetRequest;
import com.dorvemex.girocheckout.request.EpsBankstatusRequest;
import com.dorvemex.girocheckout.request.EpsIssuerListRequest;
import com.dorvemex.girocheckout.request.EpsTransactionRequest;
import com.dorvemex.girocheckout.request.GiropayBankstatusRequest;
import com.dorvemex.girocheckout.request.GiropayIDCheckRequest;
import com.dorvemex.girocheckout.request.GiropayIssuerListRequest;
import com.dorvemex.girocheckout.request.GiropayTransactionRequest;
import com.dorvemex.girocheckout.request.GiropayTransactionWithGiropayIDRequest;
import com.dorvemex.girocheckout.request.GooglePayCancelRequest;
import com.dorvemex.girocheckout.request.GooglePayCaptureRequest;
import com.dorvemex.girocheckout.request.GooglePayRefundRequest;
import com.dorvemex.girocheckout.request.GooglePayTransactionRequest;
import com.dorvemex.girocheckout.request.IdealIssuerListRequest;
import com.dorvemex.girocheckout.request.IdealPaymentRequest;
import com.dorvemex.girocheckout.request.KlarnaCancelRequest;
import com.dorvemex.girocheckout.request.KlarnaCaptureRequest;
import com.dorvemex.girocheckout.request.KlarnaRefundRequest;
import com.dorvemex.girocheckout.request.KlarnaTransactionRequest;
import com.dorvemex.girocheckout.request.PaypalTransactionRequest;
import com.dorvemex.girocheckout.request.ToolsGetTransactionRequest;
import com.dorvemex.girocheckout.request.WeroRefundRequest;
import com.dorvemex.girocheckout.request.WeroTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;

import java.net.Proxy;

/**
 * A project of a merchant, identified by id and password, that acts as the factory for every
 * request type. Each request created here is bound to the project that created it. GCProject
 * passes every argument through unchanged and without validation, so null values reach the request
 * object as given.
 */
public interface Project {
    EpsBankstatusRequest createEpsBankstatusRequest(String bic);

    EpsTransactionRequest createEpsTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String urlRedirect, String urlNotify);

    EpsIssuerListRequest createEpsIssuerListRequest();

    GiropayBankstatusRequest createGiropayBankstatusRequest(String bic);

    GiropayIssuerListRequest createGiropayIssuerListRequest();

    /**
     * Unlike the transaction variants, this takes no amount, currency or purpose. The five label
     * and text pairs are all Strings passed by position, so swapping two of them still compiles.
     */
    GiropayIDCheckRequest createGiropayIDCheckRequest(String merchantTxId, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify);

    /**
     * This has the same parameter list as createGiropayTransactionWithGiropayIDRequest; only the
     * returned request type differs.
     */
    GiropayTransactionRequest createGiropayTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify);

    GiropayTransactionWithGiropayIDRequest createGiropayTransactionWithGiropayIDRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify);

    IdealIssuerListRequest createIdealIssuerListRequest();

    IdealPaymentRequest createIdealPaymentRequest(String merchantTxId, Integer amount, String currency, String purpose, String issuer, String urlRedirect, String urlNotify);

    /**
     * mobile and recurring are Integer, not boolean, and may be null; pkn is forwarded as given.
     */
    CreditCardTransactionRequest createCreditCardTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String locale, Integer mobile, String pkn, Integer recurring, String urlRedirect, String urlNotify);

    CreditCardGetPKNRequest createCreditCardGetPKNRequest(String reference);

    CreditCardRecurringTransactionRequest createCreditCardRecurringTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String pkn, Integer recurring, String urlNotify);

    /**
     * Both bankcode/bankaccount and iban are accepted here. Nothing at this level checks that
     * either one is set.
     */
    DirectDebitTransactionRequest createDirectDebitTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bankcode, String bankaccount, String iban, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String urlNotify);

    DirectDebitTransactionWithPaymentPageRequest createDirectDebitTransactionWithPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose, String locale, Integer mobile, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String urlRedirect, String urlNotify);

    PaypalTransactionRequest createPaypalTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String urlRedirect, String urlNotify);

    ToolsGetTransactionRequest createToolsGetTransactionRequest(String reference);

    EpcGetRequest createEpcGetRequest(String girocodeReference, String format, Integer resolution);

    /**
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
