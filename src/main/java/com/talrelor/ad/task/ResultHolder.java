package com.talrelor.ad.task;

/**
 * What UploadCallback sends its callback handler: the task, a status code and its text.
 */
public final class ResultHolder {
	/**
	 * A plain carrier: code is 0 and the references are null until set.
	 */
	public UploadCallback callback;
	public int code;
	public String text;
}
