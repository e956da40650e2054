/*
 * Reads the incoming broadcast's "type" extra and sends a new broadcast whose action is chosen by
 * that type, so one push is relayed to the listener for that kind of message.
 */
package com.melmeria.ghpme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver { // 消息推送接收器
    @Override
    public void onReceive(Context context, Intent intent) {
        // The relayed intent copies no extras from the incoming one; only its action is set.
        Intent intent_re = new Intent();
        String type = intent.getStringExtra("type"); // 确定推送的消息类型
        // If there is no type extra, nothing is sent.
        if (type != null) {
            if (type.equals("promo")) {
                intent_re.setAction("com.melmeria.gipn.ACTION_ACTIVE_UPDATE");
            }
            else if (type.equals("daily")) {
                intent_re.setAction("com.melmeria.gipn.ACTION_ACTIVE_DAILY");
            }
            else if (type.equals("resin")) {
                intent_re.setAction("com.melmeria.gipn_ACTION_ACTIVE_RESIN");
            }
            else if (type.equals("parametric")) {
                intent_re.setAction("com.melmeria.gipn.ACTION_ACTIVE_PARAMETRIC");
            }
            else if (type.equals("event")) {
                intent_re.setAction("com.melmeria.gipn.ACTION_EVENT");
            }
            context.sendBroadcast(intent_re);
        }
    }
}
