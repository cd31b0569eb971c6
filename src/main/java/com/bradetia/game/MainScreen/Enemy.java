/*
 * Moves a gravity-free Box2D body back and forth along x and draws it with texture region 6 each
 * time moveBody is called.
 */
package com.bradetia.game.MainScreen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.bradetia.game.BradeTia;
import com.bradetia.game.ImageLoader;

public class Enemy {
    private boolean moveBody = true;
    public boolean lock = true;
    public Body body;
    private Vector2 vectorwh;
    private TextureRegion textureRegion;

    public Enemy(Body body, Vector2 vector2) {
        this.body = body;
        vectorwh = vector2;

        body.setGravityScale(0f);

        textureRegion = ImageLoader.textureRegions.get(6);
    }

    /**
     * While lock is set, the velocity is zeroed and a 0.5 impulse is applied, to the left on the
     * first call and alternating after that. lock then stays clear until the horizontal speed
     * falls below 0.4, and the next call pushes the other way.
     */
    public void moveBody(){

        if(lock){
            body.setLinearVelocity(0, 0);
            if (!moveBody) {
            body.applyLinearImpulse(new Vector2(0.5f, 0), body.getWorldCenter(), true);
            }
            if(moveBody) {
            body.applyLinearImpulse(new Vector2(-0.5f, 0), body.getWorldCenter(), true);
            }
            moveBody = !moveBody;
            lock = false;
        }
        if(Math.abs(body.getLinearVelocity().x) < 0.4f){
            lock = true;
        }
        BradeTia.spriteBatch.setProjectionMatrix(BradeTia.playScreen.camera.combined);
        BradeTia.spriteBatch.begin();
        // vectorwh holds map pixels, so it is divided by PPM here; subtracting half the size
        // centres the texture on the body.
        BradeTia.spriteBatch.draw(textureRegion, body.getPosition().x - vectorwh.x / BradeTia.PPM / 2, body.getPosition().y - vectorwh.y / BradeTia.PPM / 2, vectorwh.x / BradeTia.PPM, vectorwh.y / BradeTia.PPM);
        BradeTia.spriteBatch.end();
    }
}
