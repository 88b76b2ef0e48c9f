/*
 * Robolectric tests that the manifest maps the launcher and explicit intents to the expected
 * activities, and that a broadcast to AlramReceiver posts a toast and a notification in the
 * default locale's language. Each locale case resends the broadcast and checks the notification
 * posted with id 0.
 */
package com.zallavo.pocketclaw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PocketClawTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Passes only if the package manager resolves the intent to exactly this class and the
     * activity, driven through setup(), reaches RESUMED without throwing.
     */
    private void assertStarts(Intent intent, Class<? extends android.app.Activity> type) {
        assertEquals(type.getName(), context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance()
                .getLifecycleStageOf(Robolectric.buildActivity(type, intent).setup().get()));
    }

    @Test
    public void launcherStartsAppActivityAndNoGPGVariantStarts() {
        // The launch intent comes from the manifest's launcher entry, so this checks that
        // AppActivity is that entry.
        assertStarts(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), AppActivity.class);
        assertStarts(new Intent(context, NoGPGAppActivity.class), NoGPGAppActivity.class);
    }

    @Test
    public void alarmNotifiesInTheLocaleLanguageAndOpensAppActivity() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each row holds language, country, expected title and expected text; a Korean locale with
        // an empty country is expected to get the English strings.
        String[][] cases = {
            {"ko", "KR", "포켓인형뽑기", "코인이 모두 충전되었습니다. 다시 인형을 뽑을 시간이네요!"},
            {"ja", "JP", "ポケットクレーン", "コインがすべて充電された。再び人形を抜く時間ですね！"},
            {"ko", "", "PocketClaw", "You have full coins again! Come back and collect toys!"}};
        for (String[] c : cases) {
            Locale.setDefault(new Locale(c[0], c[1]));
            context.sendBroadcast(new Intent(context, AlramReceiver.class));
            // Runs the queued broadcast so the receiver posts before the assertions.
            ShadowLooper.idleMainLooper();
            Notification n = shadowOf(nm).getNotification(0);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertEquals(c[2], n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(c[3], n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(R.mipmap.icon, n.getSmallIcon().getResId());
            assertEquals(AppActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // Every broadcast posts with id 0, so each replaces the last and one remains.
        assertEquals(1, shadowOf(nm).size());
    }
}
