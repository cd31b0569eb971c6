/*
 * Places a temporary sensor edge between two points and decides, from the contact flag
 * WorldContactListener.blocklinecontrol, whether to turn it into a solid line. updates() adds
 * frame time to a counter; if the flag is set while less than 0.1 seconds have passed, it uses up
 * one Hud.linehakki and pushes a solid BlockLineCreate with the same endpoints onto
 * InputProc.blockLineCreates, then stops checking. The sensor body is switched off on the first
 * updates() call.
 */
package com.bradetia.game.Ball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bradetia.game.BradeTia;
import com.bradetia.game.MainScreen.Hud;
import com.bradetia.game.MainScreen.InputProc;
import com.bradetia.game.MainScreen.WorldContactListener;

public class Blockline{

    private Vector2 v1,v2;
    private BodyDef bodyDef;
    private FixtureDef fixtureDef;
    private EdgeShape edgeShape;
    private Body body;
    /**
     * Seconds added up across updates() calls while control is still true.
     */
    private float sayac;
    /**
     * Cleared after conversion, so one Blockline yields at most one solid line.
     */
    private boolean control=true;

    public Blockline(Vector2 v1, Vector2 v2) {
        this.v1 = v1;
        this.v2 = v2;
        bodyDef = new BodyDef();
        fixtureDef = new FixtureDef();
        edgeShape = new EdgeShape();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        body = BradeTia.playScreen.getWorld().createBody(bodyDef);
        edgeShape.set(new Vector2(v1.x, v1.y), new Vector2(v2.x, v2.y));

        fixtureDef.shape = edgeShape;
        // As a sensor it reports overlaps but pushes no bodies.
        fixtureDef.isSensor = true;
        body.createFixture(fixtureDef).setUserData("blockline");
        edgeShape.dispose();
    }

    public void updates() {
        if(control){
            sayac += Gdx.graphics.getDeltaTime();

            // At 60 fps each frame adds about 0.0167, so the sum passes 0.1 after about six calls;
            // only those early frames can trigger the conversion.
            if(sayac<0.1f && WorldContactListener.blocklinecontrol) {
                Hud.linehakki--;
                control = false;
                InputProc.blockLineCreates.push(new BlockLineCreate(v1, v2));
            }
        }

        // The body starts active, so this turns the sensor off on the first call and removes it
        // from the simulation.
        if(body.isActive()) {
            body.setActive(false);
        }
    }
}
