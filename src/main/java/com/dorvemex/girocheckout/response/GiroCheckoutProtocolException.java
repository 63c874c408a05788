package com.dorvemex.girocheckout.response;

/**
 * Thrown when the server answers with a return code other than 0 (see {@link ErrorNumbers}).
 */
public class GiroCheckoutProtocolException extends Exception {

	private static final long serialVersionUID = 1L;

	private final Integer rc;
	private final String msg;

	public GiroCheckoutProtocolException(Integer rc, String msg) {
		// The message carries rc as well, e.g. "rc 5034: text"; getMsg() returns the text alone.
		super("rc " + rc + ": " + msg);
		this.rc = rc;
		this.msg = msg;
	}

	public Integer getRc() {
		return rc;
	}

	public String getMsg() {
		return msg;
	}
}
