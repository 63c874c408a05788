package com.dorvemex.girocheckout;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import org.junit.BeforeClass;
import standin.PaymentServerStandIn;

/**
 * Starts the stand-in payment server once for all tests; projects are made as a caller makes them.
 */
public abstract class StandInTestBase {

    protected static final int MERCHANT_ID = 1000;
    protected static final int PROJECT_ID = 2000;
    protected static final String PASSWORD = "secret-password";

    private static PaymentServerStandIn server;

    @BeforeClass
    public static synchronized void startStandIn() throws Exception {
        // Started once and never stopped; later test classes reuse it, because a second start
        // would bind the same port.
        if (server == null) {
            server = PaymentServerStandIn.start();
        }
    }

    protected static Project project() throws GiroCheckoutException {
        return MerchantFactory.createMerchant(MERCHANT_ID).createProject(PROJECT_ID, PASSWORD);
    }
}
