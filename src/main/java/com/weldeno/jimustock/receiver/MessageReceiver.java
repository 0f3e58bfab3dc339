/*
 * Handles push-service callbacks for incoming messages and for command results, keeping the latest
 * values in this receiver's fields. A notification message, with a pass-through flag of 0, opens
 * PushMessageActivity with the content under "i1" and any "action" extra under "i2". Pass-through
 * messages only update the fields.
 */
package com.weldeno.jimustock.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weldeno.jimustock.activity.PushMessageActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class MessageReceiver extends PushMessageReceiver {
	private String registrationId;
	private String alias;
	private String acceptStartTime;
	private String acceptEndTime;
	private Map<String, String> extras;
	private String content;
	private long lastMessageTime = -1;
	private String topic;

	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
		this.content = message.getContent();
		this.extras = message.getExtra();

		// The topic wins over the alias: when a message carries both, only the topic is stored,
		// and when both are empty neither field changes.
		if(!TextUtils.isEmpty(message.getTopic())){
			this.topic = message.getTopic();
		}else if(!TextUtils.isEmpty(message.getAlias())){
			this.alias = message.getAlias();
		}
		if (message.getPassThrough() == 0) {
			Intent i = new Intent(context,PushMessageActivity.class);
			// The content must be non-null here, since toString is called on it.
			i.putExtra("i1", message.getContent().toString());
			if (extras != null && extras.containsKey("action")) {
				i.putExtra("i2", extras.get("action"));
			}
			// NEW_TASK lets the activity start from the receiver's context, which has no activity
			// task of its own.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		// 用于获取注册、取消注册、设置别名、取消设置别名的命令执行后的结果
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// cmdArg1 and cmdArg2 are null when the command has fewer than one or two arguments; for
		// example, a register result with one argument gives cmdArg2 null.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments
				.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments
				.get(1) : null);
		if ("register".equals(command)) {
			// Each branch stores a value only on result code 0, so a failed command leaves the
			// earlier value in place.
			if (message.getResultCode() == 0) {
				registrationId = cmdArg1;
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0) {
				alias = cmdArg1;
			}
		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0) {
				alias = cmdArg1;
			}
		} else if ("subscribe-topic".equals(command)) {
			if (message.getResultCode() == 0) {
				topic = cmdArg1;
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (message.getResultCode() == 0) {
				topic = cmdArg1;
			}
		} else if ("accept-time".equals(command)) {
			if (message.getResultCode() == 0) {
				acceptStartTime = cmdArg1;
				acceptEndTime = cmdArg2;
			}
		}
	}
}
