/*
 * Builds a solid static edge between two points in the play world, tagged "blockline", and draws
 * it as a thin dark red line whenever update() is called. Unlike the sensor edge in Blockline,
 * this fixture is not a sensor, so bodies collide with it.
 */
package com.bradetia.game.Ball;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bradetia.game.BradeTia;

public class BlockLineCreate {
    private Vector2 v1, v2;
    private BodyDef bodyDef;
    private FixtureDef fixtureDef;
    private EdgeShape edgeShape;
    public Body body;

    public BlockLineCreate(Vector2 v1, Vector2 v2) {
        this.v1 = v1;
        this.v2 = v2;
        bodyDef = new BodyDef();
        fixtureDef = new FixtureDef();
        edgeShape = new EdgeShape();
        // A static body left at the origin makes the edge vertices plain world coordinates.
        bodyDef.type = BodyDef.BodyType.StaticBody;
        body = BradeTia.playScreen.getWorld().createBody(bodyDef);
        edgeShape.set(new Vector2(v1.x, v1.y), new Vector2(v2.x, v2.y));

        fixtureDef.shape = edgeShape;
        fixtureDef.isSensor = false;
        body.createFixture(fixtureDef).setUserData("blockline");
        // Box2D copies the shape into the fixture in createFixture, so the shape can be freed
        // right away.
        edgeShape.dispose();
    }

    public void update() {

        BradeTia.shapeRenderer.setProjectionMatrix(BradeTia.playScreen.getCamera().combined);
        BradeTia.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // ShapeRenderer takes color channels from 0 to 1, hence the division by 255.
        BradeTia.shapeRenderer.setColor(88/255f, 20/255f, 20/255f, 1);
        // The line is drawn 0.02 world units thick along the same endpoints as the physics edge.
        BradeTia.shapeRenderer.rectLine(v1.x, v1.y, v2.x, v2.y, 0.02f);
        BradeTia.shapeRenderer.end();
    }

    public Body getBody() {
        return body;
    }


}
