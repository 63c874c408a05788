/*
 * Holds a merchant id, its URL provider and an optional client logger, and creates projects that
 * keep this merchant as their owner and send logging through its log method.
 */
package com.dorvemex.girocheckout.hp;

import com.dorvemex.girocheckout.Logger;
import com.dorvemex.girocheckout.Merchant;
import com.dorvemex.girocheckout.Project;

public class GCMerchant implements Merchant {

    protected int id;
    protected GiroCheckoutUrlProvider giroCheckoutUrlProvider;
    protected Logger logger;

    public GCMerchant(int id, GiroCheckoutUrlProvider giroCheckoutUrlProvider, Logger logger) {
        this.id = id;
        this.giroCheckoutUrlProvider = giroCheckoutUrlProvider;
        this.logger = logger;
    }

    public int getId() {
        return id;
    }

    public GiroCheckoutUrlProvider getGiroCheckoutUrlProvider() {
        return giroCheckoutUrlProvider;
    }

    @Override
    public Project createProject(int id, String password) {
        return new GCProject(this, id, password);
    }

    public void log(String msg) {
        if (logger != null) {
            // Anything the client logger throws is printed to standard error and never reaches the
            // caller.
            try {
                logger.log(msg);
            }
            catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
