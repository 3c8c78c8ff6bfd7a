/*
 * Maps an error code to text through a string resource named error_<code>, so -2 looks up
 * error_-2. A missing resource falls back to the error_999 text plus the code in parentheses, e.g.
 * "...(404)".
 */
package com.brimevia.gameservice.net;

import android.content.res.Resources;

import com.brimevia.gameservice.R;
import com.brimevia.gameservice.common.context.AppContext;

public final class ErrorMessages {

	public static String resolveMessage(int code) {
		Resources res = AppContext.getInstance().getContext().getResources();
		int msgId = res.getIdentifier("error_" + code, "string", AppContext.getInstance().getContext().getPackageName());
		return msgId == 0 ?  res.getString(R.string.error_999)  + "("+code+")" : res.getString(msgId);
	}
}
