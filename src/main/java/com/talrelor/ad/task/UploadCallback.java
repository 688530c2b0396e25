/*
 * Subclasses supply parseResponse and feed network outcomes into onResponse. onResponse wraps a
 * status code and text in a ResultHolder and sends it to callbackHandler under messageWhat. Around
 * execution, onPreExecute posts message 0 and onPostExecute posts message 1 to the DialogHandler,
 * which shows and then dismisses the progress dialog. The constructor builds both the dialog and
 * the handler, so it needs a context able to host a dialog and a thread with a looper.
 */
package com.talrelor.ad.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Task that shows a progress dialog while running and reports the parsed
 * result or an error text to the callback handler.
 */
public abstract class UploadCallback extends AsyncTask {

	protected HashMap params;
	protected String message = "";
	protected ProgressDialog progressDialog = null;
	protected Handler callbackHandler;
	public HashMap statusMessages = new HashMap();
	protected int messageWhat;
	protected Context context;
	private boolean showDialog;
	protected Handler handler = new DialogHandler(this);

	public void onResponse(int status, String info, String response) {
		Message msg = new Message();
		msg.what = this.messageWhat;
		ResultHolder result = new ResultHolder();
		result.callback = this;
		// Status 100 hands the body to parseResponse, and any exception from it becomes code 102
		// with the system-failure text. Status 101 reports the network-error text. Any other
		// status sends nothing.
		switch (status) {
		case 100:
			try {
				parseResponse(msg, result, response);
			} catch (Exception e) {
				e.printStackTrace();
				result.code = 102;
				result.text = (String) this.statusMessages.get(result.code);
				msg.obj = result;
				this.callbackHandler.sendMessage(msg);
			}
			break;
		case 101:
			try {
				result.code = 101;
				result.text = (String) this.statusMessages.get(result.code);
				msg.obj = result;
				this.callbackHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				result.code = 102;
				result.text = (String) this.statusMessages.get(result.code);
				msg.obj = result;
				this.callbackHandler.sendMessage(msg);
			}
			break;
		}
	}

	public final void setMessage(CharSequence text) {
		this.progressDialog.setMessage(text);
	}

	protected abstract void parseResponse(Message msg,ResultHolder result,String response) throws JSONException;

	public UploadCallback(Context context, Handler callbackHandler) {
		this.showDialog = true;
		this.callbackHandler = callbackHandler;
		this.context = context;
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setCanceledOnTouchOutside(false);
		// The table maps 200, 400, 101 and 102 to user-facing texts for success, bad parameters,
		// network failure and system failure.
		this.statusMessages.clear();
		this.statusMessages.put(Integer.valueOf(200), "成功");
		this.statusMessages.put(Integer.valueOf(400), "参数错误");
		this.statusMessages.put(Integer.valueOf(101), "您的网络出错啦！请检查网络是否连通");
		this.statusMessages.put(Integer.valueOf(102), "系统返回失败，请您稍后再试。");
	}

	public void setParams(HashMap params) {

		this.params = params;
		// A null map is replaced by an empty one, so params is never null after this call.
		if (this.params == null) {
			this.params = new HashMap();
		}
	}

	protected Integer getStatusSwitchMap() {
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer resultCode = (Integer) result;
		if (this.showDialog) {
			this.handler.sendEmptyMessage(1);
		}
		super.onPostExecute(resultCode);
	}

	@Override
	protected final void onPreExecute() {
		if (this.showDialog) {
			this.handler.sendEmptyMessage(0);
		}
		super.onPreExecute();
	}

	@Override
	protected final Object doInBackground() {
		return getStatusSwitchMap();
	}

}
