package com.bradetia.game.MainMenu;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bradetia.game.BradeTia;

/**
 * Touch input of the level map. Like the touch sensor of EntryScreen, a small sensor circle is
 * moved to each touch; MapsContactListener reads which level box it meets. The body is dynamic
 * because Box2D makes no contacts between two static bodies.
 */
public class MapsInput extends InputAdapter {
    public static Body body;
    private Vector3 touch;

    public MapsInput() {
        touch = new Vector3();
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(0.1f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circleShape;
        fixtureDef.isSensor = true;
        body = Maps.world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        circleShape.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        BradeTia.maps.getViewport().unproject(touch.set(screenX, screenY, 0));
        body.setTransform(touch.x, touch.y, 0f);
        body.setActive(true);
        return true;
    }
}
