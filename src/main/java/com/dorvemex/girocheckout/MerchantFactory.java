/*
 * Builds a Merchant by reading the URL properties resource from the classpath on every call,
 * wrapping it in a GiroCheckoutUrlProvider and passing that, the merchant id and an optional
 * logger to a new GCMerchant.
 */
package com.dorvemex.girocheckout;

import com.dorvemex.girocheckout.hp.GCMerchant;
import com.dorvemex.girocheckout.hp.GiroCheckoutUrlProvider;
import com.dorvemex.girocheckout.response.GiroCheckoutException;

import java.io.InputStream;
import java.util.Properties;

/**
 * This static Factory create a new Merchant
 */
public abstract class MerchantFactory {

    private final static String GIRO_CHECKOUT_URLS_RESOURCE = "/META-INF/GiroCheckoutUrls.txt";

    public static Merchant createMerchant (int id) throws GiroCheckoutException {
        return createMerchant(id, null);
    }

    public static Merchant createMerchant (int id, Logger logger) throws GiroCheckoutException {
        GiroCheckoutUrlProvider giroCheckoutUrlProvider = null;
        // A missing resource yields a null stream, so load throws, and the catch turns that, like
        // any read or parse failure, into GiroCheckoutException.
        try (InputStream is = MerchantFactory.class.getResourceAsStream(GIRO_CHECKOUT_URLS_RESOURCE)) {
            Properties properties = new Properties();
            properties.load(is);
            giroCheckoutUrlProvider = new GiroCheckoutUrlProvider(properties);
        }
        catch (Throwable th) {
            throw new GiroCheckoutException("Error creating a merchant", th);
        }
        return new GCMerchant(id, giroCheckoutUrlProvider, logger);
    }

}
