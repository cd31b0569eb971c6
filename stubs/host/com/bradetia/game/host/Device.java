/*
 * Stand-in for the device and its GL thread: launches AndroidLauncher under Robolectric, gives
 * the game the GL stand-in and a 320x480 surface, and then plays its frames (at 60 a second),
 * touches (screen pixels, y down) and keys by hand. state() reads off one line of what the app
 * shows.
 */
package com.bradetia.game.host;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.bradetia.game.AndroidLauncher;
import com.bradetia.game.Ball.Ball;
import com.bradetia.game.BradeTia;
import com.bradetia.game.MainScreen.Hud;
import com.bradetia.game.MainScreen.InputProc;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

public class Device {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 480;
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final BradeTia game;
    private final AndroidGraphics graphics;
    private final GL10 gl10 = GLStandIn.gl10();
    private boolean destroyed;

    /** Saved progress on the device, as the game writes it: prefs "MyGame", key "level". */
    public static void saveLevel(int level) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyGame", Context.MODE_PRIVATE)
                .edit().putInt("level", level).commit();
    }

    public static int savedLevel() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyGame", Context.MODE_PRIVATE).getInt("level", -1);
    }

    public Device() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo();
            }
        });
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(GLStandIn.gl20());
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        game = (BradeTia) activity.getApplicationListener();
        frames(1);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    private void frame() {
        try {
            Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            last.setAccessible(true);
            // On a device the GL thread draws continuously and libGDX measures deltaTime from
            // lastFrameTime. Here a frame runs only when called, and lastFrameTime is set back one
            // sixtieth of a second first, so each frame's delta is about 1/60 s.
            last.setLong(graphics, System.nanoTime() - 1000000000L / 60);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A device delivers touches independently of frames. Here each touch event is dispatched
     * directly and followed by exactly one frame, so a tap spans two frames and a drag spans six.
     */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        for (int i = 1; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    /** A key by its name in libGDX's Input.Keys (BACK, RIGHT, LEFT, M, N, DEL): down, a frame, up, a frame. */
    public void key(String name) throws ReflectiveOperationException {
        int code = Input.Keys.class.getField(name).getInt(null);
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        frame();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frame();
    }

    /**
     * Leaves the app: finishes, pauses and destroys the activity. libGDX waits there for its GL
     * thread to run the pause and the dispose, so a second thread draws the frames meanwhile.
     */
    public void quit() throws InterruptedException {
        final AtomicBoolean done = new AtomicBoolean();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        Thread glThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (!done.get()) {
                        graphics.onDrawFrame(gl10);
                        Thread.yield();
                    }
                } catch (Throwable e) {
                    error.set(e);
                }
            }
        });
        activity.finish();
        glThread.start();
        controller.pause().stop().destroy();
        done.set(true);
        glThread.join();
        destroyed = true;
        if (error.get() != null) {
            throw new AssertionError("the game failed while quitting", error.get());
        }
    }

    public boolean bannerVisible() {
        View layout = activity.findViewById(android.R.id.content);
        return findBanner(layout).getVisibility() == View.VISIBLE;
    }

    private static AdView findBanner(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdView found = findBanner(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public String screen() {
        return game.getScreen() == null ? "none" : game.getScreen().getClass().getSimpleName();
    }

    public String state() {
        StringBuilder line = new StringBuilder();
        if (destroyed) {
            return line.append("destroyed finishing=").append(activity.isFinishing())
                    .append(" saved=").append(savedLevel()).toString();
        }
        line.append("screen=").append(screen())
                .append(" gecilenmap=").append(BradeTia.gecilenmap)
                .append(" suankimap=").append(BradeTia.suankimap)
                .append(" tophakki=").append(Hud.tophakki)
                .append(" linehakki=").append(Hud.linehakki)
                .append(" balls=").append(InputProc.balls.size()).append('[');
        for (Ball ball : InputProc.balls) {
            line.append(String.format(Locale.ROOT, "(%.2f,%.2f)", ball.body.getPosition().x, ball.body.getPosition().y));
        }
        line.append("] lines=").append(InputProc.blockLineCreates.size())
                .append(String.format(Locale.ROOT, " camera=%.2f", BradeTia.playScreen.getCamera().position.x))
                .append(" banner=").append(bannerVisible() ? "visible" : "hidden")
                .append(" interstitials=").append(InterstitialAd.shown)
                .append(" music=").append(BradeTia.music.isPlaying() ? "playing" : "paused")
                .append(" fps=").append(Hud.fpscontrol)
                .append(" input=").append(Gdx.input.getInputProcessor().getClass().getSimpleName())
                .append(" finishing=").append(activity.isFinishing())
                .append(" saved=").append(savedLevel());
        return line.toString();
    }
}
