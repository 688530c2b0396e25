package com.talrelor.ad.util;

/**
 * The outcome of an HttpUtil request: its code and the body or error text.
 */
public final class HttpResult {
	public final ResultCode code;
	public final String text;

	/**
	 * Neither argument is checked, so either may be null.
	 */
	public HttpResult(ResultCode code, String text) {
		this.code = code;
		this.text = text;
	}
}
