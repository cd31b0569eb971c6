/*
 * Draws one box-shaped Box2D body with texture region 4, sized by rect in world units and rotated
 * to the body's current angle.
 */
package com.bradetia.game.MainScreen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.bradetia.game.BradeTia;
import com.bradetia.game.ImageLoader;

public class DynamicWall {
    private float rotate = 0;
    private Body body;
    private Vector2 rect;
    private TextureRegion textureRegion;

    public DynamicWall(Body body, Vector2 rect) {
        this.body = body;
        this.rect = rect;
        textureRegion = ImageLoader.textureRegions.get(4);
    }

    /**
     * Opens and closes its own batch pass against the play screen's camera, so it must not be
     * called between another begin and end on that batch.
     */
    public void drawPicture(){
        rotate = body.getAngle() * MathUtils.radiansToDegrees;

        BradeTia.spriteBatch.setProjectionMatrix(BradeTia.playScreen.getCamera().combined);
        BradeTia.spriteBatch.begin();
        BradeTia.spriteBatch.draw(textureRegion, body.getPosition().x - rect.x / 2, body.getPosition().y - rect.y / 2, rect.x / 2, rect.y / 2, rect.x , rect.y, 1, 1, rotate);
        BradeTia.spriteBatch.end();
    }
}
