/*
 * Runs a map screen that loads a tiled map, builds physics bodies from it through Edge, and each
 * frame draws the map, steps the Box2D world and updates the wallpic entries Edge collected. The
 * world is a static field, so any code reading Maps.world gets the one made by the most recently
 * constructed Maps. show must run before rendering, because it routes input to MapsInput,
 * registers the contact listener and picks textures for entries based on BradeTia.gecilenmap.
 */
package com.bradetia.game.MainMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bradetia.game.BradeTia;
import com.bradetia.game.ImageLoader;
import com.bradetia.game.MainScreen.wallpic;

public class Maps implements Screen {
    private static final int HEIGHT = 480;
    private static final int WIDTH = 320;

    protected static World world;
    private BradeTia bradeTia;
    private Box2DDebugRenderer box2DDebugRenderer;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Vector2 scale;
    private TiledMap tiledMap;
    private TmxMapLoader tmxMapLoader;
    private OrthogonalTiledMapRenderer orthogonalTiledMapRenderer;
    private MapsContactListener mapsContactListener;
    private SpriteBatch spriteBatch;
    private MapsInput mapsInput;



    public Maps(BradeTia bradeTia) {
        this.bradeTia = bradeTia;
        world = new World(new Vector2(0, 0), false);
        box2DDebugRenderer = new Box2DDebugRenderer();
        camera = new OrthographicCamera();
        // The viewport is 3.2 by 4.8 world units. With the renderer's unit scale of 0.01, a 320 by
        // 480 pixel map fills it exactly, and the camera is centred on it at (1.6, 2.4).
        viewport = new FitViewport(3.2f, 4.8f, camera);
        camera.position.set(viewport.getWorldWidth() / 2, viewport.getWorldHeight() / 2, 0);
            scale = new Vector2();
        tiledMap = new TiledMap();
        tmxMapLoader = new TmxMapLoader();
        tiledMap = tmxMapLoader.load("Maps.tmx");
        orthogonalTiledMapRenderer = new OrthogonalTiledMapRenderer(tiledMap, 0.01f);
        mapsContactListener = new MapsContactListener();
        spriteBatch = new SpriteBatch();
        mapsInput = new MapsInput();
        new Edge(this, tiledMap);

    }


    @Override
    public void show() {
        Gdx.input.setInputProcessor(mapsInput);
        world.setContactListener(mapsContactListener);

        MapsInput.body.setActive(false);

        // Every entry whose index is at most BradeTia.gecilenmap gets texture region 1. For
        // example, with gecilenmap 2, entries 0, 1 and 2 change and the rest keep theirs.
        for (int i = 0; i < Edge.wallpics.size; i++) {
            if (i <= BradeTia.gecilenmap){
              Edge.wallpics.get(i).textureRegion = ImageLoader.textureRegions.get(1);
                System.out.println(i);
            }
        }
    }

    public World getWorld() {
        return world;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public OrthographicCamera getCamera() {
        return camera;
    }

    public void update(){
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)){
            bradeTia.add(BradeTia.entryScreen);
        }

        orthogonalTiledMapRenderer.setView(camera);
        camera.update();
        viewport.update((int)scale.x, (int)scale.y);
    }

    @Override
    public void render(float delta) {
        update();
        Gdx.gl20.glClearColor(0, 0 , 0 , 1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        orthogonalTiledMapRenderer.render();

        // The step is a fixed 1/60 s with 6 velocity and 2 position iterations, whatever delta is,
        // so simulation speed follows the frame rate.
        world.step(1 / 60f, 6, 2);

        for (wallpic wallpicc : Edge.wallpics) {
            wallpicc.update();
        }

    }


    @Override
    public void resize(int width, int height) {
        // Scaling.stretch returns the target size itself, so scale holds the window size, e.g. 720
        // by 1280, and update() reapplies it every frame.
        scale.set(Scaling.stretch.apply(WIDTH, HEIGHT, width, height));
        viewport.update((int)scale.x, (int)scale.y);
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
        spriteBatch.dispose();
        orthogonalTiledMapRenderer.dispose();
        tiledMap.dispose();
        box2DDebugRenderer.dispose();
    }
}
