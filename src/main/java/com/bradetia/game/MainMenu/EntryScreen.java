/*
 * Main menu built as a small Box2D world: a static title box with three dynamic buttons (play,
 * sound, fps) hanging from it on rope joints, each drawn through a wallpic. A tap moves a small
 * static sensor circle to the touched world point and turns it on; the render loop then looks for
 * a touching contact that involves that sensor and reacts to the other fixture's tag. Play hands
 * BradeTia.maps to bradeTia.add and switches the menu bodies off, sound toggles the music and its
 * icon, and fps flips Hud.fpscontrol and its icon. After each reaction the sensor is switched off,
 * so one tap gives one action.
 */
package com.bradetia.game.MainMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bradetia.game.BradeTia;
import com.bradetia.game.ImageLoader;
import com.bradetia.game.MainScreen.Hud;
import com.bradetia.game.MainScreen.wallpic;

public class EntryScreen implements Screen {
    /**
     * Static so CreateBody can add bodies to it; each new EntryScreen replaces it.
     */
    protected static World world;
    private Box2DDebugRenderer box2DDebugRenderer;
    private OrthographicCamera camera;
    private BradeTia bradeTia;
    private Viewport viewport;
    private  SpriteBatch spriteBatch;
    private TextureRegion textureRegion;
    private Array<Body> bodies;
    private Array<wallpic> wallpics;
    /**
     * Reused for every tap so no new vector is made per touch.
     */
    private  Vector3 touchset;
    /**
     * The touch sensor body created at the end of setRope.
     */
    private Body body;
    private float rotation;
    private float deltatime;
    /**
     * True when the music was not playing before the toggle, meaning it is being started.
     */
    private boolean bolmusic;

    public EntryScreen(BradeTia bradeTia){
        this.bradeTia = bradeTia;

        // Gravity points down at 9.87; the second argument lets resting bodies sleep.
        world = new World(new Vector2(0, -9.87f), true);
        box2DDebugRenderer = new Box2DDebugRenderer();
        camera = new OrthographicCamera();
        viewport = new FitViewport(3.2f, 4.8f,camera);
        // Centering the camera makes the visible world span (0,0) to (3.2,4.8).
        camera.position.set(viewport.getWorldWidth() / 2, viewport.getWorldHeight() / 2, 0);
        bodies = new Array<Body>();
        spriteBatch = new SpriteBatch();
        textureRegion = ImageLoader.textureRegions.get(5);
        wallpics = new Array<wallpic>();
        touchset = new Vector3();
        // Runs last, because it needs world, bodies, camera and wallpics to exist.
        setRope();
    }

    /**
     * Creates the four boxes in a set order, so bodies index 0 to 3 are title, play, sound and
     * fps; the joints, wallpics and icon swaps below rely on those indexes.
     */
    public void setRope() {
        // BradeTia
        bodies.add(CreateBody.create(new Vector2(50,300), new Vector2(110 , 50), false, "bradetia"));
        // play
        bodies.add(CreateBody.create(new Vector2(87.5f,200), new Vector2(75,25), true, "play"));
        // ses
        bodies.add(CreateBody.create(new Vector2(87.5f,100), new Vector2(25,25), true, "sound"));
        // fps
        bodies.add(CreateBody.create(new Vector2(125f,100), new Vector2(25,25),true, "fps"));
        // FallingButtonPlayButton
        RopeJointDef ropeJointDef = new RopeJointDef();
        // The anchors are the title's bottom-left corner and the play button's top-left corner,
        // using the half extents passed to CreateBody; the rope can stretch to 100 pixels.
        ropeJointDef.bodyA = bodies.get(0);
        ropeJointDef.bodyB = bodies.get(1);
        ropeJointDef.localAnchorA.set(-110/BradeTia.PPM, -50/BradeTia.PPM);
        ropeJointDef.localAnchorB.set(-75/BradeTia.PPM, 25/BradeTia.PPM);
        ropeJointDef.maxLength = 100/BradeTia.PPM;
        world.createJoint(ropeJointDef);
        // FallingButtonPlayButton
        ropeJointDef.bodyA = bodies.get(0);
        ropeJointDef.bodyB = bodies.get(1);
        ropeJointDef.localAnchorA.set(110/BradeTia.PPM, -50/BradeTia.PPM);
        ropeJointDef.localAnchorB.set(75/BradeTia.PPM, 25/BradeTia.PPM);
        ropeJointDef.maxLength = 100/BradeTia.PPM;
        world.createJoint(ropeJointDef);
        // PlayButtonRopeSound
        ropeJointDef.bodyA = bodies.get(1);
        ropeJointDef.bodyB = bodies.get(2);
        // The sound button hangs on a 25 pixel rope from 50 pixels left of the play button's
        // center, at its bottom edge.
        ropeJointDef.localAnchorA.set(-50/BradeTia.PPM, -25/BradeTia.PPM);
        ropeJointDef.localAnchorB.set(0/BradeTia.PPM, 25/BradeTia.PPM);
        ropeJointDef.maxLength = 25/BradeTia.PPM;
        world.createJoint(ropeJointDef);
        // PlayButtonRopeFps
        ropeJointDef.bodyA = bodies.get(1);
        ropeJointDef.bodyB = bodies.get(3);
        ropeJointDef.localAnchorA.set(50/BradeTia.PPM, -25/BradeTia.PPM);
        ropeJointDef.localAnchorB.set(0/BradeTia.PPM, 25/BradeTia.PPM);
        ropeJointDef.maxLength = 25/BradeTia.PPM;
        world.createJoint(ropeJointDef);
        // Add wallpic array(list)
        wallpics.add(new wallpic(BradeTia.spriteBatch, camera, bodies.get(0), new Vector2(220f/BradeTia.PPM,100f/BradeTia.PPM), "bradetia"));
        wallpics.add(new wallpic(BradeTia.spriteBatch, camera, bodies.get(1), new Vector2(150f/BradeTia.PPM,50/BradeTia.PPM), "maps"));
        wallpics.add(new wallpic(BradeTia.spriteBatch, camera, bodies.get(2), new Vector2(50f/BradeTia.PPM,50f/BradeTia.PPM), "music"));
        wallpics.add(new wallpic(BradeTia.spriteBatch, camera, bodies.get(3), new Vector2(50f/BradeTia.PPM,50f/BradeTia.PPM), "fps"));


        /** Touch sensor fixture */
        FixtureDef fixtureDef = new FixtureDef();
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(0.1f);
        fixtureDef.shape = circleShape;
        // A sensor finds overlaps with the buttons without pushing them.
        fixtureDef.isSensor = true;
        body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        circleShape.dispose();
    }
    /**
     * Turns the menu bodies back on after the play branch switched them off; setActive cannot be
     * called while the world is locked inside a step, so the loop is skipped then.
     */
    public void show(){
        if(!world.isLocked()){
            for (Body body1 : bodies) {
                body1.setActive(true);
            }
        }
    }
    @Override
    public void render(float delta) {
        camera.update();

        /**Clean Bg Color*/
        Gdx.gl20.glClearColor(0.3f, 0, 0.1f, 1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // A fixed 1/60 second step, whatever delta is, with 6 velocity and 2 position iterations.
        world.step((1f / 60f), 6, 2);

        for (wallpic wallpic1 : wallpics) {
            wallpic1.update();
        }

        /**Tıklama Kontrolleri*/
        if (Gdx.input.justTouched()) {
            // Converts screen pixels, where y grows downward, to world units through the viewport.
            viewport.unproject(touchset.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // Contacts for the moved sensor only appear after the next world.step, so the reaction
            // happens on the following frame.
            body.setTransform(new Vector2(touchset.x, touchset.y), 0f);
            body.setActive(true);
        }
        Contact contact = null;
        // Keeps the last matching touching contact, so when the sensor overlaps two buttons only
        // one is handled.
        for (Contact touching : world.getContactList()) {
            if (touching.isTouching() && (touching.getFixtureA().getBody() == body || touching.getFixtureB().getBody() == body)) contact = touching;
        }
        if (contact != null) {
            // == compares references; it matches because equal string literals are interned, like
            // the literal tags given to CreateBody.create.
            if (contact.getFixtureA().getUserData() == "play" || contact.getFixtureB().getUserData() == "play") {
                bradeTia.add(BradeTia.maps);
                if (!world.isLocked()) {
                    for (Body body1 : bodies) {
                        body1.setActive(false);
                    }
                }
                body.setActive(false);
            } else if ((contact.getFixtureA().getUserData() == "sound" || contact.getFixtureB().getUserData() == "sound") && contact.getFixtureA().getUserData() != "fps" && contact.getFixtureB().getUserData() != "fps") {
                // If music was stopped it starts and icon 10 is shown; otherwise it pauses and
                // icon 11 is shown.
                bolmusic = !BradeTia.music.isPlaying();
                if (!bolmusic) {
                    BradeTia.music.pause();
                    wallpics.get(2).textureRegion = ImageLoader.textureRegions.get(11);
                } else {
                    BradeTia.music.play();
                    wallpics.get(2).textureRegion = ImageLoader.textureRegions.get(10);
                }
                // Turning the sensor off drops its contacts, so the toggle does not repeat next
                // frame while the tap point still overlaps the button.
                body.setActive(false);

            } else if ((contact.getFixtureA().getUserData() == "fps" || contact.getFixtureB().getUserData() == "fps") && contact.getFixtureA().getUserData() != "sound" && contact.getFixtureB().getUserData() != "sound") {

                // Flips the flag; icon 14 is shown when it becomes true, icon 15 when false.
                Hud.fpscontrol = Hud.fpscontrol ? false : true;
                if (Hud.fpscontrol) {
                    wallpics.get(3).textureRegion = ImageLoader.textureRegions.get(14);
                } else {
                    wallpics.get(3).textureRegion = ImageLoader.textureRegions.get(15);
                }

                body.setActive(false);

            }
        }

        // The Android back key closes the app from the menu.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) { Gdx.app.exit(); }

    }
    public void resize(int width, int height) {
        // Keeps the FitViewport letterboxing in step with the window size.
        viewport.update(width, height);
    }
    public void pause() {}
    public void resume() {}
    public void hide() {}
    public void dispose() {
        world.dispose();
        spriteBatch.dispose();
        box2DDebugRenderer.dispose();
    }
}
