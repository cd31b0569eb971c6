/*
 * Holds one level's line and ball allowances and its camera offset; push() moves to the play
 * screen, loads the allowances into the static Hud counters and places the play camera.
 */
package com.bradetia.game.MainMenu;

import com.bradetia.game.BradeTia;
import com.bradetia.game.MainScreen.Hud;

public class MapControl {
    private BradeTia bradeTia;
    private int line;
    private int ball;
    private float campos;

    public MapControl(BradeTia bradeTia,int line, int ball, float campos) {
        this.bradeTia = bradeTia;
        this.line = line;
        this.ball = ball;
        this.campos = campos;
    }

    public void push() {
        bradeTia.add(BradeTia.playScreen);
        Hud.tophakki = ball;
        Hud.linehakki = line;
        // Resetting to the viewport center first makes the offset absolute, so it does not add up
        // across levels; an offset of 3.2 gives x = worldWidth / 2 + 3.2.
        BradeTia.playScreen.getCamera().position.set(BradeTia.playScreen.getViewport().getWorldWidth() / 2, BradeTia.playScreen.getViewport().getWorldHeight() / 2, 0);
        BradeTia.playScreen.getCamera().position.x += campos;
    }
}
