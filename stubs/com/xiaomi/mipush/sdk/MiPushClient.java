package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

/**
 * Stand-in for xiaomi's push client, a service of another company. Registering gives the app a
 * registration id, handed to its receiver as the "register" command result, the way the service
 * answers; unregistering takes it back.
 */
public class MiPushClient {
    private static String registrationId;

    public static void registerPush(Context context, String appId, String appKey) {
        registrationId = UUID.randomUUID().toString();
        sendCommand(context, "register", registrationId);
    }

    public static void unregisterPush(Context context) {
        registrationId = null;
        sendCommand(context, "unregister", null);
    }

    /** Hands a message to the app's receiver, as the service does when one arrives for a registered app. */
    public static void deliver(Context context, MiPushMessage message) {
        if (registrationId == null) {
            return;
        }
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
    }

    private static void sendCommand(Context context, String command, String argument) {
        MiPushCommandMessage result = new MiPushCommandMessage(command,
                argument == null ? Collections.<String>emptyList() : Collections.singletonList(argument), 0);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, result));
    }
}
