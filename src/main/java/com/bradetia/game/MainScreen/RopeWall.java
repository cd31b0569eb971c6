/*
 * Links a chain of bodies into a hanging rope. addBody records each body with an offset whose y is
 * the anchor distance from the body's centre, and the order of the calls sets the chain order.
 * createjoint, called after every body has been added, makes the first body a static anchor. It
 * ties each later body to that anchor with a rope joint of growing maximum length and pins it to
 * the body before it with a revolute joint.
 */
package com.bradetia.game.MainScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.utils.Array;

public class RopeWall {

    private World world;
    private Array<Body> bodies;
    private Array<Vector2> veccords;
    private Array<Joint> joints;
    private float length;


    public RopeWall( World world ) {
        this.world = world;
        bodies = new Array<Body>();
        this.veccords = new Array<Vector2>();
        this.joints = new Array<Joint>();
    }

    public void addBody(Body body,Vector2 veccord) {
        bodies.add(body);
        veccords.add(veccord);
    }

    public void createjoint() {
        // At least one body must have been added, since index 0 is read unconditionally.
        bodies.get(0).setType(BodyDef.BodyType.StaticBody);
        for (int i = 1; i < bodies.size; i++) {

            // The maximum length adds up over the preceding links; with y of 0.211 on each, body 1
            // gets 0.5 and body 2 gets 1.0.
            length += veccords.get(i-1).y / 0.422f;




            {

                RopeJointDef rope = new RopeJointDef();
                rope.bodyA = bodies.get(0);
                rope.bodyB = bodies.get(i);
                rope.localAnchorA.set(0,-veccords.get(0).y);

                rope.localAnchorB.set(0,veccords.get(i).y);

                rope.maxLength = length;
                joints.add(world.createJoint(rope));
            }
            {
                RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
                revoluteJointDef.bodyA = bodies.get(i-1);

                revoluteJointDef.bodyB = bodies.get(i);
                revoluteJointDef.localAnchorA.set(0,-veccords.get(i-1).y);
                revoluteJointDef.localAnchorB.y=veccords.get(i).y;

                joints.add(world.createJoint(revoluteJointDef));
            }


        }

    }
}
