/*
 * The two outcomes an HttpResult can carry.
 */
package com.talrelor.ad.util;

public enum ResultCode {
	SUCCESS,
	FAILURE
}
