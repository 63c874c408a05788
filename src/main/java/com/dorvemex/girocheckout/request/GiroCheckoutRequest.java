package com.dorvemex.girocheckout.request;

/**
 * Interface implemented by the other GiroCheckoutRequest interfaces. This
 * interface is a marker and is only used to summ all GiroCheckoutRequest
 * inferfaces.
 * 
 */
public interface GiroCheckoutRequest {

	// All implements this interface must have a method 'execute'
	// with this interfaces will be returns a ...Response object

}
