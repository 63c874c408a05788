/*
 * Implements Project as a thin factory. Every creator hands this project and its own arguments to
 * the matching GC request constructor, reordering them in a few places, so each request can reach
 * the project's id, password, transport settings and merchant. getHash computes an HMAC-MD5 of a
 * string, keyed with the project password, and returns it as lowercase hex, wrapping any failure
 * in GiroCheckoutException. Proxy and the two timeouts are plain mutable fields with setters and
 * getters. Logging is delegated to the merchant.
 */
package com.dorvemex.girocheckout.hp;

import com.dorvemex.girocheckout.Project;
import com.dorvemex.girocheckout.hp.request.GCApplePayCancelRequest;
import com.dorvemex.girocheckout.hp.request.GCApplePayCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCApplePayRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCApplePayTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCBlueCodeRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCBlueCodeTransactionRequest;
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
import com.dorvemex.girocheckout.hp.request.GCEpsBankstatusRequest;
import com.dorvemex.girocheckout.hp.request.GCEpsIssuerListRequest;
import com.dorvemex.girocheckout.hp.request.GCEpsSenderInfoRequest;
import com.dorvemex.girocheckout.hp.request.GCEpsTransactionRequest;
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
import com.dorvemex.girocheckout.hp.request.GCIdealIssuerListRequest;
import com.dorvemex.girocheckout.hp.request.GCIdealPaymentRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCIdealPaymentRequest;
import com.dorvemex.girocheckout.hp.request.GCIdealSenderInfoRequest;
import com.dorvemex.girocheckout.hp.request.GCKlarnaCancelRequest;
import com.dorvemex.girocheckout.hp.request.GCKlarnaCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCKlarnaRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCKlarnaTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCMaestroCaptureRequest;
import com.dorvemex.girocheckout.hp.request.GCMaestroRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCMaestroTransactionRequest;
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
import com.dorvemex.girocheckout.hp.request.GCSofortUwTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCToolsGetTransactionRequest;
import com.dorvemex.girocheckout.hp.request.GCWeroRefundRequest;
import com.dorvemex.girocheckout.hp.request.GCWeroTransactionRequest;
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
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One project of a merchant. It holds the project id, the password used as the hash key, and the
 * proxy and timeout settings. It creates the request objects for each payment method, and all of
 * them except shopping cart items are bound to this project.
 *
 * Binds each request it creates to this project by passing this, which gives requests access to
 * id, password and, through getMerchant, the URL provider and logger. The creator methods do no
 * checks of their own.
 */
public class GCProject implements Project {

    /**
     * The owning merchant, assigned once by the constructor and never reassigned in this class.
     * The constructor does not check it, and getMerchant returns this same instance rather than a
     * copy.
     */
    protected GCMerchant merchant;
    /**
     * Taken from createProject as given. Zero and negative values are accepted, and nothing tracks
     * whether another project already uses the same id.
     */
    protected int id;
    /**
     * Used as the HMAC key in getHash after UTF-8 encoding. The constructor ensures it is never
     * null, so getHash does not test it again.
     */
    protected String password;
    /**
     * Null until setProxy is called. setProxy also accepts null, so a caller can clear it again.
     * The project only stores the value and getProxy returns it unchanged.
     */
    protected Proxy proxy;
    /**
     * Defaults to 0, which the Project interface documents as no timeout. Any int is stored
     * without a range check, negative values included.
     */
    protected int connectTimeout;
    /**
     * Defaults to 0, meaning no timeout according to the interface. Like connectTimeout, it is
     * stored without any range check.
     */
    protected int readTimeout;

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
        // The password is checked before any field is assigned. Without this check, a null
        // password would only show up later, as a wrapped failure inside getHash when getBytes is
        // called on it.
        if (password == null) {
            throw new NullPointerException("'password' is a mandatory field");
        }
        // Only the password has a guard. The merchant and the id are stored exactly as given.
        this.merchant = merchant;
        this.id = id;
        this.password = password;
    }

    /**
     * @return The merchant
     */
    public GCMerchant getMerchant() {
        // Returns the instance that GCMerchant.createProject passed in as this, so every project
        // created by one merchant shares the same merchant object, URL provider and logger.
        return merchant;
    }

    /**
     * @return The project id
     */
    public int getId() {
        // Returns the id unchanged. Two projects may carry the same id because nothing here keeps
        // a registry of ids.
        return id;
    }

    /**
     * Returned exactly as stored, with no copy or masking.
     *
     * @return The project password
     */
    public String getPassword() {
        return password;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#setProxy(java.net.Proxy)
     */
    @Override
    public void setProxy(Proxy proxy) {
        // Overwrites any earlier proxy without a check, and null is stored as is. The change only
        // affects what getProxy returns from now on.
        this.proxy = proxy;
    }

    /**
     * @return The proxy
     */
    public Proxy getProxy() {
        return this.proxy;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#setConnectTimeout(int)
     */
    @Override
    public void setConnectTimeout(int connectTimeout) {
        // Stores the value as given, in milliseconds per the interface. A negative value is not
        // rejected here.
        this.connectTimeout = connectTimeout;
    }

    /**
     * @return The connection timeout
     */
    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#setReadTimeout(int)
     */
    @Override
    public void setReadTimeout(int readTimeout) {
        // Stored like the connect timeout, with no range check and 0 keeping the interface's
        // meaning of no timeout.
        this.readTimeout = readTimeout;
    }

    /**
     * @return The read timeout
     */
    public int getReadTimeout() {
        return this.readTimeout;
    }

    /**
     * Like every request creator in this class, this builds a new request on each call, even for
     * identical arguments, and passes this first to bind the request to this project. A null bic
     * is forwarded unchanged.
     */
    @Override
    public EpsBankstatusRequest createEpsBankstatusRequest(String bic) {
        return new GCEpsBankstatusRequest(this, bic);
    }

    /**
     * The constructor receives only this project, so two issuer list requests from the same
     * project are built alike. The eps, giropay and iDEAL issuer list creators all follow this
     * shape.
     */
    @Override
    public EpsIssuerListRequest createEpsIssuerListRequest() {
        return new GCEpsIssuerListRequest(this);
    }

    /**
     * Forwards the seven arguments in their declared order. amount is a boxed Integer, so a null
     * amount reaches the request as null instead of becoming 0.
     */
    @Override
    public EpsTransactionRequest createEpsTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String urlRedirect, String urlNotify) {
        return new GCEpsTransactionRequest(this, merchantTxId, amount, currency, purpose, bic, urlRedirect, urlNotify);
    }

    @Override
    public GiropayIssuerListRequest createGiropayIssuerListRequest() {
        return new GCGiropayIssuerListRequest(this);
    }

    /**
     * Takes only the bic, like the eps bankstatus creator. The two differ only in the request
     * class they construct.
     */
    @Override
    public GiropayBankstatusRequest createGiropayBankstatusRequest(String bic) {
        return new GCGiropayBankstatusRequest(this, bic);
    }

    /**
     * The constructor receives labels 1 to 5 followed by texts 1 to 5, grouped the same way as
     * this method's parameters. There is no amount, currency or purpose, because the request class
     * carries none.
     */
    @Override
    public GiropayIDCheckRequest createGiropayIDCheckRequest(String merchantTxId, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify) {
        return new GCGiropayIDCheckRequest(this, merchantTxId, bic, iban, info1Label, info2Label, info3Label, info4Label, info5Label, info1Text, info2Text, info3Text, info4Text, info5Text, urlRedirect, urlNotify);
    }

    /**
     * The shortest of the three giropay transaction creators. It has no giropayMerchantId, so its
     * second argument is amount and the constructor overload starting with merchantTxId is chosen.
     */
    @Override
    public GiropayTransactionRequest createGiropayTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify) {
        return new GCGiropayTransactionRequest(this, merchantTxId, amount, currency, purpose, bic, iban, info1Label, info2Label, info3Label, info4Label, info5Label, info1Text, info2Text, info3Text, info4Text, info5Text, urlRedirect, urlNotify);
    }

    /**
     * Has the same parameter list as the 18-argument giropay transaction creator but builds a
     * GCGiropayTransactionWithGiropayIDRequest. The method called, not the arguments, decides
     * which request type comes back.
     */
    @Override
    public GiropayTransactionWithGiropayIDRequest createGiropayTransactionWithGiropayIDRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify) {
        return new GCGiropayTransactionWithGiropayIDRequest(this, merchantTxId, amount, currency, purpose, bic, iban, info1Label, info2Label, info3Label, info4Label, info5Label, info1Text, info2Text, info3Text, info4Text, info5Text, urlRedirect, urlNotify);
    }


    @Override
    public IdealIssuerListRequest createIdealIssuerListRequest() {
        return new GCIdealIssuerListRequest(this);
    }

    /**
     * This form has no kassenzeichen. The eight-argument overload below differs only by that
     * trailing value, and both build GCIdealPaymentRequest.
     */
    @Override
    public IdealPaymentRequest createIdealPaymentRequest(String merchantTxId, Integer amount, String currency, String purpose, String issuer, String urlRedirect, String urlNotify) {
        return new GCIdealPaymentRequest(this, merchantTxId, amount, currency, purpose, issuer, urlRedirect, urlNotify);
    }

    /**
     * kassenzeichen is appended after urlNotify. Everything before it is passed in the same order
     * as in the seven-argument form.
     */
    @Override
    public IdealPaymentRequest createIdealPaymentRequest(String merchantTxId, Integer amount, String currency, String purpose, String issuer, String urlRedirect, String urlNotify, String kassenzeichen) {
        return new GCIdealPaymentRequest(this, merchantTxId, amount, currency, purpose, issuer, urlRedirect, urlNotify, kassenzeichen);
    }

    /**
     * The only refund creator in this class without a purpose. The reference names the payment
     * being refunded, and the amount and currency are forwarded as given.
     */
    @Override
    public IdealPaymentRefundRequest createIdealPaymentRefundRequest(String merchantTxId, Integer amount, String currency, String reference) {
        return new GCIdealPaymentRefundRequest(this, merchantTxId, amount, currency, reference);
    }

    /**
     * Sender info creators for iDEAL, eps, giropay, credit card and direct debit all take just the
     * reference of an earlier transaction. They differ only in the request class they build.
     */
    @Override
    public IdealSenderInfoRequest createIdealSenderInfoRequest(String reference) {
        return new GCIdealSenderInfoRequest(this, reference);
    }

    @Override
    public EpsSenderInfoRequest createEpsSenderInfoRequest(String reference) {
        return new GCEpsSenderInfoRequest(this, reference);
    }

    /**
     * giropayMerchantId comes first, ahead of merchantTxId. Both are Strings, so swapping them
     * still compiles. The rest of the list equals the 18-argument overload.
     */
    @Override
    public GiropayTransactionRequest createGiropayTransactionRequest(String giropayMerchantId, String merchantTxId, Integer amount, String currency, String purpose, String bic, String iban, String info1Label, String info2Label, String info3Label, String info4Label, String info5Label, String info1Text, String info2Text, String info3Text, String info4Text, String info5Text, String urlRedirect, String urlNotify) {
        return new GCGiropayTransactionRequest(this, giropayMerchantId, merchantTxId, amount, currency, purpose, bic, iban, info1Label, info2Label, info3Label, info4Label, info5Label, info1Text, info2Text, info3Text, info4Text, info5Text, urlRedirect, urlNotify);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createGiropayTransactionRequest(java.lang.String, java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.Integer, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * com.dorvemex.girocheckout.request.ShoppingCartItem[], java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public GiropayTransactionRequest createGiropayTransactionRequest(String giropayMerchantId, String merchantTxId, Integer amount, String currency, String purpose, String type,
            Integer securedAuth, String securedAuthUntil, String shoppingCartType, String shippingAddresseFirstName, String shippingAddresseLastName, String shippingCompany,
            String shippingAdditionalAddressInformation, String shippingStreet, String shippingStreetNumber, String shippingZipCode, String shippingCity, String shippingCountry,
            String shippingEmail, String merchantOrderReferenceNumber, ShoppingCartItem[] cart, String deliveryType, String urlRedirect, String urlNotify, String kassenzeichen,
            String giropayCustomerId) {
        // This overload has no bic, iban or info label and text fields. Instead it carries
        // shipping address, cart and delivery data, and it ends with kassenzeichen followed by
        // giropayCustomerId. Both of those are Strings, so their order matters.
        return new GCGiropayTransactionRequest(this, giropayMerchantId, merchantTxId, amount, currency, purpose, type, securedAuth, securedAuthUntil, shoppingCartType,
                shippingAddresseFirstName, shippingAddresseLastName, shippingCompany, shippingAdditionalAddressInformation, shippingStreet, shippingStreetNumber, shippingZipCode,
                shippingCity, shippingCountry, shippingEmail, merchantOrderReferenceNumber, cart, deliveryType, urlRedirect, urlNotify, kassenzeichen, giropayCustomerId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createGiropayCaptureRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Boolean, java.lang.String)
     */
    @Override
    public GiropayCaptureRequest createGiropayCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference,
            String merchantReconciliationReferenceNumber, Boolean finalCapture, String kassenzeichen) {
        // finalCapture is a boxed Boolean, so a null value is forwarded as null rather than false.
        // reference comes before merchantReconciliationReferenceNumber, as in this method's
        // signature.
        return new GCGiropayCaptureRequest(this, merchantTxId, amount, currency, purpose, reference, merchantReconciliationReferenceNumber, finalCapture, kassenzeichen);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createGiropayRefundRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public GiropayRefundRequest createGiropayRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference,
            String merchantReconciliationReferenceNumber) {
        // Keeps the capture order for reference and merchantReconciliationReferenceNumber, but has
        // no finalCapture and no kassenzeichen.
        return new GCGiropayRefundRequest(this, merchantTxId, amount, currency, purpose, reference, merchantReconciliationReferenceNumber);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createGiropayCancelRequest(java.lang.String, java.lang.String)
     */
    @Override
    public GiropayCancelRequest createGiropayCancelRequest(String merchantTxId, String reference) {
        // The giropay, credit card, direct debit and paydirekt cancel creators take no amount,
        // only the new merchantTxId and the reference of the transaction to cancel.
        return new GCGiropayCancelRequest(this, merchantTxId, reference);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createGiropaySenderInfoRequest(java.lang.String)
     */
    @Override
    public GiropaySenderInfoRequest createGiropaySenderInfoRequest(String reference) {
        return new GCGiropaySenderInfoRequest(this, reference);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createSofortUwTransactionRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public SofortUwTransactionRequest createSofortUwTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bic, String urlRedirect, String urlNotify) {
        // Has the same shape as the eps transaction: a bic but no iban, then the redirect and
        // notify URLs.
        return new GCSofortUwTransactionRequest(this, merchantTxId, amount, currency, purpose, bic, urlRedirect, urlNotify);
    }

    @Override
    public CreditCardTransactionRequest createCreditCardTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String locale, Integer mobile, String pkn, Integer recurring, String urlRedirect, String urlNotify) {
        // The shortest of the four credit card transaction creators. It has no type, tds2 data,
        // indicator or kassenzeichen, so locale comes directly after purpose.
        return new GCCreditCardTransactionRequest(this, merchantTxId, amount, currency, purpose, locale, mobile, pkn, recurring, urlRedirect, urlNotify);
    }

    @Override
    public CreditCardGetPKNRequest createCreditCardGetPKNRequest(String reference) {
        return new GCCreditCardGetPKNRequest(this, reference);
    }

    @Override
    public CreditCardRecurringTransactionRequest createCreditCardRecurringTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String pkn, Integer recurring, String urlNotify) {
        // Has no urlRedirect, only urlNotify. pkn and the boxed recurring value are forwarded as
        // given, null included.
        return new GCCreditCardRecurringTransactionRequest(this, merchantTxId, amount, currency, purpose, pkn, recurring, urlNotify);
    }

    @Override
    public DirectDebitTransactionRequest createDirectDebitTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String bankcode, String bankaccount, String iban, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String urlNotify) {
        // The shortest direct debit shape, with no type, accountHolder or pkn. bankcode,
        // bankaccount and iban are all forwarded unchanged, and nothing here checks that either
        // the IBAN or the bank code and account pair is present.
        return new GCDirectDebitTransactionRequest(this, merchantTxId, amount, currency, purpose, bankcode, bankaccount, iban, mandateReference, mandateSignedOn, mandateReceiverName, mandateSequence, urlNotify);
    }

    @Override
    public DirectDebitTransactionWithPaymentPageRequest createDirectDebitTransactionWithPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose, String locale, Integer mobile, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String urlRedirect, String urlNotify) {
        // Unlike the direct debit transaction creators, this takes no bank code, account or IBAN.
        // Only the mandate fields, locale, mobile and both URLs are passed along with the basic
        // payment data.
        return new GCDirectDebitTransactionWithPaymentPageRequest(this, merchantTxId, amount, currency, purpose, locale, mobile, mandateReference, mandateSignedOn, mandateReceiverName, mandateSequence, urlRedirect, urlNotify);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createCreditCardTransactionRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Integer, java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public CreditCardTransactionRequest createCreditCardTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String locale,
            Integer mobile, String pkn, Integer recurring, String urlRedirect, String urlNotify, String tds2Address, String tds2Postcode, String tds2City, String tds2Country,
            String tds2Optional, String kassenzeichen) {
        // The five tds2 fields are passed in address, postcode, city, country, optional order. The
        // payment page request keeps that same order.
        return new GCCreditCardTransactionRequest(this, merchantTxId, amount, currency, purpose, type, locale, mobile, pkn, recurring, urlRedirect, urlNotify, tds2Address, tds2Postcode,
                tds2City, tds2Country, tds2Optional, kassenzeichen);
    }

    /**
     * Differs from the 17-argument form only by indicator, which sits between recurring and
     * urlRedirect. indicator and urlRedirect are neighbouring Strings, so passing them in the
     * wrong order still compiles.
     */
    @Override
    public CreditCardTransactionRequest createCreditCardTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String locale,
            Integer mobile, String pkn, Integer recurring, String indicator, String urlRedirect, String urlNotify, String tds2Address, String tds2Postcode, String tds2City,
            String tds2Country, String tds2Optional, String kassenzeichen) {
        return new GCCreditCardTransactionRequest(this, merchantTxId, amount, currency, purpose, type, locale, mobile, pkn, recurring, indicator, urlRedirect, urlNotify,
                tds2Address, tds2Postcode, tds2City, tds2Country, tds2Optional, kassenzeichen);
    }

    /**
     * Builds the request exactly as the indicator overload above does, with the same class and
     * every argument in the same position, so both calls produce requests built the same way.
     */
    @Override
    public CreditCardTransactionRequest createCreditCardMoToTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String locale,
            Integer mobile, String pkn, Integer recurring, String indicator, String urlRedirect, String urlNotify, String tds2Address, String tds2Postcode, String tds2City,
            String tds2Country, String tds2Optional, String kassenzeichen) {
        return new GCCreditCardTransactionRequest(this, merchantTxId, amount, currency, purpose, type, locale, mobile, pkn, recurring, indicator, urlRedirect, urlNotify,
                tds2Address, tds2Postcode, tds2City, tds2Country, tds2Optional, kassenzeichen);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createCreditCardRecurringTransactionRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String)
     */
    @Override
    public CreditCardRecurringTransactionRequest createCreditCardRecurringTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type,
            String pkn, Integer recurring, String urlNotify, String kassenzeichen) {
        // kassenzeichen follows urlNotify. Apart from that, this is identical to the
        // eight-argument overload below.
        return new GCCreditCardRecurringTransactionRequest(this, merchantTxId, amount, currency, purpose, type, pkn, recurring, urlNotify, kassenzeichen);
    }

    @Override
    public CreditCardRecurringTransactionRequest createCreditCardRecurringTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type,
            String pkn, Integer recurring, String urlNotify) {
        // type sits between purpose and pkn. The interface marks it optional, and it is forwarded
        // as given, null included.
        return new GCCreditCardRecurringTransactionRequest(this, merchantTxId, amount, currency, purpose, type, pkn, recurring, urlNotify);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createCreditCardCaptureRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public CreditCardCaptureRequest createCreditCardCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen) {
        // merchantTxId is the new capture's own id and reference names the earlier transaction.
        // purpose comes before reference here, and kassenzeichen trails.
        return new GCCreditCardCaptureRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen);
    }

    @Override
    public CreditCardCaptureRequest createCreditCardCaptureRequest(String transactionId, Integer amount, String currency, String purpose, String referenceTransactionId) {
        // Uses the same constructor shape minus kassenzeichen. transactionId and
        // referenceTransactionId take the roles that merchantTxId and reference have in the
        // six-argument form.
        return new GCCreditCardCaptureRequest(this, transactionId, amount, currency, purpose, referenceTransactionId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createCreditCardRefundRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public CreditCardRefundRequest createCreditCardRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen) {
        // Uses the same layout as the credit card capture creator, so purpose comes before
        // reference and kassenzeichen is last.
        return new GCCreditCardRefundRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen);
    }

    @Override
    public CreditCardRefundRequest createCreditCardRefundRequest(String transactionId, Integer amount, String currency, String purpose, String referenceTransactionId) {
        // Has the same argument order as the six-argument refund, without kassenzeichen.
        return new GCCreditCardRefundRequest(this, transactionId, amount, currency, purpose, referenceTransactionId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createCreditCardCancelRequest(java.lang.String, java.lang.String)
     */
    @Override
    public CreditCardCancelRequest createCreditCardCancelRequest(String merchantTxId, String reference) {
        return new GCCreditCardCancelRequest(this, merchantTxId, reference);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvemex.girocheckout.Project#createCreditCardSenderInfoRequest(java.lang.String)
     */
    @Override
    public CreditCardSenderInfoRequest createCreditCardSenderInfoRequest(String reference) {
        return new GCCreditCardSenderInfoRequest(this, reference);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createDirectDebitTransactionRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public DirectDebitTransactionRequest createDirectDebitTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String bankcode,
            String bankaccount, String iban, String accountHolder, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String pkn,
            String urlNotify, String kassenzeichen) {
        // Compared with the 12-argument form, this adds type after purpose, accountHolder after
        // iban, pkn before urlNotify and kassenzeichen at the end.
        return new GCDirectDebitTransactionRequest(this, merchantTxId, amount, currency, purpose, type, bankcode, bankaccount, iban, accountHolder, mandateReference, mandateSignedOn,
            mandateReceiverName, mandateSequence, pkn, urlNotify, kassenzeichen);
    }

    @Override
    public DirectDebitTransactionRequest createDirectDebitTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String bankcode,
            String bankaccount, String iban, String accountHolder, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String pkn,
            String urlNotify) {
        // Identical to the 16-argument form except that it has no trailing kassenzeichen.
        return new GCDirectDebitTransactionRequest(this, merchantTxId, amount, currency, purpose, type, bankcode, bankaccount, iban, accountHolder, mandateReference, mandateSignedOn,
            mandateReceiverName, mandateSequence, pkn, urlNotify);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createDirectDebitTransactionWithPaymentPageRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.Integer, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public DirectDebitTransactionWithPaymentPageRequest createDirectDebitTransactionWithPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose,
            String type, String locale, Integer mobile, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String pkn,
            String urlRedirect, String urlNotify, String kassenzeichen) {
        // Compared with the 12-argument payment page form, this adds type after purpose, pkn
        // before urlRedirect and kassenzeichen last.
        return new GCDirectDebitTransactionWithPaymentPageRequest(this, merchantTxId, amount, currency, purpose, type, locale, mobile, mandateReference, mandateSignedOn,
            mandateReceiverName, mandateSequence, pkn, urlRedirect, urlNotify, kassenzeichen);
    }

    @Override
    public DirectDebitTransactionWithPaymentPageRequest createDirectDebitTransactionWithPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose,
            String type, String locale, Integer mobile, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String pkn,
            String urlRedirect, String urlNotify) {
        // Identical to the 15-argument payment page form without kassenzeichen.
        return new GCDirectDebitTransactionWithPaymentPageRequest(this, merchantTxId, amount, currency, purpose, type, locale, mobile, mandateReference, mandateSignedOn,
            mandateReceiverName, mandateSequence, pkn, urlRedirect, urlNotify);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createDirectDebitCaptureRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public DirectDebitCaptureRequest createDirectDebitCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen) {
        // Uses the same order as the credit card capture: purpose before reference, then
        // kassenzeichen.
        return new GCDirectDebitCaptureRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen);
    }

    @Override
    public DirectDebitCaptureRequest createDirectDebitCaptureRequest(String transactionId, Integer amount, String currency, String purpose, String referenceTransactionId) {
        return new GCDirectDebitCaptureRequest(this, transactionId, amount, currency, purpose, referenceTransactionId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createDirectDebitRefundRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public DirectDebitRefundRequest createDirectDebitRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen) {
        return new GCDirectDebitRefundRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen);
    }

    @Override
    public DirectDebitRefundRequest createDirectDebitRefundRequest(String transactionId, Integer amount, String currency, String purpose, String referenceTransactionId) {
        // Has the same layout as the direct debit capture without kassenzeichen.
        return new GCDirectDebitRefundRequest(this, transactionId, amount, currency, purpose, referenceTransactionId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createDirectDebitCancelRequest(java.lang.String, java.lang.String)
     */
    @Override
    public DirectDebitCancelRequest createDirectDebitCancelRequest(String merchantTxId, String reference) {
        return new GCDirectDebitCancelRequest(this, merchantTxId, reference);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvemex.girocheckout.Project#createDirectDebitSenderInfoRequest(java.lang.String)
     */
    @Override
    public DirectDebitSenderInfoRequest createDirectDebitSenderInfoRequest(String reference) {
        return new GCDirectDebitSenderInfoRequest(this, reference);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvemex.girocheckout.Project#createDirectDebitGetPKNRequest(java.lang.String)
     */
    @Override
    public DirectDebitGetPKNRequest createDirectDebitGetPKNRequest(String reference) {
        // Takes only the reference of an earlier direct debit transaction, like the credit card
        // GetPKN creator.
        return new GCDirectDebitGetPKNRequest(this, reference);
    }

    @Override
    public MaestroTransactionRequest createMaestroTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String locale,
            Integer mobile, String urlRedirect, String urlNotify) {
        // Unlike the credit card creators, this takes no pkn, recurring, indicator or tds2 fields.
        // type, locale and mobile come after purpose, followed by both URLs.
        return new GCMaestroTransactionRequest(this, merchantTxId, amount, currency, purpose, type, locale, mobile, urlRedirect, urlNotify);
    }

    @Override
    public MaestroTransactionRequest createMaestroTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String locale,
            Integer mobile, String urlRedirect, String urlNotify, String kassenzeichen) {
        // Identical to the nine-argument form with kassenzeichen appended.
        return new GCMaestroTransactionRequest(this, merchantTxId, amount, currency, purpose, type, locale, mobile, urlRedirect, urlNotify, kassenzeichen);
    }

    @Override
    public MaestroCaptureRequest createMaestroCaptureRequest(String transactionId, Integer amount, String currency, String purpose, String referenceTransactionId) {
        // The constructor takes the reference before the purpose.
        return new GCMaestroCaptureRequest(this, transactionId, amount, currency, referenceTransactionId, purpose);
    }

    @Override
    public MaestroCaptureRequest createMaestroCaptureRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String kassenzeichen) {
        // This signature already lists reference before purpose, matching the constructor, so
        // nothing is reordered here, unlike the five-argument overload.
        return new GCMaestroCaptureRequest(this, merchantTxId, amount, currency, reference, purpose, kassenzeichen);
    }

    @Override
    public MaestroRefundRequest createMaestroRefundRequest(String transactionId, Integer amount, String currency, String purpose, String referenceTransactionId) {
        // The constructor takes the reference before the purpose.
        return new GCMaestroRefundRequest(this, transactionId, amount, currency, referenceTransactionId, purpose);
    }

    @Override
    public MaestroRefundRequest createMaestroRefundRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String kassenzeichen) {
        // Arguments are passed straight through, because the signature and the constructor both
        // place reference before purpose.
        return new GCMaestroRefundRequest(this, merchantTxId, amount, currency, reference, purpose, kassenzeichen);
    }

    @Override
    public PaypalTransactionRequest createPaypalTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String urlRedirect, String urlNotify) {
        // This form has no type or kassenzeichen. The eight-argument overload adds type after
        // purpose and kassenzeichen at the end.
        return new GCPaypalTransactionRequest(this, merchantTxId, amount, currency, purpose, urlRedirect, urlNotify);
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
        return new GCPaypalTransactionRequest(this, merchantTxId, amount, currency, purpose, type, urlRedirect, urlNotify, kassenzeichen);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createPaypalCaptureRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public PaypalCaptureRequest createPaypalCaptureRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String kassenzeichen) {
        // reference comes before purpose in both this signature and the constructor, the reverse
        // of the credit card and direct debit capture creators. Both are Strings, so mixing up the
        // orders compiles silently.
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
        // Unlike the PayPal capture, this has no kassenzeichen. reference again comes before
        // purpose.
        return new GCPaypalRefundRequest(this, merchantTxId, amount, currency, reference, purpose);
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
        // Every argument is forwarded by position, and many neighbours share the String type. When
        // adding or moving a field, this call and the constructor must change together, or a value
        // lands in the wrong field without a compile error.
        return new GCPaymentPageRequest(this, merchantTxId, amount, currency, purpose, description, pagetype, expirydate, single, timeout, txType, locale, paymethods, payprojects,
            organization, freeamount, fixedvalues, minamount, maxamount, orderid, projectlist, pkn, test, certdata, otherpayments, paydirektShoppingCartType, paydirektShippingFirstName,
            paydirektShippingLastName, paydirektShippingCompany, paydirektShippingAdditionalAddressInformation, paydirektShippingStreet, paydirektShippingStreetNumber, paydirektShippingZipCode,
            paydirektShippingCity, paydirektShippingCountry, paydirektShippingEmail, paydirektMerchantReconciliationReferenceNumber, paydirektCart, paydirektDeliveryType, successUrl, backUrl,
            failUrl, notifyUrl, tds2Address, tds2Postcode, tds2City, tds2Country, tds2Optional, mandateReference, mandateSignedOn, mandateReceiverName, mandateSequence, informationText,
            kassenzeichen, qrcodeReturn, billingAddress, shippingAddress, customerInfo, basket);
    }

    @Override
    public PaymentPageRequest createPaymentPageRequest(String merchantTxId, Integer amount, String currency, String purpose, String description, Integer pagetype, String expirydate, Integer single, Integer timeout, String txType, String locale, String paymethods, String payprojects, String organization, Integer freeamount, String fixedvalues, Integer minamount, Integer maxamount, String orderid, String projectlist, String pkn, Integer test, Integer certdata, String otherpayments, String paydirektShippingFirstName, String paydirektShippingLastName, String paydirektShippingZipCode, String paydirektShippingCity, String paydirektShippingCountry, String successUrl, String backUrl, String failUrl, String notifyUrl, String tds2Address, String tds2Postcode, String tds2City, String tds2Country, String tds2Optional, String mandateReference, String mandateSignedOn, String mandateReceiverName, Integer mandateSequence) {
        // This shorter payment page form keeps only the paydirekt first and last name, zip code,
        // city and country. It lacks the cart type, company, street lines, e-mail, reconciliation
        // number, cart, delivery type, informationText, kassenzeichen, qrcodeReturn,
        // billingAddress, shippingAddress, customerInfo and basket.
        return new GCPaymentPageRequest(this, merchantTxId, amount, currency, purpose, description, pagetype, expirydate, single, timeout, txType, locale, paymethods, payprojects, organization, freeamount, fixedvalues, minamount, maxamount, orderid, projectlist, pkn, test, certdata, otherpayments, paydirektShippingFirstName, paydirektShippingLastName, paydirektShippingZipCode, paydirektShippingCity, paydirektShippingCountry, successUrl, backUrl, failUrl, notifyUrl, tds2Address, tds2Postcode, tds2City, tds2Country, tds2Optional, mandateReference, mandateSignedOn, mandateReceiverName, mandateSequence);
    }

    @Override
    public PaymentPageProjectsRequest createPaymentPageProjectsRequest() {
        // Built from this project alone, so it has nothing to vary per call.
        return new GCPaymentPageProjectsRequest(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createPaymentPageCaptureRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public PaymentPageCaptureRequest createPaymentPageCaptureRequest(String merchantTxId, Integer amount, String currency, String reference, String purpose, String txreference) {
        // Orders reference before purpose, as the PayPal creators do, and appends txreference
        // last. reference and txreference are both Strings and are passed in their declared
        // positions.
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
        // Uses the same layout as the payment page capture: reference, purpose, then txreference.
        return new GCPaymentPageRefundRequest(this, merchantTxId, amount, currency, reference, purpose, txreference);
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
        // This form takes securedAuth and securedAuthUntil after type, uses a ShoppingCartItem
        // array for the cart and ends with kassenzeichen.
        return new GCPaydirektTransactionRequest(this, merchantTxId, amount, currency, purpose, type, securedAuth, securedAuthUntil, shoppingCartType, customerId, shippingAmount,
            shippingAddresseFirstName, shippingAddresseLastName, shippingCompany, shippingAdditionalAddressInformation, shippingStreet, shippingStreetNumber, shippingZipCode,
            shippingCity, shippingCountry, shippingEmail, merchantReconciliationReferenceNumber, orderAmount, orderId, cart, invoiceId, customerMail, minimumAge, urlRedirect, urlNotify,
            kassenzeichen);
    }

    @Override
    public PaydirektTransactionRequest createPaydirektTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String shoppingCartType, String customerId, Integer shippingAmount, String shippingAddresseFirstName, String shippingAddresseLastName, String shippingCompany, String shippingAdditionalAddressInformation, String shippingStreet, String shippingStreetNumber, String shippingZipCode, String shippingCity, String shippingCountry, String shippingEmail, String merchantReconciliationReferenceNumber, Integer orderAmount, String orderId, PaydirektTransactionRequest.Item[] cart, String invoiceId, String customerMail, Integer minimumAge, String urlRedirect, String urlNotify) {
        // This form has no securedAuth fields or kassenzeichen, and its cart is a
        // PaydirektTransactionRequest.Item array rather than ShoppingCartItem.
        return new GCPaydirektTransactionRequest(this, merchantTxId, amount, currency, purpose, type, shoppingCartType, customerId, shippingAmount, shippingAddresseFirstName, shippingAddresseLastName, shippingCompany, shippingAdditionalAddressInformation, shippingStreet, shippingStreetNumber, shippingZipCode, shippingCity, shippingCountry, shippingEmail, merchantReconciliationReferenceNumber, orderAmount, orderId, cart, invoiceId, customerMail, minimumAge, urlRedirect, urlNotify);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createShoppingCartItem(java.lang.String, java.lang.String,
     * java.math.BigDecimal, java.lang.Integer)
     */
    @Override
    public ShoppingCartItem createShoppingCartItem(String name, String ean, BigDecimal quantity, Integer grossAmount) {
        // The cart item factories do not receive this project, so a cart item carries no project
        // binding and can be reused across projects.
        return new GCPaydirektTransactionRequest.ItemImpl(name, ean, quantity, grossAmount);
    }

    /**
     * Both item creators build the same ItemImpl, so that class serves as both ShoppingCartItem
     * and PaydirektTransactionRequest.Item. Only the mapping of arguments onto it differs.
     */
    @Override
    public PaydirektTransactionRequest.Item createPaydirektTransactionRequestItem(String articleId, String description, BigDecimal quantity, Integer price) {
        // The item's name is the description, its ean the articleId and its gross amount the price.
        return new GCPaydirektTransactionRequest.ItemImpl(description, articleId, quantity, price);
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
        // finalCapture is forwarded boxed, so null stays null. The order matches the giropay
        // capture creator.
        return new GCPaydirektCaptureRequest(this, merchantTxId, amount, currency, purpose, reference, merchantReconciliationReferenceNumber, finalCapture, kassenzeichen);
    }

    @Override
    public PaydirektCaptureRequest createPaydirektCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String merchantReconciliationReferenceNumber, Boolean finalCapture) {
        // Identical to the eight-argument paydirekt capture without kassenzeichen.
        return new GCPaydirektCaptureRequest(this, merchantTxId, amount, currency, purpose, reference, merchantReconciliationReferenceNumber, finalCapture);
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
        // merchantReconciliationReferenceNumber is passed ahead of reference, the reverse of this
        // method's own parameter order. Both are Strings, so this call must be kept aligned with
        // the constructor by hand.
        return new GCPaydirektRefundRequest(this, merchantTxId, amount, currency, purpose, merchantReconciliationReferenceNumber, reference);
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

    @Override
    public BlueCodeTransactionRequest createBlueCodeTransactionRequest(String merchantTxId, Integer amount, String currency, String branch, String slip, String slipDateTime, String purpose, Integer recurringId, String urlRedirect, String urlNotify) {
        // branch, slip and slipDateTime sit between currency and purpose, and the boxed
        // recurringId comes just before the URLs. This form has no kassenzeichen.
        return new GCBlueCodeTransactionRequest(this, merchantTxId, amount, currency, branch, slip, slipDateTime, purpose, recurringId, urlRedirect, urlNotify);
    }

    @Override
    public BlueCodeTransactionRequest createBlueCodeTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String urlRedirect, String urlNotify, String kassenzeichen) {
        // This shorter form drops branch, slip, slipDateTime and recurringId and adds
        // kassenzeichen after urlNotify.
        return new GCBlueCodeTransactionRequest(this, merchantTxId, amount, currency, purpose, urlRedirect, urlNotify, kassenzeichen);
    }

    @Override
    public BlueCodeRefundRequest createBlueCodeRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen) {
        // Uses the credit card refund order: purpose, reference, then kassenzeichen.
        return new GCBlueCodeRefundRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen);
    }

    @Override
    public ToolsGetTransactionRequest createToolsGetTransactionRequest(String reference) {
        // The reference is forwarded as given. Only the binding to this project, through this, is
        // added.
        return new GCToolsGetTransactionRequest(this, reference);
    }

    @Override
    public EpcGetRequest createEpcGetRequest(String girocodeReference, String format, Integer resolution) {
        // format is a free String and resolution is a boxed Integer. Both are forwarded unchanged,
        // null included.
        return new GCEpcGetRequest(this, girocodeReference, format, resolution);
    }

    @Override
    public EpcCreateRequest createEpcCreateRequest(Integer amount, String currency, String purposetext, String paymentreference, String purposecode, String infotext, String receiverName, String receiverIban, String receiverBic, String format, Integer resolution) {
        // Receiver name, IBAN and BIC come from the caller, not from the project, and are
        // forwarded unchanged ahead of format and resolution.
        return new GCEpcCreateRequest(this, amount, currency, purposetext, paymentreference, purposecode, infotext, receiverName, receiverIban, receiverBic, format, resolution);
    }

    @Override
    public KlarnaTransactionRequest createKlarnaTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify, String locale, String billingAddress, String shippingAddress, String customerInfo, String basket, String kassenzeichen) {
        // locale comes after the two URLs here, unlike the credit card and Maestro creators, where
        // it follows type. billingAddress, shippingAddress, customerInfo and basket are passed as
        // plain Strings.
        return new GCKlarnaTransactionRequest(this, merchantTxId, amount, currency, purpose, type, urlRedirect, urlNotify, locale, billingAddress, shippingAddress, customerInfo, basket, kassenzeichen);
    }

    @Override
    public KlarnaCaptureRequest createKlarnaCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo) {
        // kassenzeichen sits before basket and shippingInfo rather than last. The Klarna, Apple
        // Pay and Google Pay capture, refund and cancel creators all share this layout.
        return new GCKlarnaCaptureRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen, basket, shippingInfo);
    }

    @Override
    public KlarnaRefundRequest createKlarnaRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo) {
        return new GCKlarnaRefundRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen, basket, shippingInfo);
    }

    @Override
    public KlarnaCancelRequest createKlarnaCancelRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo) {
        // Unlike the giropay, credit card, direct debit and paydirekt cancel creators, this cancel
        // carries amount, currency, purpose and basket data.
        return new GCKlarnaCancelRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen, basket, shippingInfo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createApplePayTransactionRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public ApplePayTransactionRequest createApplePayTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify,
            String billingAddress, String shippingAddress, String customerInfo, String basket, String kassenzeichen) {
        // Uses the same layout as the Klarna transaction except that there is no locale between
        // urlNotify and billingAddress.
        return new GCApplePayTransactionRequest(this, merchantTxId, amount, currency, purpose, type, urlRedirect, urlNotify, billingAddress, shippingAddress, customerInfo, basket, kassenzeichen);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createApplePayCaptureRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public ApplePayCaptureRequest createApplePayCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket,
            String shippingInfo) {
        return new GCApplePayCaptureRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen, basket, shippingInfo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createApplePayRefundRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public ApplePayRefundRequest createApplePayRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket,
            String shippingInfo) {
        return new GCApplePayRefundRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen, basket, shippingInfo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createApplePayCancelRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public ApplePayCancelRequest createApplePayCancelRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket,
            String shippingInfo) {
        // Like the Klarna cancel, this carries amount, purpose, kassenzeichen, basket and
        // shippingInfo.
        return new GCApplePayCancelRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen, basket, shippingInfo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createGooglePayTransactionRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public GooglePayTransactionRequest createGooglePayTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify,
            String billingAddress, String shippingAddress, String customerInfo, String basket, String kassenzeichen) {
        // Its parameter list is identical to the Apple Pay transaction. Only the request class
        // differs.
        return new GCGooglePayTransactionRequest(this, merchantTxId, amount, currency, purpose, type, urlRedirect, urlNotify, billingAddress, shippingAddress, customerInfo, basket, kassenzeichen);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createGooglePayCaptureRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public GooglePayCaptureRequest createGooglePayCaptureRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket,
            String shippingInfo) {
        return new GCGooglePayCaptureRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen, basket, shippingInfo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createGooglePayRefundRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public GooglePayRefundRequest createGooglePayRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket,
            String shippingInfo) {
        return new GCGooglePayRefundRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen, basket, shippingInfo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createGooglePayCancelRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public GooglePayCancelRequest createGooglePayCancelRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket,
            String shippingInfo) {
        // Shares the capture and refund layout, with kassenzeichen before basket and shippingInfo.
        return new GCGooglePayCancelRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen, basket, shippingInfo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createDirektubwTransactionRequest(java.lang.String,
     * java.lang.Integer, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public DirektubwTransactionRequest createDirektubwTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify,
            String kassenzeichen) {
        // A short redirect shape: type, both URLs and kassenzeichen, with no bank, card or basket
        // data.
        return new GCDirektubwTransactionRequest(this, merchantTxId, amount, currency, purpose, type, urlRedirect, urlNotify, kassenzeichen);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createWeroTransactionRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public WeroTransactionRequest createWeroTransactionRequest(String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify,
            String kassenzeichen) {
        // Has the same parameter list as the Direktubw creator. Only the request class differs.
        return new GCWeroTransactionRequest(this, merchantTxId, amount, currency, purpose, type, urlRedirect, urlNotify, kassenzeichen);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#createWeroRefundRequest(java.lang.String, java.lang.Integer,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public WeroRefundRequest createWeroRefundRequest(String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen) {
        // Orders purpose before reference, like the credit card refund, not like PayPal.
        return new GCWeroRefundRequest(this, merchantTxId, amount, currency, purpose, reference, kassenzeichen);
    }

    /**
     * @param bytes
     *            The hash value
     * @return The hash value as hex string
     */
    protected static String bytesToHexString(byte[] bytes) {
        // Capacity is two characters per byte, the exact length of the result. An empty array
        // gives an empty string, and a null array throws NullPointerException. Example: the bytes
        // 10 and -1 give "0aff".
        final StringBuilder sb = new StringBuilder(2 * bytes.length);
        final Formatter formatter = new Formatter(sb);
        for (final byte b : bytes) {
            // With a Byte argument, %x treats a negative value as unsigned within 8 bits, so -1
            // becomes ff, and the 02 width pads 5 to 05.
            formatter.format("%02x", b);
        }
        formatter.flush();
        // Closing a Formatter whose destination is a StringBuilder leaves the builder intact, so
        // sb.toString still returns the text.
        formatter.close();
        return sb.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvemex.girocheckout.Project#getHash(java.lang.String)
     */
    @Override
    public String getHash(String input) throws GiroCheckoutException {
        // A new SecretKeySpec and Mac are created on every call, so concurrent calls share no Mac
        // state.
        try {
            // "UTF8" is an accepted alias for UTF-8. getBytes(String) declares
            // UnsupportedEncodingException, which the Throwable catch below also covers.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(this.password.getBytes("UTF8"), "HmacMD5");
            final Mac mac = Mac.getInstance("HmacMD5");
            mac.init(secretKeySpec);
            // HmacMD5 yields 16 bytes, so the hex string is always 32 lowercase characters. A null
            // input throws NullPointerException here, which is then wrapped below.
            final byte[] result = mac.doFinal(input.getBytes("UTF8"));
            return GCProject.bytesToHexString(result);
        }
        catch (final Throwable e) {
            // Catching Throwable turns every failure, checked or not, including a missing
            // algorithm or an invalid key, into GiroCheckoutException with the cause kept, so
            // callers handle a single type.
            throw new GiroCheckoutException("Error calculating hash value", e);
        }
    }

    /**
     * Log a message
     * 
     * @param msg
     *            The message to log
     */
    public void log(String msg) {
        // Goes to the logger given to MerchantFactory, or nowhere if that logger was null.
        // All logging goes to the merchant, so a project built with a null merchant throws
        // NullPointerException here.
        merchant.log(msg);
    }
}
