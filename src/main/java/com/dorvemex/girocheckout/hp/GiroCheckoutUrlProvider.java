/*
 * Reads a fixed set of endpoint URLs from a java.util.Properties table once, during construction,
 * and hands them out through plain getters. Both constructors first run loadGiroCheckoutUrls. It
 * copies the value of each of the 66 keys named by the protected constants into its own field, and
 * it throws NullPointerException at the first key the table lacks, so a provider object exists
 * only when every URL key was present. The two-argument constructor then reads an SDK version
 * string from a second table, falling back to "unknown"; the one-argument constructor leaves that
 * value null. No method here writes a field after construction, and the class makes no requests
 * itself: callers take a URL string from a getter and use it elsewhere.
 */
package com.dorvemex.girocheckout.hp;

import java.util.Properties;

/**
 * Holds one String per endpoint, stored exactly as the Properties table returns it, with no
 * trimming, parsing or URL checking. An empty or malformed value is therefore accepted here and
 * only shows up when a caller uses it. The fields are protected, so a subclass can read or replace
 * them after the constructor has filled them.
 */
public class GiroCheckoutUrlProvider {

    /**
     * Filled only by loadGiroCheckoutUrls. After a constructor returns normally, each of these
     * fields is non-null, because a missing key aborts construction. The declaration order here is
     * not the load order, and only the load order decides which missing key is reported first.
     */
    protected String epsBankstatusUrl;
    protected String epsTransactionUrl;
    protected String epsIssuerListUrl;
    protected String giropayBankstatusUrl;
    protected String giropayIDCheckUrl;
    protected String giropayTransactionUrl;
    protected String giropayTransactionWithGiropayIDUrl;
    protected String giropayIssuerListUrl;
    protected String giropayCaptureUrl;
    protected String giropayRefundUrl;
    protected String giropayCancelUrl;
    protected String idealIssuerListUrl;
    protected String idealPaymentUrl;
    protected String creditCardTransactionUrl;
    protected String creditCardGetPKNUrl;
    protected String creditCardRecurringTransactionUrl;
    protected String directDebitTransactionUrl;
    protected String directDebitTransactionWithPaymentPageUrl;
    protected String paypalTransactionUrl;
    protected String toolsGetTransactionUrl;
    protected String giropaySenderInfoUrl;
    protected String epcCreateUrl;
    protected String epcGetUrl;
    protected String sofortUwTransactionUrl;
    protected String paydirektTransactionUrl;
    protected String paydirektCaptureUrl;
    protected String paydirektRefundUrl;
    protected String paydirektCancelUrl;
    protected String idealPaymentRefundUrl;
    protected String directDebitCaptureUrl;
    protected String directDebitRefundUrl;
    protected String directDebitCancelUrl;
    protected String creditCardCaptureUrl;
    protected String creditCardRefundUrl;
    protected String creditCardCancelUrl;
    protected String paymentPageProjectsUrl;
    protected String paymentPageUrl;
    protected String blueCodeTransactionUrl;
    protected String maestroTransactionUrl;
    protected String maestroCaptureUrl;
    protected String maestroRefundUrl;
    protected String epsSenderInfoUrl;
    protected String idealSenderInfoUrl;
    protected String creditCardSenderInfoUrl;
    protected String directDebitGetPKNUrl;
    protected String directDebitSenderInfoUrl;
    protected String paymentPageCaptureUrl;
    protected String paymentPageRefundUrl;
    protected String paypalCaptureUrl;
    protected String paypalRefundUrl;
    protected String blueCodeRefundUrl;
    protected String klarnaTransactionUrl;
    protected String klarnaCaptureUrl;
    protected String klarnaRefundUrl;
    protected String klarnaCancelUrl;
    protected String applePayTransactionUrl;
    protected String applePayCaptureUrl;
    protected String applePayRefundUrl;
    protected String applePayCancelUrl;
    protected String googlePayTransactionUrl;
    protected String googlePayCaptureUrl;
    protected String googlePayRefundUrl;
    protected String googlePayCancelUrl;
    protected String direktubwTransactionUrl;
    protected String weroTransactionUrl;
    protected String weroRefundUrl;

    /**
     * Set only by loadSdkProperties. It stays null after the one-argument constructor and holds
     * either the table's value or the literal "unknown" after the two-argument one.
     */
    protected String sdkVersion;

    /**
     * These are property keys, not URLs: each constant is the name looked up in the caller's
     * table. A key's text is its field name with the first letter upper-cased, so epsBankstatusUrl
     * is read from EpsBankstatusUrl. Properties lookups are case-sensitive, so an entry spelled
     * epsBankstatusUrl in a properties file would not satisfy this key. Because the constants are
     * protected static final, subclasses can reuse them when building or reading their own tables.
     */
    protected static final String EPS_BANKSTATUS_URL = "EpsBankstatusUrl";
    protected static final String EPS_TRANSACTION_URL = "EpsTransactionUrl";
    protected static final String EPS_ISSUER_LIST_URL = "EpsIssuerListUrl";
    protected static final String GIROPAY_BANKSTATUS_URL = "GiropayBankstatusUrl";
    protected static final String GIROPAY_ISSUER_LIST_URL = "GiropayIssuerListUrl";
    protected static final String GIROPAY_ID_CHECK_URL = "GiropayIDCheckUrl";
    protected static final String GIROPAY_TRANSACTION_URL = "GiropayTransactionUrl";
    protected static final String GIROPAY_TRANSACTION_WITH_GIROPAY_ID_URL = "GiropayTransactionWithGiropayIDUrl";
    protected static final String GIROPAY_CAPTURE_URL = "GiropayCaptureUrl";
    protected static final String GIROPAY_REFUND_URL = "GiropayRefundUrl";
    protected static final String GIROPAY_CANCEL_URL = "GiropayCancelUrl";
    protected static final String IDEAL_ISSUER_LIST_URL = "IdealIssuerListUrl";
    protected static final String IDEAL_PAYMENT_URL = "IdealPaymentUrl";
    protected static final String CREDIT_CARD_TRANSACTION_URL = "CreditCardTransactionUrl";
    protected static final String CREDIT_CARD_GET_PKN_URL = "CreditCardGetPKNUrl";
    protected static final String CREDIT_CARD_RECURRING_TRANSACTION_URL = "CreditCardRecurringTransactionUrl";
    protected static final String DIRECT_DEBIT_TRANSACTION_URL = "DirectDebitTransactionUrl";
    protected static final String DIRECT_DEBIT_TRANSACTION_WITH_PAYMENT_PAGE_URL = "DirectDebitTransactionWithPaymentPageUrl";
    protected static final String PAYPAL_TRANSACTION_URL = "PaypalTransactionUrl";
    protected static final String TOOLS_GET_TRANSACTION_URL = "ToolsGetTransactionUrl";
    protected static final String GIROPAY_SENDER_INFO_URL  = "GiropaySenderInfoUrl";
    protected static final String EPC_CREATE_URL = "EpcCreateUrl";
    protected static final String EPC_GET_URL = "EpcGetUrl";
    protected static final String SOFORT_UW_TRANSACTION_URL = "SofortUwTransactionUrl";
    protected static final String PAYMENT_PAGE_PROJECTS_URL = "PaymentPageProjectsUrl";
    protected static final String PAYMENT_PAGE_URL = "PaymentPageUrl";
    protected static final String PAYDIREKT_TRANSACTION_URL = "PaydirektTransactionUrl";
    protected static final String PAYDIREKT_CAPTURE_URL = "PaydirektCaptureUrl";
    protected static final String PAYDIREKT_REFUND_URL = "PaydirektRefundUrl";
    protected static final String PAYDIREKT_CANCEL_URL = "PaydirektCancelUrl";
    protected static final String IDEAL_PAYMENT_REFUND_URL = "IdealPaymentRefundUrl";
    protected static final String DIRECT_DEBIT_CAPTURE_URL = "DirectDebitCaptureUrl";
    protected static final String DIRECT_DEBIT_REFUND_URL = "DirectDebitRefundUrl";
    protected static final String DIRECT_DEBIT_CANCEL_URL = "DirectDebitCancelUrl";
    protected static final String CREDIT_CARD_CAPTURE_URL = "CreditCardCaptureUrl";
    protected static final String CREDIT_CARD_REFUND_URL = "CreditCardRefundUrl";
    protected static final String CREDIT_CARD_CANCEL_URL = "CreditCardCancelUrl";
    protected static final String BLUE_CODE_TRANSACTION_URL = "BlueCodeTransactionUrl";
    protected static final String MAESTRO_TRANSACTION_URL = "MaestroTransactionUrl";
    protected static final String MAESTRO_CAPTURE_URL = "MaestroCaptureUrl";
    protected static final String MAESTRO_REFUND_URL = "MaestroRefundUrl";
    protected static final String EPS_SENDER_INFO_URL = "EpsSenderInfoUrl";
    protected static final String IDEAL_SENDER_INFO_URL = "IdealSenderInfoUrl";
    protected static final String CREDIT_CARD_SENDER_INFO_URL = "CreditCardSenderInfoUrl";
    protected static final String DIRECT_DEBIT_GET_PKN_URL = "DirectDebitGetPKNUrl";
    protected static final String DIRECT_DEBIT_SENDER_INFO_URL = "DirectDebitSenderInfoUrl";
    protected static final String PAYMENT_PAGE_CAPTURE_URL = "PaymentPageCaptureUrl";
    protected static final String PAYMENT_PAGE_REFUND_URL = "PaymentPageRefundUrl";
    protected static final String PAYPAL_CAPTURE_URL = "PaypalCaptureUrl";
    protected static final String PAYPAL_REFUND_URL = "PaypalRefundUrl";
    protected static final String BLUE_CODE_REFUND_URL = "BlueCodeRefundUrl";
    protected static final String KLARNA_TRANSACTION_URL = "KlarnaTransactionUrl";
    protected static final String KLARNA_CAPTURE_URL = "KlarnaCaptureUrl";
    protected static final String KLARNA_REFUND_URL = "KlarnaRefundUrl";
    protected static final String KLARNA_CANCEL_URL = "KlarnaCancelUrl";
    protected static final String APPLE_PAY_TRANSACTION_URL = "ApplePayTransactionUrl";
    protected static final String APPLE_PAY_CAPTURE_URL = "ApplePayCaptureUrl";
    protected static final String APPLE_PAY_REFUND_URL = "ApplePayRefundUrl";
    protected static final String APPLE_PAY_CANCEL_URL = "ApplePayCancelUrl";
    protected static final String GOOGLE_PAY_TRANSACTION_URL = "GooglePayTransactionUrl";
    protected static final String GOOGLE_PAY_CAPTURE_URL = "GooglePayCaptureUrl";
    protected static final String GOOGLE_PAY_REFUND_URL = "GooglePayRefundUrl";
    protected static final String GOOGLE_PAY_CANCEL_URL = "GooglePayCancelUrl";
    protected static final String DIREKTUBW_TRANSACTION_URL = "DirektubwTransactionUrl";
    protected static final String WERO_TRANSACTION_URL = "WeroTransactionUrl";
    protected static final String WERO_REFUND_URL = "WeroRefundUrl";

    /**
     * Key for the version table, which is a separate table from the URL one. This key alone has a
     * fallback; every URL key is mandatory.
     */
    protected static final String SDK_VERSION = "sdk.version";

    /**
     * Constructor.
     * 
     * @param giroCheckoutUrls the properties holding the URLs
     */
    public GiroCheckoutUrlProvider(final Properties giroCheckoutUrls) {
        // Only the URL table is read here, so sdkVersion keeps its default null and getSdkVersion
        // returns null for objects built this way. A null table throws NullPointerException at the
        // first getProperty call.
        loadGiroCheckoutUrls(giroCheckoutUrls);
    }

    /**
     * Use this form when a version string is wanted. Both tables must be non-null; a null
     * versionProps fails inside loadSdkProperties, after all URLs have already been loaded into
     * the fields.
     */
    public GiroCheckoutUrlProvider(Properties giroCheckoutUrls, Properties versionProps) {
        // URLs are loaded first, so a missing URL key throws before the version table is looked
        // at. Swapping the two calls would only change which failure a caller sees when both
        // inputs are bad.
        loadGiroCheckoutUrls(giroCheckoutUrls);
        loadSdkProperties(versionProps);
    }

    /**
     * Reads each URL key in a fixed sequence and checks it right after the read, stopping at the
     * first absent one. Properties.getProperty also searches any defaults table chained behind the
     * given one, so a key found only among the defaults still counts as present. The exception
     * leaves the constructor, so no partly filled object reaches the caller, even though earlier
     * fields were already assigned.
     */
    private void loadGiroCheckoutUrls(Properties giroCheckoutUrls) {

        // EPS
        this.epsBankstatusUrl = giroCheckoutUrls.getProperty(EPS_BANKSTATUS_URL);
        // Only null is rejected. A key present with an empty value, such as a line
        // EpsBankstatusUrl= in a properties file, yields "" and passes this check.
        // NullPointerException is unchecked, so callers of either constructor are not forced to
        // catch it.
        if (this.epsBankstatusUrl == null) {
            throw new NullPointerException("'" + this.epsBankstatusUrl + "' cannot be null");
        }
                
        this.epsTransactionUrl = giroCheckoutUrls.getProperty(EPS_TRANSACTION_URL);
        // EpsTransactionUrl is read only after EpsBankstatusUrl has passed. When both keys are
        // missing, the exception is raised at the bank-status check and this one is never reached.
        if (this.epsTransactionUrl == null) {
            throw new NullPointerException("'" + this.epsTransactionUrl + "' cannot be null");
        }
                
        this.epsIssuerListUrl = giroCheckoutUrls.getProperty(EPS_ISSUER_LIST_URL);
        if (this.epsIssuerListUrl == null) {
            throw new NullPointerException("'" + this.epsIssuerListUrl + "' cannot be null");
        }
        
        // Giropay
        this.giropayBankstatusUrl = giroCheckoutUrls.getProperty(GIROPAY_BANKSTATUS_URL);
        // Worked case: a table holding every key except GiropayBankstatusUrl gets through the
        // three EPS reads and throws here, leaving all later fields unread. Adding that key and
        // retrying may then stop at the next missing key, so a new table has to be checked against
        // the whole key list rather than fixed one error at a time.
        if (this.giropayBankstatusUrl == null) {
            throw new NullPointerException("'" + this.giropayBankstatusUrl + "' cannot be null");
        }
                
        this.giropayIssuerListUrl = giroCheckoutUrls.getProperty(GIROPAY_ISSUER_LIST_URL);
        if (this.giropayIssuerListUrl == null) {
            throw new NullPointerException("'" + this.giropayIssuerListUrl + "' cannot be null");
        }

        this.giropayIDCheckUrl = giroCheckoutUrls.getProperty(GIROPAY_ID_CHECK_URL);
        if (this.giropayIDCheckUrl == null) {
            throw new NullPointerException("'" + this.giropayIDCheckUrl + "' cannot be null");
        }

        this.giropayTransactionUrl = giroCheckoutUrls.getProperty(GIROPAY_TRANSACTION_URL);
        if (this.giropayTransactionUrl == null) {
            throw new NullPointerException("'" + this.giropayTransactionUrl + "' cannot be null");
        }

        this.giropayTransactionWithGiropayIDUrl = giroCheckoutUrls.getProperty(GIROPAY_TRANSACTION_WITH_GIROPAY_ID_URL);
        // GiropayTransactionUrl and GiropayTransactionWithGiropayIDUrl are separate keys.
        // Supplying only one of them still fails construction at whichever check comes second.
        if (this.giropayTransactionWithGiropayIDUrl == null) {
            throw new NullPointerException("'" + this.giropayTransactionWithGiropayIDUrl + "' cannot be null");
        }
        
        this.giropayCaptureUrl = giroCheckoutUrls.getProperty(GIROPAY_CAPTURE_URL);
        if (this.giropayCaptureUrl == null) {
            throw new NullPointerException("'" + this.giropayCaptureUrl + "' cannot be null");
        }
        
        this.giropayRefundUrl = giroCheckoutUrls.getProperty(GIROPAY_REFUND_URL);
        if (this.giropayRefundUrl == null) {
            throw new NullPointerException("'" + this.giropayRefundUrl + "' cannot be null");
        }
        
        this.giropayCancelUrl = giroCheckoutUrls.getProperty(GIROPAY_CANCEL_URL);
        if (this.giropayCancelUrl == null) {
            throw new NullPointerException("'" + this.giropayCancelUrl + "' cannot be null");
        }
        
        // iDeal
        this.idealIssuerListUrl = giroCheckoutUrls.getProperty(IDEAL_ISSUER_LIST_URL);
        if (this.idealIssuerListUrl == null) {
            throw new NullPointerException("'" + this.idealIssuerListUrl + "' cannot be null");
        }
        
        this.idealPaymentUrl = giroCheckoutUrls.getProperty(IDEAL_PAYMENT_URL);
        if (this.idealPaymentUrl == null) {
            throw new NullPointerException("'" + this.idealPaymentUrl + "' cannot be null");
        }
        
        // Creditcard
        this.creditCardTransactionUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_TRANSACTION_URL);
        // Card keys are split across this method. The transaction, PKN and recurring keys are read
        // here, the capture, refund and cancel keys further down, and CreditCardSenderInfoUrl
        // later still. All seven are mandatory wherever they sit.
        if (this.creditCardTransactionUrl == null) {
            throw new NullPointerException("'" + this.creditCardTransactionUrl + "' cannot be null");
        }
        
        this.creditCardGetPKNUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_GET_PKN_URL);
        if (this.creditCardGetPKNUrl == null) {
            throw new NullPointerException("'" + this.creditCardGetPKNUrl + "' cannot be null");
        }
        
        this.creditCardRecurringTransactionUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_RECURRING_TRANSACTION_URL);
        if (this.creditCardRecurringTransactionUrl == null) {
            throw new NullPointerException("'" + this.creditCardRecurringTransactionUrl + "' cannot be null");
        }
        
        // DirectDebit (Lastschrift)
        this.directDebitTransactionUrl = giroCheckoutUrls.getProperty(DIRECT_DEBIT_TRANSACTION_URL);
        // Direct-debit keys are also scattered. The two transaction keys are read here,
        // DirectDebitCaptureUrl, DirectDebitRefundUrl and DirectDebitCancelUrl after the Paydirekt
        // block, and DirectDebitGetPKNUrl and DirectDebitSenderInfoUrl later still. The comment
        // headings inside this method are labels only and group nothing at run time.
        if (this.directDebitTransactionUrl == null) {
            throw new NullPointerException("'" + this.directDebitTransactionUrl + "' cannot be null");
        }
        
        this.directDebitTransactionWithPaymentPageUrl = giroCheckoutUrls.getProperty(DIRECT_DEBIT_TRANSACTION_WITH_PAYMENT_PAGE_URL);
        if (this.directDebitTransactionWithPaymentPageUrl == null) {
            throw new NullPointerException("'" + this.directDebitTransactionWithPaymentPageUrl + "' cannot be null");
        }
        
        // PayPal
        this.paypalTransactionUrl = giroCheckoutUrls.getProperty(PAYPAL_TRANSACTION_URL);
        if (this.paypalTransactionUrl == null) {
            throw new NullPointerException("'" + this.paypalTransactionUrl + "' cannot be null");
        }
        
        // Tools
        this.toolsGetTransactionUrl = giroCheckoutUrls.getProperty(TOOLS_GET_TRANSACTION_URL);
        if (this.toolsGetTransactionUrl == null) {
            throw new NullPointerException("'" + this.toolsGetTransactionUrl + "' cannot be null");
        }
        
        this.giropaySenderInfoUrl = giroCheckoutUrls.getProperty(GIROPAY_SENDER_INFO_URL);
        // GiropaySenderInfoUrl is read under the Tools heading. The EPS, Ideal, card and
        // direct-debit sender-info keys come much later, so a search for every sender-info key has
        // to cover the whole method.
        if (this.giropaySenderInfoUrl == null) {
            throw new NullPointerException("'" + this.giropaySenderInfoUrl + "' cannot be null");
        }
        
        // EPC
        this.epcCreateUrl = giroCheckoutUrls.getProperty(EPC_CREATE_URL);
        // EpcCreateUrl and EpcGetUrl form a create and get pair. No capture, refund or cancel key
        // is read with that prefix.
        if (this.epcCreateUrl == null) {
            throw new NullPointerException("'" + this.epcCreateUrl + "' cannot be null");
        }
        
        this.epcGetUrl = giroCheckoutUrls.getProperty(EPC_GET_URL);
        if (this.epcGetUrl == null) {
            throw new NullPointerException("'" + this.epcGetUrl + "' cannot be null");
        }
        
        this.sofortUwTransactionUrl = giroCheckoutUrls.getProperty(SOFORT_UW_TRANSACTION_URL);
        if (this.sofortUwTransactionUrl == null) {
            throw new NullPointerException("'" + this.sofortUwTransactionUrl + "' cannot be null");
        }
        
        // Paymentpage
      
        this.paymentPageProjectsUrl = giroCheckoutUrls.getProperty(PAYMENT_PAGE_PROJECTS_URL);
        // PaymentPageProjectsUrl and PaymentPageUrl are read here. PaymentPageCaptureUrl and
        // PaymentPageRefundUrl follow after the sender-info keys, and no cancel key is read for
        // the payment page.
        if (this.paymentPageProjectsUrl == null) {
            throw new NullPointerException("'" + this.paymentPageProjectsUrl + "' cannot be null");
        }
        
        this.paymentPageUrl = giroCheckoutUrls.getProperty(PAYMENT_PAGE_URL);
        if (this.paymentPageUrl == null) {
            throw new NullPointerException("'" + this.paymentPageUrl + "' cannot be null");
        }
        
        // Paydirekt
        
        this.paydirektTransactionUrl = giroCheckoutUrls.getProperty(PAYDIREKT_TRANSACTION_URL);
        if (this.paydirektTransactionUrl == null) {
            // The Paydirekt block reads Transaction, Capture, Refund and Cancel in that order; any
            // one absent key aborts construction at its own check.
            throw new NullPointerException("'" + this.paydirektTransactionUrl + "' cannot be null");
        }
        
        this.paydirektCaptureUrl = giroCheckoutUrls.getProperty(PAYDIREKT_CAPTURE_URL);
        if (this.paydirektCaptureUrl == null) {
            throw new NullPointerException("'" + this.paydirektCaptureUrl + "' cannot be null");
        }
        
        this.paydirektRefundUrl = giroCheckoutUrls.getProperty(PAYDIREKT_REFUND_URL);
        if (this.paydirektRefundUrl == null) {
            throw new NullPointerException("'" + this.paydirektRefundUrl + "' cannot be null");
        }
        
        this.paydirektCancelUrl = giroCheckoutUrls.getProperty(PAYDIREKT_CANCEL_URL);
        if (this.paydirektCancelUrl == null) {
            throw new NullPointerException("'" + this.paydirektCancelUrl + "' cannot be null");
        }
        
        this.idealPaymentRefundUrl = giroCheckoutUrls.getProperty(IDEAL_PAYMENT_REFUND_URL);
        if (this.idealPaymentRefundUrl == null) {
            // IdealPaymentRefundUrl sits under the Paydirekt heading but pairs by name with
            // IdealPaymentUrl read earlier; its place in the sequence only affects when a missing
            // value is noticed.
            throw new NullPointerException("'" + this.idealPaymentRefundUrl + "' cannot be null");
        }
        
        this.directDebitCaptureUrl = giroCheckoutUrls.getProperty(DIRECT_DEBIT_CAPTURE_URL);
        if (this.directDebitCaptureUrl == null) {
            throw new NullPointerException("'" + this.directDebitCaptureUrl + "' cannot be null");
        }
        
        this.directDebitRefundUrl = giroCheckoutUrls.getProperty(DIRECT_DEBIT_REFUND_URL);
        if (this.directDebitRefundUrl == null) {
            throw new NullPointerException("'" + this.directDebitRefundUrl + "' cannot be null");
        }
        
        this.directDebitCancelUrl = giroCheckoutUrls.getProperty(DIRECT_DEBIT_CANCEL_URL);
        if (this.directDebitCancelUrl == null) {
            throw new NullPointerException("'" + this.directDebitCancelUrl + "' cannot be null");
        }
        
        // Creditcard
        
        this.creditCardCaptureUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_CAPTURE_URL);
        if (this.creditCardCaptureUrl == null) {
            // These three keys complete the card capture, refund and cancel set that goes with
            // CreditCardTransactionUrl read near the top.
            throw new NullPointerException("'" + this.creditCardCaptureUrl + "' cannot be null");
        }
        
        this.creditCardRefundUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_REFUND_URL);
        if (this.creditCardRefundUrl == null) {
            throw new NullPointerException("'" + this.creditCardRefundUrl + "' cannot be null");
        }
        
        this.creditCardCancelUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_CANCEL_URL);
        if (this.creditCardCancelUrl == null) {
            throw new NullPointerException("'" + this.creditCardCancelUrl + "' cannot be null");
        }
        
        // BlueCode

        this.blueCodeTransactionUrl = giroCheckoutUrls.getProperty(BLUE_CODE_TRANSACTION_URL);
        if (this.blueCodeTransactionUrl == null) {
            // BlueCodeTransactionUrl here and BlueCodeRefundUrl further down are the only two keys
            // with that prefix; no capture or cancel key is read for it.
            throw new NullPointerException("'" + this.blueCodeTransactionUrl + "' cannot be null");
        }
        
        // Maestro
        
        this.maestroTransactionUrl = giroCheckoutUrls.getProperty(MAESTRO_TRANSACTION_URL);
        if (this.maestroTransactionUrl == null) {
            // MaestroTransactionUrl, MaestroCaptureUrl and MaestroRefundUrl are read in sequence,
            // with no cancel key for this prefix.
            throw new NullPointerException("'" + this.maestroTransactionUrl + "' cannot be null");
        }
        
        this.maestroCaptureUrl = giroCheckoutUrls.getProperty(MAESTRO_CAPTURE_URL);
        if (this.maestroCaptureUrl == null) {
            throw new NullPointerException("'" + this.maestroCaptureUrl + "' cannot be null");
        }
        
        this.maestroRefundUrl = giroCheckoutUrls.getProperty(MAESTRO_REFUND_URL);
        if (this.maestroRefundUrl == null) {
            throw new NullPointerException("'" + this.maestroRefundUrl + "' cannot be null");
        }
        
        this.epsSenderInfoUrl = giroCheckoutUrls.getProperty(EPS_SENDER_INFO_URL);
        if (this.epsSenderInfoUrl == null) {
            throw new NullPointerException("'" + this.epsSenderInfoUrl + "' cannot be null");
        }
        
        this.idealSenderInfoUrl = giroCheckoutUrls.getProperty(IDEAL_SENDER_INFO_URL);
        if (this.idealSenderInfoUrl == null) {
            throw new NullPointerException("'" + this.idealSenderInfoUrl + "' cannot be null");
        }
        
        this.creditCardSenderInfoUrl = giroCheckoutUrls.getProperty(CREDIT_CARD_SENDER_INFO_URL);
        if (this.creditCardSenderInfoUrl == null) {
            throw new NullPointerException("'" + this.creditCardSenderInfoUrl + "' cannot be null");
        }
        
        this.directDebitGetPKNUrl = giroCheckoutUrls.getProperty(DIRECT_DEBIT_GET_PKN_URL);
        // DirectDebitGetPKNUrl mirrors CreditCardGetPKNUrl read earlier. Both are required even by
        // callers that never use them, because construction checks every key regardless of use.
        if (this.directDebitGetPKNUrl == null) {
            throw new NullPointerException("'" + this.directDebitGetPKNUrl + "' cannot be null");
        }
        
        this.directDebitSenderInfoUrl = giroCheckoutUrls.getProperty(DIRECT_DEBIT_SENDER_INFO_URL);
        if (this.directDebitSenderInfoUrl == null) {
            throw new NullPointerException("'" + this.directDebitSenderInfoUrl + "' cannot be null");
        }
        
        // Payment Page
        
        this.paymentPageCaptureUrl = giroCheckoutUrls.getProperty(PAYMENT_PAGE_CAPTURE_URL);
        if (this.paymentPageCaptureUrl == null) {
            // PaymentPageCaptureUrl and PaymentPageRefundUrl come after the payment page's two
            // other keys; a table carrying only the first two still fails here.
            throw new NullPointerException("'" + this.paymentPageCaptureUrl + "' cannot be null");
        }
        
        this.paymentPageRefundUrl = giroCheckoutUrls.getProperty(PAYMENT_PAGE_REFUND_URL);
        if (this.paymentPageRefundUrl == null) {
            throw new NullPointerException("'" + this.paymentPageRefundUrl + "' cannot be null");
        }
        
        this.paypalCaptureUrl = giroCheckoutUrls.getProperty(PAYPAL_CAPTURE_URL);
        // PaypalCaptureUrl and PaypalRefundUrl complement PaypalTransactionUrl, which is read well
        // before them, so their absence is reported only after most other keys have passed.
        if (this.paypalCaptureUrl == null) {
            throw new NullPointerException("'" + this.paypalCaptureUrl + "' cannot be null");
        }
        
        this.paypalRefundUrl = giroCheckoutUrls.getProperty(PAYPAL_REFUND_URL);
        if (this.paypalRefundUrl == null) {
            throw new NullPointerException("'" + this.paypalRefundUrl + "' cannot be null");
        }
        
        this.blueCodeRefundUrl = giroCheckoutUrls.getProperty(BLUE_CODE_REFUND_URL);
        if (this.blueCodeRefundUrl == null) {
            throw new NullPointerException("'" + this.blueCodeRefundUrl + "' cannot be null");
        }

        // Klarna
        
        this.klarnaTransactionUrl = giroCheckoutUrls.getProperty(KLARNA_TRANSACTION_URL);
        if (this.klarnaTransactionUrl == null) {
            // The next three blocks each read the same four suffixes, Transaction, Capture, Refund
            // and Cancel, in that order. A table built by copying one block's keys for another
            // must rename all four.
            throw new NullPointerException("'" + this.klarnaTransactionUrl + "' cannot be null");
        }
        
        this.klarnaCaptureUrl = giroCheckoutUrls.getProperty(KLARNA_CAPTURE_URL);
        if (this.klarnaCaptureUrl == null) {
            throw new NullPointerException("'" + this.klarnaCaptureUrl + "' cannot be null");
        }
        
        this.klarnaRefundUrl = giroCheckoutUrls.getProperty(KLARNA_REFUND_URL);
        if (this.klarnaRefundUrl == null) {
            throw new NullPointerException("'" + this.klarnaRefundUrl + "' cannot be null");
        }
        
        this.klarnaCancelUrl = giroCheckoutUrls.getProperty(KLARNA_CANCEL_URL);
        if (this.klarnaCancelUrl == null) {
            throw new NullPointerException("'" + this.klarnaCancelUrl + "' cannot be null");
        }

        // Apple Pay
        
        this.applePayTransactionUrl = giroCheckoutUrls.getProperty(APPLE_PAY_TRANSACTION_URL);
        if (this.applePayTransactionUrl == null) {
            throw new NullPointerException("'" + this.applePayTransactionUrl + "' cannot be null");
        }
        
        this.applePayCaptureUrl = giroCheckoutUrls.getProperty(APPLE_PAY_CAPTURE_URL);
        if (this.applePayCaptureUrl == null) {
            throw new NullPointerException("'" + this.applePayCaptureUrl + "' cannot be null");
        }
        
        this.applePayRefundUrl = giroCheckoutUrls.getProperty(APPLE_PAY_REFUND_URL);
        if (this.applePayRefundUrl == null) {
            throw new NullPointerException("'" + this.applePayRefundUrl + "' cannot be null");
        }
        
        this.applePayCancelUrl = giroCheckoutUrls.getProperty(APPLE_PAY_CANCEL_URL);
        if (this.applePayCancelUrl == null) {
            throw new NullPointerException("'" + this.applePayCancelUrl + "' cannot be null");
        }
        
        // Google Pay
        
        this.googlePayTransactionUrl = giroCheckoutUrls.getProperty(GOOGLE_PAY_TRANSACTION_URL);
        if (this.googlePayTransactionUrl == null) {
            throw new NullPointerException("'" + this.googlePayTransactionUrl + "' cannot be null");
        }
        
        this.googlePayCaptureUrl = giroCheckoutUrls.getProperty(GOOGLE_PAY_CAPTURE_URL);
        if (this.googlePayCaptureUrl == null) {
            throw new NullPointerException("'" + this.googlePayCaptureUrl + "' cannot be null");
        }
        
        this.googlePayRefundUrl = giroCheckoutUrls.getProperty(GOOGLE_PAY_REFUND_URL);
        if (this.googlePayRefundUrl == null) {
            throw new NullPointerException("'" + this.googlePayRefundUrl + "' cannot be null");
        }
        
        this.googlePayCancelUrl = giroCheckoutUrls.getProperty(GOOGLE_PAY_CANCEL_URL);
        if (this.googlePayCancelUrl == null) {
            throw new NullPointerException("'" + this.googlePayCancelUrl + "' cannot be null");
        }
        
        // Direktüberweisung
        
        this.direktubwTransactionUrl = giroCheckoutUrls.getProperty(DIREKTUBW_TRANSACTION_URL);
        if (this.direktubwTransactionUrl == null) {
            // DirektubwTransactionUrl is the only key with that prefix, and it has no capture,
            // refund or cancel counterpart in this method.
            throw new NullPointerException("'" + this.direktubwTransactionUrl + "' cannot be null");
        }

        // Wero
        
        this.weroTransactionUrl = giroCheckoutUrls.getProperty(WERO_TRANSACTION_URL);
        if (this.weroTransactionUrl == null) {
            throw new NullPointerException("'" + this.weroTransactionUrl + "' cannot be null");
        }
        
        this.weroRefundUrl = giroCheckoutUrls.getProperty(WERO_REFUND_URL);
        if (this.weroRefundUrl == null) {
            // WeroRefundUrl is the last key checked. A table missing only this key passes every
            // other read before the constructor fails, and a key added to the class after this
            // point is checked last in turn.
            throw new NullPointerException("'" + this.weroRefundUrl + "' cannot be null");
        }
    }

    /**
     * Uses the two-argument getProperty, which returns "unknown" when sdk.version is absent from
     * versionProps and from any defaults behind it. This method therefore does not throw for a
     * missing key, only for a null versionProps. A present but empty value is kept as "" rather
     * than replaced by the fallback.
     */
    private void loadSdkProperties(Properties versionProps) {

        this.sdkVersion = versionProps.getProperty(SDK_VERSION, "unknown");

    }

    /**
     * Each URL getter returns its field as loaded, with no lookup at call time. Changing the
     * Properties table after construction has no effect on what the getters return, because each
     * value was read into a field once.
     */
    public String getEpsBankstatusUrl() {
        return epsBankstatusUrl;
    }
    
    public String getEpsTransactionUrl() {
        return epsTransactionUrl;
    }

    public String getEpsIssuerListUrl() {
        return epsIssuerListUrl;
    }

    public String getGiropayBankstatusUrl() {
        return giropayBankstatusUrl;
    }

    public String getGiropayIssuerListUrl() {
        return giropayIssuerListUrl;
    }

    public String getGiropayIDCheckUrl() {
        return giropayIDCheckUrl;
    }

    public String getGiropayTransactionUrl() {
        return giropayTransactionUrl;
    }

    /**
     * Returns the value of GiropayTransactionWithGiropayIDUrl, kept apart from the one behind
     * getGiropayTransactionUrl even if a table gives both keys the same text.
     */
    public String getGiropayTransactionWithGiropayIDUrl() {
        return giropayTransactionWithGiropayIDUrl;
    }
    
    public String getGiropayCaptureUrl() {
        return giropayCaptureUrl;
    }
    
    public String getGiropayRefundUrl() {
        return giropayRefundUrl;
    }
    
    public String getGiropayCancelUrl() {
        return giropayCancelUrl;
    }

    public String getIdealIssuerListUrl() {
        return idealIssuerListUrl;
    }

    public String getIdealPaymentUrl() {
        return idealPaymentUrl;
    }

    public String getCreditCardTransactionUrl() {
        return creditCardTransactionUrl;
    }

    public String getCreditCardGetPKNUrl() {
        return creditCardGetPKNUrl;
    }

    public String getCreditCardRecurringTransactionUrl() {
        return creditCardRecurringTransactionUrl;
    }

    public String getDirectDebitTransactionUrl() {
        return directDebitTransactionUrl;
    }

    public String getDirectDebitTransactionWithPaymentPageUrl() {
        return directDebitTransactionWithPaymentPageUrl;
    }
    
    public String getPaypalTransactionUrl() {
        return paypalTransactionUrl;
    }

    /**
     * Returns the value of ToolsGetTransactionUrl. Like the other URL getters, it can return null
     * only if a subclass has cleared the protected field after construction.
     */
    public String getToolsGetTransactionUrl() {
        return toolsGetTransactionUrl;
    }

    public String getGiropaySenderInfoUrl() {
        return giropaySenderInfoUrl;
    }

    public String getEpcCreateUrl() {
        return epcCreateUrl;
    }

    public String getEpcGetUrl() {
        return epcGetUrl;
    }

    public String getSofortUwTransactionUrl() {
        return sofortUwTransactionUrl;
    }
    
    /**
     * Returns the value of PaymentPageProjectsUrl, which is distinct from the one
     * getPaymentPageUrl returns.
     */
    public String getPaymentPageProjectsUrl() {
        return paymentPageProjectsUrl;
    }
    
    public String getPaymentPageUrl() {
        return paymentPageUrl;
    }
     
    public String getPaydirektTransactionUrl() {
        return paydirektTransactionUrl;
    }
    
    public String getPaydirektCaptureUrl() {
        return paydirektCaptureUrl;
    }
    
    public String getPaydirektRefundUrl() {
        return paydirektRefundUrl;
    }
    
    public String getPaydirektCancelUrl() {
        return paydirektCancelUrl;
    }
    
    public String getIdealPaymentRefundUrl() {
        return idealPaymentRefundUrl;
    }
    
    public String getDirectDebitCaptureUrl() {
        return directDebitCaptureUrl;
    }
    
    public String getDirectDebitRefundUrl() {
        return directDebitRefundUrl;
    }
    
    public String getDirectDebitCancelUrl() {
        return directDebitCancelUrl;
    }
    
    public String getCreditCardCaptureUrl() {
        return creditCardCaptureUrl;
    }
    
    public String getCreditCardRefundUrl() {
        return creditCardRefundUrl;
    }
    
    public String getCreditCardCancelUrl() {
        return creditCardCancelUrl;
    }

    public String getBlueCodeTransactionUrl() {
        return blueCodeTransactionUrl;
    }

    public String getMaestroTransactionUrl() {
        return maestroTransactionUrl;
    }

    public String getMaestroCaptureUrl() {
        return maestroCaptureUrl;
    }

    public String getMaestroRefundUrl() {
        return maestroRefundUrl;
    }

    public String getEpsSenderInfoUrl() {
        return epsSenderInfoUrl;
    }

    public String getIdealSenderInfoUrl() {
        return idealSenderInfoUrl;
    }

    public String getCreditCardSenderInfoUrl() {
        return creditCardSenderInfoUrl;
    }

    /**
     * Returns the value of DirectDebitGetPKNUrl, kept apart from the one behind
     * getCreditCardGetPKNUrl.
     */
    public String getDirectDebitGetPKNUrl() {
        return directDebitGetPKNUrl;
    }

    public String getDirectDebitSenderInfoUrl() {
        return directDebitSenderInfoUrl;
    }
    
    public String getPaymentPageCaptureUrl() {
        return paymentPageCaptureUrl;
    }

    public String getPaymentPageRefundUrl() {
        return paymentPageRefundUrl;
    }

    public String getPaypalCaptureUrl() {
        return paypalCaptureUrl;
    }

    public String getPaypalRefundUrl() {
        return paypalRefundUrl;
    }

    public String getBlueCodeRefundUrl() {
        return blueCodeRefundUrl;
    }

    public String getKlarnaTransactionUrl() {
        return klarnaTransactionUrl;
    }

    public String getKlarnaCaptureUrl() {
        return klarnaCaptureUrl;
    }

    public String getKlarnaRefundUrl() {
        return klarnaRefundUrl;
    }

    public String getKlarnaCancelUrl() {
        return klarnaCancelUrl;
    }

    /**
     * This getter and the three after it return the values of the four keys read together in the
     * ApplePay block, in the same Transaction, Capture, Refund, Cancel order.
     */
    public String getApplePayTransactionUrl() {
        return applePayTransactionUrl;
    }

    public String getApplePayCaptureUrl() {
        return applePayCaptureUrl;
    }

    public String getApplePayRefundUrl() {
        return applePayRefundUrl;
    }

    public String getApplePayCancelUrl() {
        return applePayCancelUrl;
    }

    public String getGooglePayTransactionUrl() {
        return googlePayTransactionUrl;
    }

    public String getGooglePayCaptureUrl() {
        return googlePayCaptureUrl;
    }

    public String getGooglePayRefundUrl() {
        return googlePayRefundUrl;
    }

    public String getGooglePayCancelUrl() {
        return googlePayCancelUrl;
    }

    public String getDirektubwTransactionUrl() {
        return direktubwTransactionUrl;
    }

    /**
     * This getter and getWeroRefundUrl return the last two values loaded; an object exists only if
     * both keys were present.
     */
    public String getWeroTransactionUrl() {
        return weroTransactionUrl;
    }

    public String getWeroRefundUrl() {
        return weroRefundUrl;
    }

    /**
     * Returns null for an object built with the one-argument constructor. For one built with the
     * two-argument constructor, it returns the sdk.version value or "unknown". Callers that print
     * or compare it must allow for null.
     */
    public String getSdkVersion() {
        return sdkVersion;
    }
}
