package com.dorvemex.girocheckout;

/**
 * Logging abstraction, which gives the library client to do his own logging
 * by implementing this interface
 */
public interface Logger {
    /**
     * Exceptions thrown here are caught by GCMerchant.log and only printed, so they never reach
     * the caller.
     */
    void log (String msg);
}
