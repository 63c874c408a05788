package com.dorvemex.girocheckout.response;

/**
 * Thrown when a request cannot be prepared or sent, or its response cannot be read or verified.
 */
public class GiroCheckoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public GiroCheckoutException(String msg) {
		super(msg);
	}

	/**
	 * Keeps the cause so the underlying failure stays in the stack trace.
	 */
	public GiroCheckoutException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
