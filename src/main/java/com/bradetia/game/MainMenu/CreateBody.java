/*
 * Static factory that builds one box body in EntryScreen's world from pixel measurements, converts
 * them to world units with BradeTia.PPM and tags the fixture with the given string.
 */
package com.bradetia.game.MainMenu;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.bradetia.game.BradeTia;

public class CreateBody {
    /**
     * Holds only the latest body; every call overwrites it.
     */
    private static Body body; // Last body created
    public static Body create( Vector2 vecpos, Vector2 vecwh, boolean type, String tip){
        BodyDef bodyDef = new BodyDef();
        // vecwh is a half width and half height, so the center is vecpos plus vecwh: (50,300) with
        // (110,50) gives (160,350) pixels, then divided by PPM.
        bodyDef.position.set(vecpos.x/BradeTia.PPM + vecwh.x/BradeTia.PPM, vecpos.y/BradeTia.PPM + vecwh.y/BradeTia.PPM);

        // Set BodyType
        if(type){
            // type true makes the box dynamic; false makes it static.
            bodyDef.type = BodyDef.BodyType.DynamicBody;
        }else{
            bodyDef.type = BodyDef.BodyType.StaticBody;
        }

        // Assigning a value to the body
        body =  EntryScreen.world.createBody(bodyDef);
        // Fixture Create for Body
        PolygonShape box = new PolygonShape();
        box.setAsBox(vecwh.x/BradeTia.PPM,vecwh.y/BradeTia.PPM);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = box;
        fixtureDef.friction = 0.25f;
        fixtureDef.density = 5f;
        fixtureDef.restitution = 0.3f;
        body.createFixture(fixtureDef).setUserData(tip);
        // The fixture keeps its own copy of the shape, so the box can be freed here.
        box.dispose();
        return body;
    }
}
