package com.bradetia.game;

import com.bradetia.game.MainScreen.Hud;
import com.bradetia.game.MainScreen.InputProc;
import com.bradetia.game.host.Device;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static Device toLevel(int level) {
        Device device = new Device();
        device.frames(60);
        device.tap(160, 250);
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
        Device device = toLevel(1);
        assertEquals("Maps", device.screen());
    }

    @Test
    public void ballOnFinishSavesProgressAndStartsNextLevel() {
        Device device = toLevel(0);
        device.tap(20, 20);
        device.tap(220, 60);
        assertEquals(1, InputProc.balls.size());
        assertEquals(0, (int) Hud.tophakki);
        device.tap(100, 60);
        assertEquals(1, InputProc.balls.size());
        device.frames(120);
        assertEquals(1, BradeTia.suankimap);
        assertEquals(1, BradeTia.gecilenmap);
        assertEquals(1, Device.savedLevel());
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
}
