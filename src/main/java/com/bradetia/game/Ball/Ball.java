/*
 * Creates a dynamic circular Box2D body in the play screen's world and draws the ball texture over
 * it every time updates() is called. The constructor places the ball at the given x and a fixed
 * height of 4.5, gives it a bouncy circle fixture tagged "ball", and uses up one unit of
 * Hud.tophakki. updates() reads the body's current position and angle, so the drawing follows
 * whatever the physics step last did.
 */
package com.bradetia.game.Ball;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Disposable;
import com.bradetia.game.BradeTia;
import com.bradetia.game.ImageLoader;
import com.bradetia.game.MainScreen.Hud;

public class Ball implements Disposable {

    private CircleShape circleShape;
    private BodyDef bodydef = new BodyDef();
    private FixtureDef fixtureDef;
    public Body body;
    private TextureRegion ballreg;
    private float rotate;

    public Ball(Vector2 ballPosition) {
        // Only x is taken from ballPosition; y is fixed at 4.5 world units, the same height
        // BallSpec draws its preview at.
        bodydef.position.set(ballPosition.x, 4.5f);
        bodydef.type = BodyDef.BodyType.DynamicBody;
        body = BradeTia.playScreen.getWorld().createBody(bodydef);

        //Ball Fixture
        circleShape = new CircleShape();
        circleShape.setRadius(.15f);
        circleShape.setPosition(new Vector2(0, 0));

        fixtureDef = new FixtureDef();
        fixtureDef.shape = circleShape;
        fixtureDef.restitution = .75f;
        fixtureDef.friction = .25f;
        fixtureDef.density = 10f;
        fixtureDef.filter.categoryBits = BradeTia.MARIO_BIT;
        // The mask lets the ball hit ground, bricks, objects, enemies and other MARIO_BIT
        // fixtures, which include other balls.
        fixtureDef.filter.maskBits = BradeTia.GROUND_BIT | BradeTia.MARIO_BIT | BradeTia.BRICK_BIT | BradeTia.OBJECT_BIT | BradeTia.ENEMY_BIT;

        //Texture
        ballreg = ImageLoader.textureRegions.get(7);

        body.createFixture(fixtureDef).setUserData("ball");

        // Every constructed Ball lowers Hud.tophakki by one.
        Hud.tophakki--;
    }

    public void updates() {

        // Box2D angles are radians, while SpriteBatch.draw expects degrees.
        rotate = body.getAngle() * MathUtils.radiansToDegrees;
        BradeTia.spriteBatch.setProjectionMatrix(BradeTia.playScreen.getCamera().combined);
        BradeTia.spriteBatch.begin();
        // The origin (radius, radius) makes the rotation turn about the ball's center; with radius
        // 0.15 the 0.3 by 0.3 image starts 0.15 left of and below the body position.
        BradeTia.spriteBatch.draw(ballreg, body.getPosition().x - circleShape.getRadius(), body.getPosition().y - circleShape.getRadius(), circleShape.getRadius(), circleShape.getRadius(), circleShape.getRadius() * 2, circleShape.getRadius() * 2, 1f, 1f, rotate);
        BradeTia.spriteBatch.end();
    }

    public Body getBody() {
        return body;
    }

    @Override
    public void dispose() {

    }
}
