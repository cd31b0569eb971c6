/*
 * Draws a texture region over a Box2D body each time update is called, following the body's
 * position and rotation. The constructor picks the region from ImageLoader.textureRegions by the
 * tip string; a tip not listed leaves textureRegion unset. vector2 gives the drawn width and
 * height in world units.
 */
package com.bradetia.game.MainScreen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.bradetia.game.ImageLoader;

public class wallpic {
    private Body body;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    public TextureRegion textureRegion;
    private Vector2 vector2;
    private float rotate;

    public wallpic(SpriteBatch batch, OrthographicCamera camera, Body body, Vector2 TextureRegionboy, String tip){
        this.batch =batch;
        this.camera=camera;
        this.body=body;
        this.vector2 =TextureRegionboy;


        // The tips are tested one by one rather than with else-if, but at most one can match a
        // given string.
        if (tip.equals("wall")) {
            textureRegion=ImageLoader.textureRegions.get(2);
        }
        if (tip.equals("rubber")) {
            textureRegion=ImageLoader.textureRegions.get(3);
        }
        if (tip.equals("lock")) {
            textureRegion=ImageLoader.textureRegions.get(0);
        }
        if (tip.equals("unlock")) {
            textureRegion=ImageLoader.textureRegions.get(1);
        }
        if (tip.equals("iron")) {
            textureRegion=ImageLoader.textureRegions.get(8);
        }
        if (tip.equals("play")) {
            textureRegion=ImageLoader.textureRegions.get(9);
        }
        if (tip.equals("music")) {
            textureRegion=ImageLoader.textureRegions.get(10);
        }
        if (tip.equals("maps")) {
            textureRegion=ImageLoader.textureRegions.get(12);
        }
        if (tip.equals("bradetia")) {
            textureRegion=ImageLoader.textureRegions.get(13);
        }
        if (tip.equals("fps")) {
            textureRegion=ImageLoader.textureRegions.get(15);
        }


    }



    public void update(){

        // Box2D angles are in radians and SpriteBatch takes degrees, so an angle of π/2 draws at
        // 90.
        rotate = body.getAngle() *MathUtils.radiansToDegrees;
        batch.setProjectionMatrix(camera.combined);
        // Each call begins and ends the batch itself, so it must not run while the same batch is
        // already begun.
        batch.begin();
        // Offsetting by half the size centres the image on the body, and an origin at half the
        // size rotates it about that centre; a body at (2, 3) with size (0.4, 0.2) draws from
        // (1.8, 2.9).
        batch.draw(textureRegion,body.getPosition().x- vector2.x/2,body.getPosition().y- vector2.y/2, vector2.x/2, vector2.y/2, vector2.x, vector2.y, 1f, 1f,rotate);
        batch.end();


    }
}
