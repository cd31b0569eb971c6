/*
 * Draws a still preview of the ball texture at a given x and the fixed spawn height 4.5, without
 * creating any physics body.
 */
package com.bradetia.game.Ball;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bradetia.game.BradeTia;
import com.bradetia.game.ImageLoader;

public class BallSpec{

    private float circleradius;
    private TextureRegion ballreg;

    public BallSpec() {
        // The 0.2 radius is larger than Ball's 0.15 fixture, so the preview is drawn 0.4 wide
        // instead of 0.3.
        circleradius = .2f;
        //Texture
        ballreg = ImageLoader.textureRegions.get(7);
    }
    public void create(float x, float y) {
        BradeTia.spriteBatch.setProjectionMatrix(BradeTia.playScreen.getCamera().combined);
        BradeTia.spriteBatch.begin();
        // The y argument is not used; the preview sits at height 4.5, where Ball spawns.
        BradeTia.spriteBatch.draw(ballreg, x - circleradius, 4.5f - circleradius, circleradius, circleradius, circleradius * 2, circleradius * 2, 1f, 1f, 0f);
        BradeTia.spriteBatch.end();
    }

}
