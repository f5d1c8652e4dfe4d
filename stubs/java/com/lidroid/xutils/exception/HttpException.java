/*
 * Carries a status code and message; here it extends Exception directly, where xUtils 2's
 * HttpException extends its BaseException.
 */
package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException: the HTTP status of a failed request, or 0 when no
 * answer came.
 */
public class HttpException extends Exception {
	private final int exceptionCode;

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
