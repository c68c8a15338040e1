/*
 * Launches the splash screen and follows where it leads after its delay: to the four-page guide on
 * a first launch and to the main screen afterwards. splashLeadsTo() idles the main looper for
 * three seconds so the splash's delayed hand-over runs, and it returns the intent that was
 * started. The file also checks that backing out of the splash cancels the hand-over and that
 * leaving the main screen takes two back presses.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.administrator.yidiankuang.view.AdvertiseActivity;
import com.example.administrator.yidiankuang.view.MainActivity;
import com.example.administrator.yidiankuang.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartTest extends AppTest {

    private Intent splashLeadsTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper's clock by three seconds runs the splash's delayed start without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheMainScreen() {
        Intent next = splashLeadsTo();
        assertEquals(AdvertiseActivity.class.getName(), next.getComponent().getClassName());

        AdvertiseActivity guide = Robolectric.buildActivity(AdvertiseActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_advertise);
        View start = guide.findViewById(R.id.btn_start);
        assertEquals(4, pager.getAdapter().getCount());
        // The dots (radius 10, interval 20) are evenly spaced, each 2·radius+interval after the last.
        List<Float> dots = new ArrayList<>();
        // A Canvas subclass records the x centre of each circle as the indicator draws itself.
        guide.findViewById(R.id.nv).draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(cx);
            }
        });
        // Centres are 40 apart, which is 2 × 10 + 20.
        assertEquals(Arrays.asList(30f, 70f, 110f, 150f), dots.subList(0, 4));
        assertEquals(View.INVISIBLE, start.getVisibility());
        // The start button shows only on the last page, index 3, and hides again when the pager
        // leaves that page.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.INVISIBLE, start.getVisibility());
        pager.setCurrentItem(3);
        start.performClick();
        assertEquals(MainActivity.class.getName(), opened(guide));

        // The second launch goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The activity is destroyed before the delay passes, so after three seconds of looper time
        // no screen has been started.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only keeps the screen open. The second comes with no clock time passed,
        // so it falls within two seconds and finishes the screen.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
