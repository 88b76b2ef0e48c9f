/*
 * When a broadcast arrives, this receiver tells the player their coins are full, with a status-bar
 * notification and a long toast. The text is chosen from the device's default locale. onReceive
 * hands off to showNotification, which first sets flags and ticker text on a plain Notification.
 * It then builds the real notification with NotificationCompat.Builder and copies those flags onto
 * it.
 */
package com.zallavo.pocketclaw;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import java.util.Locale;

public class AlramReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		showNotification(context, R.drawable.icon);
	}

	/**
	 * helper method to show the notification
	 */
	@SuppressWarnings("deprecation")
	private void showNotification(Context context, int statusBarIconID) {
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        Notification notif = new Notification();

        notif.flags = Notification.FLAG_SHOW_LIGHTS;
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        notif.defaults=Notification.DEFAULT_ALL;
        notif.when = System.currentTimeMillis();
        
        Intent contentIntent = new Intent(context,AppActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for AppActivity across
        // alarms.
        PendingIntent theappIntent = PendingIntent.getActivity(context,
                    0, contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

                        
        String contentTitle = "";
        String contentText = "";
        String locale = Locale.getDefault().toString();
        
        // Only exact matches such as "ko_KR" or "ja_JP" pick a translation; "ko" alone or "ja_US"
        // falls through to English.
        if(locale.equals("ko_KR")) {
	        notif.tickerText = "코인이 모두 충전되었습니다. 다시 인형을 뽑을 시간이네요!";
	        contentTitle = "포켓인형뽑기";
	        contentText = "코인이 모두 충전되었습니다. 다시 인형을 뽑을 시간이네요!";
                Toast.makeText(context,"코인이 모두 충전되었습니다. 다시 인형을 뽑을 시간이네요!", Toast.LENGTH_LONG).show();
        }
        else
        if(locale.equals("ja_JP")) {
	        notif.tickerText = "コインがすべて充電された。再び人形を抜く時間ですね！";
	        contentTitle = "ポケットクレーン";
	        contentText = "コインがすべて充電された。再び人形を抜く時間ですね！";
                Toast.makeText(context,"コインがすべて充電された。再び人形を抜く時間ですね！", Toast.LENGTH_LONG).show();
        } else {
	        notif.tickerText = "You have full coins again! Come back and collect toys!";
	        contentTitle = "PocketClaw";
	        contentText = "You have full coins again! Come back and collect toys!";
                Toast.makeText(context,"You have full coins again! Come back and collect toys!", Toast.LENGTH_LONG).show();
       }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setContentIntent(theappIntent)
        .setSmallIcon(R.mipmap.icon)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
        .setTicker(notif.tickerText);


        int flags = notif.flags;
        notif = builder.build();
        // Merging keeps FLAG_SHOW_LIGHTS and FLAG_AUTO_CANCEL, so tapping the notification
        // dismisses it.
        notif.flags |= flags;
        
        // The fixed id 0 makes each alarm replace the previous notification instead of stacking.
        nm.notify(0, notif);
          
	}

}
