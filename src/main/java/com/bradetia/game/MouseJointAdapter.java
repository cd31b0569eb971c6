package com.bradetia.game;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

/**
 * Drag input of the play screen: a touch on a dynamic body fixes a mouse joint to it, dragging
 * moves the joint's target and lifting the finger drops the body. The joint is made from the given
 * def, whose bodyA is the ground; with adjustMaxForce its maxForce is scaled by the body's mass.
 */
public class MouseJointAdapter extends InputAdapter {
    private MouseJointDef def;
    private boolean adjustMaxForce;
    private OrthographicCamera camera;
    private World world;
    private MouseJoint joint;
    private Body hit;
    private Vector3 touch = new Vector3();

    public MouseJointAdapter(MouseJointDef def, boolean adjustMaxForce, OrthographicCamera camera) {
        this.def = def;
        this.adjustMaxForce = adjustMaxForce;
        this.camera = camera;
        world = def.bodyA.getWorld();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        camera.unproject(touch.set(screenX, screenY, 0));
        hit = null;
        world.QueryAABB(new QueryCallback() {
            @Override
            public boolean reportFixture(Fixture fixture) {
                if (fixture.getBody().getType() == BodyDef.BodyType.DynamicBody && fixture.testPoint(touch.x, touch.y)) {
                    hit = fixture.getBody();
                    return false;
                }
                return true;
            }
        }, touch.x - 0.01f, touch.y - 0.01f, touch.x + 0.01f, touch.y + 0.01f);
        if (hit == null) {
            return false;
        }
        def.bodyB = hit;
        def.target.set(touch.x, touch.y);
        float maxForce = def.maxForce;
        if (adjustMaxForce) {
            def.maxForce = maxForce * hit.getMass();
        }
        joint = (MouseJoint) world.createJoint(def);
        def.maxForce = maxForce;
        hit.setAwake(true);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (joint == null) {
            return false;
        }
        camera.unproject(touch.set(screenX, screenY, 0));
        joint.setTarget(joint.getTarget().set(touch.x, touch.y));
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (joint == null) {
            return false;
        }
        world.destroyJoint(joint);
        joint = null;
        return true;
    }
}
