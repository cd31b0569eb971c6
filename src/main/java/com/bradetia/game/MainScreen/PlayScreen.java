/*
 * Runs one playable level. It owns a Box2D world with gravity -9.87 on y, a camera and FitViewport
 * sized like BradeTia.maps' viewport, the level1.tmx map drawn at 0.01 units per pixel, the
 * contact listener and the InputProc. Each render first calls update, which re-culls bodies when
 * the camera moves, advances levels and handles keys. It then draws the map, steps physics, draws
 * the HUD and updates every entity list held by InputProc and Edges. show undoes player placements
 * and restores Edges bodies, and reset and finish flags set by input and contact code are acted on
 * here, outside contact callbacks.
 */
package com.bradetia.game.MainScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bradetia.game.Ball.Ball;
import com.bradetia.game.Ball.BlockLineCreate;
import com.bradetia.game.Ball.Blockline;
import com.bradetia.game.BradeTia;
import com.bradetia.game.MouseJointAdapter;

import java.util.Stack;

public class PlayScreen implements Screen {

    public static final int VIRTUAL_WIDTH = 320;
    public static final int VIRTUAL_HEIGHT = 480;
    public static Vector2 crop;
    /**
     * World x that the last culling pass was centred on; update compares it with the camera to
     * detect scrolling.
     */
    public static float cameraposition=1.6f;
    private int FPS;

    private Hud hud;
    private float second;
    public boolean reset=false;
    public BradeTia bradeTia;
    public World world;
    private Box2DDebugRenderer b2dr;
    public OrthographicCamera camera;
    public Viewport viewport;

    private TmxMapLoader mapLoader;
    public TiledMap tiledMap;
    private OrthogonalTiledMapRenderer otmrenderer;



    private WorldContactListener worldContactListener;
    private InputProc inputProc;

    private Array<Body> bodies;
    private Body ground;


    public PlayScreen(BradeTia bradeTia) {
        this.bradeTia=bradeTia;
        world=new World(new Vector2(0,-9.87f),false);
        crop=new Vector2();
        b2dr=new Box2DDebugRenderer();
        camera =new OrthographicCamera();
        viewport=new FitViewport(BradeTia.maps.getViewport().getWorldWidth(),BradeTia.maps.getViewport().getWorldHeight(), camera);
        camera.position.set(viewport.getWorldWidth()/2,viewport.getWorldHeight()/2,0);
        mapLoader= new TmxMapLoader();
        tiledMap =new TiledMap();
        tiledMap=mapLoader.load("level1.tmx");
        otmrenderer =new OrthogonalTiledMapRenderer(tiledMap,0.01f);
        worldContactListener=new WorldContactListener();
        world.setContactListener(worldContactListener);
        inputProc=new InputProc(bradeTia);
        Gdx.input.setInputProcessor(inputProc);
        new Edges(this);
       Gdx.input.setCatchBackKey(true);
        bodies=new Array<Body>();


    }



    @Override
    public void show() {
        // Bodies can't be moved or destroyed while the world is stepping, so the whole restore is
        // skipped when the world is locked.
        if (!BradeTia.playScreen.world.isLocked()) {
            for (int i = 0; i < Edges.oldPosition.size(); i++) {


                // Each saved body is deactivated around setTransform and given zero angle, so it
                // restarts from its recorded position.
                Edges.oldPosition.get(i).setActive(false);
                Edges.oldPosition.get(i).setAwake(false);


                Edges.oldPosition.get(i).setTransform(Edges.oldPositionCord.get(i), 0f);
                Edges.oldPosition.get(i).setActive(true);
                Edges.oldPosition.get(i).setAwake(true);
            }


            // Each placed ball is destroyed and its count given back to Hud.tophakki; block line
            // bodies below are handled the same way with Hud.linehakki.
            for (Ball ball : InputProc.balls) {

                ball.body.setActive(false);
                world.destroyBody(ball.body);
                Hud.tophakki++;
            }
            InputProc.balls = null;
            InputProc.balls = new Stack<Ball>();


            for (BlockLineCreate blockLineCreate : InputProc.blockLineCreates) {
                blockLineCreate.body.setActive(false);
                world.destroyBody(blockLineCreate.body);
                Hud.linehakki++;
            }
            InputProc.blockLineCreates = null;
            InputProc.blockLineCreates = new Stack<BlockLineCreate>();

            // Restores the normal processor in case the mouse-joint adapter was active.
            Gdx.input.setInputProcessor(inputProc);


            selectmap();
        }

    }

    /**
     * Activates only bodies whose x lies strictly within 1.6 of cameraposition, so with the camera
     * at 4.8 bodies between 3.2 and 6.4 simulate and the rest are left out; bodies exactly at x 0
     * stay active whatever the camera position.
     */
    public void selectmap(){

            world.getBodies(bodies);

            for (Body body : bodies) {
                if (body.getPosition().x>cameraposition-1.6f&&body.getPosition().x<cameraposition+1.6f)
                    body.setActive(true);
              else   body.setActive(false);


                    if (body.getPosition().x==0f)
                    body.setActive(true);


            }

    }

    public void  update(){


        if (cameraposition!=camera.position.x){
            cameraposition=camera.position.x;


            selectmap();
        }

        // A finished level loads the next map until suankimap is 19, where maps is passed to
        // bradeTia.add instead; the flag is cleared so the switch happens once.
        if (WorldContactListener.finish){
            if (BradeTia.suankimap!=19){
                BradeTia.createMap.call(++BradeTia.suankimap);
            }else
            bradeTia.add(BradeTia.maps);

            WorldContactListener.finish=false;
        }





        otmrenderer.setView(camera);
        camera.update();
        viewport.update((int) crop.x,(int) crop.y);





        // Arrow keys scroll by one screen width converted through BradeTia.PPM; the next update
        // sees the new camera x and re-culls.
        if (Gdx.input.isKeyJustPressed(Input.Keys.RIGHT))
            camera.position.x+=Gdx.graphics.getWidth()/BradeTia.PPM;

        if (Gdx.input.isKeyJustPressed(Input.Keys.LEFT))
            camera.position.x-=Gdx.graphics.getWidth()/BradeTia.PPM;

        // N and M switch between the InputProc and a mouse-joint adapter.
        if (Gdx.input.isKeyJustPressed(Input.Keys.N))
            changeInputNormal();

        if (Gdx.input.isKeyJustPressed(Input.Keys.M))
            changeInputProc();


        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK))
            bradeTia.add(bradeTia.maps);


    }


    @Override
    public void render(float delta) {
        update();

        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        otmrenderer.render();

        // Fixed step of 1/60 s with 6 velocity and 2 position iterations, whatever delta is.
        world.step(1/60f,6,2);

        hud.stage.draw();
        // Frames are counted per half second and doubled, so 31 frames in 0.5 s shows 62.
        second=second+delta;
        FPS++;
        if (second>=0.5f) {
            second=0;
            Hud.FPS = FPS*2;
            FPS=0;
        }

        Hud.update();

        for (Blockline blockline:InputProc.blocks) {
            blockline.updates();

        }

        for (Ball ball:InputProc.balls) {
            ball.updates();


        }

        for (wallpic wallpic:Edges.wallpics) {
           wallpic.update();


        }




        // The reset runs after the step rather than inside a contact callback; it rebuilds the
        // current map and leaves any placement mode.
        if (reset) {
            BradeTia.createMap.call(BradeTia.suankimap);
            InputProc.balllinechoose = 0;
            reset = false;
        }



        // The ball preview follows the drag point only while dragging in ball mode with balls
        // left; an x of exactly 0 counts as no drag point yet.
        if (InputProc.ballspectouch.x!=0 && InputProc.ballspecdown!=0)
            if (Hud.tophakki>0)
                if (InputProc.balllinechoose==1)
        InputProc.ballSpec.create(InputProc.ballspectouch.x,InputProc.ballspectouch.y);


        // The line preview runs from the touch-down point to the drag point; both are copied so
        // the preview holds none of the shared vectors.
        if (InputProc.linespectouch.x!=0 && InputProc.v1!=null && InputProc.ballspecdown!=0)
            if (InputProc.balllinechoose==2)
                if (Hud.linehakki>0)

                    InputProc.blocklineSpec.create(new Vector2(InputProc.v1),new Vector2(InputProc.linespectouch));


        for (Enemy enemy:Edges.enemies) {
            enemy.moveBody();
        }

        for (DynamicWall dynamicWall: Edges.dynamicWalls) {
            dynamicWall.drawPicture();

        }

        for (BlockLineCreate blockLineCreate:InputProc.blockLineCreates
             ) {
            blockLineCreate.update();
        }




    }

    public void changeInputProc(){
        // The ground body is created once and reused as the fixed side of every mouse joint; a
        // default BodyDef makes it static.
        BodyDef groundbody = new BodyDef();
        if (ground==null) ground = world.createBody(groundbody);
        MouseJointDef def = new MouseJointDef();
        def.bodyA = ground;
        def.maxForce = 50000.0f;
        def.collideConnected = true;

        // Each switch builds a new adapter over the same camera.
        MouseJointAdapter adapter = new MouseJointAdapter(def, true, camera);
        Gdx.input.setInputProcessor(adapter);
    }
    public void changeInputNormal(){


        Gdx.input.setInputProcessor(inputProc);
    }

    public World getWorld() {
        return world;
    }

    public TiledMap getMap() {
        return tiledMap;
    }

    public OrthographicCamera getCamera() {
        return camera;
    }

    public Viewport getViewport() {
        return viewport;
    }

    @Override
    public void resize(int width, int height) {
        // Stretch scaling returns the target size itself, so crop becomes the window size, e.g.
        // 1080 by 1920; the HUD is rebuilt on every resize to match.
        crop.set(Scaling.stretch.apply(VIRTUAL_WIDTH,VIRTUAL_HEIGHT,width,height));

        viewport.update((int)crop.x,(int) crop.y);
        if (hud!=null) hud.dispose();
        hud=new Hud();



    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        world.dispose();
        b2dr.dispose();
        tiledMap.dispose();
        otmrenderer.dispose();
        if (hud!=null) hud.dispose();
        bodies.clear();

    }
}
