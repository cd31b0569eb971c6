/*
 * Drives the whole app through the Device harness and checks the game's static state (BradeTia,
 * Hud, InputProc, Edges) after scripted taps, drags, keys and frames. Screen coordinates are
 * pixels with y down on a 320x480 surface. From the asserts, 100 pixels make one metre and a level
 * is 3.2 m wide, so the camera of level n sits at x = 3.2n + 1.6. Several tests write saved
 * progress before launching, so later levels are unlocked without being played.
 */
package com.bradetia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bradetia.game.MainScreen.Edges;
import com.bradetia.game.MainScreen.Hud;
import com.bradetia.game.MainScreen.InputProc;
import com.bradetia.game.MainScreen.wallpic;
import com.bradetia.game.host.Device;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * After 60 frames, the first tap leaves the entry screen for the level map, as
     * lockedBoxStartsNothing shows by staying on Maps. The second tap hits a box on a grid of four
     * per row, 80 px apart: level 5 gives (40 + 80, 80 + 80) = (120, 160), and level 19 gives
     * (280, 400).
     */
    private static Device toLevel(int level) {
        Device device = new Device();
        device.frames(60);
        device.tap(160, 298);
        device.frames(2);
        device.tap(40 + 80 * (level % 4), 80 + 80 * (level / 4));
        device.frames(2);
        return device;
    }

    @Test
    public void launchShowsEntryScreenWithBannerAndMusic() {
        Device device = new Device();
        assertEquals("EntryScreen", device.screen());
        assertTrue(device.bannerVisible());
        assertTrue(BradeTia.music.isPlaying());
        assertEquals(0, BradeTia.gecilenmap);
    }

    @Test
    public void backOnEntryScreenExits() throws Exception {
        Device device = new Device();
        device.key("BACK");
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void unlockedBoxStartsLevelWithoutBannerAndBackReturns() throws Exception {
        Device device = toLevel(0);
        assertEquals("PlayScreen", device.screen());
        assertEquals(0, BradeTia.suankimap);
        // A fresh level 0 grants one ball (tophakki) and two lines (linehakki).
        assertEquals(1, (int) Hud.tophakki);
        assertEquals(2, (int) Hud.linehakki);
        assertFalse(device.bannerVisible());
        device.key("BACK");
        assertEquals("Maps", device.screen());
        assertTrue(device.bannerVisible());
        device.key("BACK");
        assertEquals("EntryScreen", device.screen());
    }

    @Test
    public void lockedBoxStartsNothing() {
        // Level 1 exceeds gecilenmap 0, so MapsContactListener ignores its box and the map stays
        // up.
        Device device = toLevel(1);
        assertEquals("Maps", device.screen());
    }

    @Test
    public void ballOnFinishSavesProgressAndStartsNextLevel() {
        Device device = toLevel(0);
        dropBall(device, 220);
        assertEquals(1, InputProc.balls.size());
        assertEquals(0, (int) Hud.tophakki);
        // A second drop once tophakki is 0 must add no ball.
        device.tap(100, 60);
        assertEquals(1, InputProc.balls.size());
        // 120 frames are two seconds at the harness's 60 frames a second, which is enough for the
        // ball to reach the finish.
        device.frames(120);
        assertEquals(1, BradeTia.suankimap);
        assertEquals(1, BradeTia.gecilenmap);
        assertEquals(1, Device.savedLevel());
        // Level 1 puts the camera at 3.2 * 1 + 1.6 = 4.8.
        assertEquals(3.2f + 1.6f, BradeTia.playScreen.getCamera().position.x, 0.01f);
    }

    @Test
    public void savedProgressUnlocksLevelsOnNextLaunch() {
        Device.saveLevel(3);
        Device device = toLevel(3);
        assertEquals("PlayScreen", device.screen());
        assertEquals(3, BradeTia.suankimap);
        assertEquals(3 * 3.2f + 1.6f, BradeTia.playScreen.getCamera().position.x, 0.01f);
    }

    @Test
    public void quitDisposesWithoutError() throws Exception {
        Device device = toLevel(0);
        device.quit();
        assertTrue(device.activity.isFinishing());
    }

    /**
     * getDeclaredField searches only the owner's own class, so the field must be declared there
     * and not inherited.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Taps an entry screen button where its swinging body is now, or dx metres beside it, and returns its picture. */
    @SuppressWarnings("unchecked")
    private static TextureRegion tapButton(Device device, int index, float dx) throws Exception {
        Body button = ((Array<Body>) field(BradeTia.entryScreen, "bodies")).get(index);
        // project gives pixels with y up, while Device takes y down, hence HEIGHT minus y on the
        // next line.
        Vector2 at = ((Viewport) field(BradeTia.entryScreen, "viewport")).project(button.getPosition().cpy().add(dx, 0));
        device.tap(at.x, Device.HEIGHT - at.y);
        device.frames(1);
        return ((Array<wallpic>) field(BradeTia.entryScreen, "wallpics")).get(index).textureRegion;
    }

    private static void dropBall(Device device, float x) {
        device.tap(20, 20);
        device.tap(x, 60);
    }

    @Test
    public void soundButtonPausesAndPlaysMusicWithItsPicture() throws Exception {
        Device device = new Device();
        device.frames(60);
        // Tapping 0.45 m beside the button toggles nothing and leaves picture 10.
        assertSame(ImageLoader.textureRegions.get(10), tapButton(device, 2, -0.45f));
        assertTrue(BradeTia.music.isPlaying());
        assertSame(ImageLoader.textureRegions.get(11), tapButton(device, 2, 0));
        assertFalse(BradeTia.music.isPlaying());
        device.frames(2);
        assertSame(ImageLoader.textureRegions.get(10), tapButton(device, 2, 0));
        assertTrue(BradeTia.music.isPlaying());
    }

    @Test
    public void fpsButtonTogglesCounterAndItsPicture() throws Exception {
        Device device = new Device();
        device.frames(60);
        boolean before = Hud.fpscontrol;
        TextureRegion picture = tapButton(device, 3, 0);
        assertEquals(!before, Hud.fpscontrol);
        // Region 14 means the counter is on and region 15 means it is off.
        assertSame(ImageLoader.textureRegions.get(Hud.fpscontrol ? 14 : 15), picture);
    }

    @Test
    public void linesWhileAllowanceLastsAndRetryClears() {
        Device device = toLevel(0);
        // The first drag adds one line and spends one allowance. The 10-pixel drag at 328 adds
        // none. Of the next two drags only one counts, because the allowance then reaches 0 and
        // the total stops at 2.
        device.tap(160, 20);
        device.drag(60, 200, 200, 260);
        assertEquals(1, InputProc.blockLineCreates.size());
        assertEquals(1, (int) Hud.linehakki);
        device.drag(60, 300, 70, 300);
        assertEquals(1, InputProc.blockLineCreates.size());
        device.drag(60, 300, 200, 360);
        device.drag(60, 400, 200, 400);
        assertEquals(2, InputProc.blockLineCreates.size());
        assertEquals(0, (int) Hud.linehakki);
        dropBall(device, 300);
        assertEquals(1, InputProc.balls.size());
        // A tap at the top right, followed by one frame, clears balls and lines and restores both
        // allowances to 1 and 2.
        device.tap(300, 10);
        device.frames(1);
        assertEquals(0, InputProc.balls.size());
        assertEquals(0, InputProc.blockLineCreates.size());
        assertEquals(1, (int) Hud.tophakki);
        assertEquals(2, (int) Hud.linehakki);
    }

    @Test
    public void everySecondFinishShowsInterstitialAndLastLevelReturnsToMap() throws Exception {
        int shown = InterstitialAd.shown;
        Device device = toLevel(0);
        dropBall(device, 220);
        device.frames(120);
        // The first finish shows no interstitial; the second finish raises the count by one.
        assertEquals(shown, InterstitialAd.shown);
        dropBall(device, 60);
        device.frames(120);
        assertEquals(2, BradeTia.suankimap);
        assertEquals(shown + 1, InterstitialAd.shown);
        // After showing one interstitial, the launcher is expected to hold another loaded one.
        assertTrue(((InterstitialAd) field(device.activity, "interstitialAd")).isLoaded());
        device.quit();

        // Level 19 is the last level: finishing it returns to the map and sets gecilenmap to 20.
        Device.saveLevel(19);
        device = toLevel(19);
        dropBall(device, 150);
        device.frames(120);
        assertEquals("Maps", device.screen());
        assertEquals(20, BradeTia.gecilenmap);
    }

    @Test
    public void relaunchAfterTwoFinishesStartsLevel() throws Exception {
        Device device = toLevel(0);
        dropBall(device, 220);
        device.frames(120);
        dropBall(device, 60);
        device.frames(120);
        device.quit();
        // The saved progress of 2 lets a new launch open level 2, and the static balls list starts
        // empty again.
        device = toLevel(2);
        assertEquals("PlayScreen", device.screen());
        assertEquals(2, BradeTia.suankimap);
        assertEquals(0, InputProc.balls.size());
    }

    @Test
    public void jumperThrowsBallAboveItsDrop() {
        Device.saveLevel(1);
        Device device = toLevel(1);
        dropBall(device, 230);
        Body ball = InputProc.balls.peek().body;
        boolean landed = false;
        float highest = 0;
        for (int i = 0; i < 150; i++) {
            device.frames(1);
            // The ball must first fall below 1 m, and only heights after that landing count, so
            // the later rise above 4.5 m comes from the jumper.
            landed |= ball.getPosition().y < 1;
            if (landed) {
                highest = Math.max(highest, ball.getPosition().y);
            }
        }
        assertTrue(landed);
        assertTrue(highest > 4.5f);
    }

    @Test
    public void ballOnEnemyRestartsLevel() {
        Device.saveLevel(2);
        Device device = toLevel(2);
        device.tap(20, 20);
        Body enemy = Edges.enemies.get(0).body;
        // At level 2 the camera is at 8.0 and the view is 3.2 m wide, so the screen's left edge is
        // at 6.4 m and pixel x is (world x - 6.4) * 100. The enemy's position is led by 0.85 s of
        // its current velocity.
        device.tap((enemy.getPosition().x + enemy.getLinearVelocity().x * 0.85f - 6.4f) * 100, 60);
        assertEquals(0, (int) Hud.tophakki);
        device.frames(120);
        assertEquals("PlayScreen", device.screen());
        assertEquals(2, BradeTia.suankimap);
        assertEquals(0, InputProc.balls.size());
        assertEquals(1, (int) Hud.tophakki);
    }

    @Test
    public void keysMoveCameraDragBallAndReturnToMap() throws Exception {
        Device device = toLevel(0);
        device.key("RIGHT");
        // RIGHT moves the camera one level width, from 1.6 to 1.6 + 3.2 = 4.8, and LEFT moves it
        // back.
        assertEquals(4.8f, BradeTia.playScreen.getCamera().position.x, 0.01f);
        device.key("LEFT");
        assertEquals(1.6f, BradeTia.playScreen.getCamera().position.x, 0.01f);
        dropBall(device, 300);
        device.frames(120);
        Body ball = InputProc.balls.peek().body;
        Vector2 start = ball.getPosition().cpy();
        device.key("M");
        // Ball metres map to pixels as x * 100 and HEIGHT - y * 100. The drag ends at (160, 100),
        // which is (1.6, 3.8) in metres, and the ball must end at least 0.3 m closer to that
        // point.
        device.drag(start.x * 100, Device.HEIGHT - start.y * 100, 160, 100);
        assertTrue(ball.getPosition().dst(1.6f, 3.8f) < start.dst(1.6f, 3.8f) - 0.3f);
        device.key("N");
        assertEquals("InputProc", Gdx.input.getInputProcessor().getClass().getSimpleName());
        device.key("DEL");
        assertEquals("Maps", device.screen());
    }
}
