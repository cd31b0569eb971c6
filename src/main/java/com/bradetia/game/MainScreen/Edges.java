/*
 * Turns the objects of the play screen's tiled map into Box2D bodies. Layers 1 to 8 each yield one
 * kind of body, told apart by fixture user data, filter bits and body type, and map pixels become
 * world units by dividing by BradeTia.PPM. Alongside the bodies, show fills static collections
 * that other classes read: enemies, dynamic walls, textured wallpics, rope groups, and stacks
 * pairing bodies with their starting positions. Because these collections are static and rebuilt
 * on each show, building a new Edges replaces the lists of the previous level.
 */
package com.bradetia.game.MainScreen;

import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Array;
import com.bradetia.game.BradeTia;

import java.util.Stack;

public class Edges {
    /**
     * Converts a polyline's transformed vertices, stored as x,y pairs, into world-unit points for
     * a chain. For example, 6 floats give 3 points, and pixel (200,100) becomes (200/PPM,
     * 100/PPM). The caller disposes the returned shape.
     */
    private static ChainShape createPolyline(PolylineMapObject polyline){
        float[] vertices = polyline.getPolyline().getTransformedVertices();
        Vector2[] worldVertices = new Vector2[vertices.length / 2];

        for (int i = 0; i < worldVertices.length; i++) {
            worldVertices[i] = new Vector2(vertices[i * 2] / BradeTia.PPM, vertices[i * 2 + 1] / BradeTia.PPM);
        }
        ChainShape cs = new ChainShape();
        cs.createChain(worldVertices);
        return cs;
    }

    public static Array<Enemy> enemies;
    public static Array<DynamicWall> dynamicWalls;
    public static Array<wallpic> wallpics;
    public static Array<RopeWall> ropeWalls;
    /**
     * oldPosition and oldPositionCord are always pushed together, so the same depth in each pairs
     * a body with its position at creation.
     */
    public static Stack<Body> oldPosition;
    public static Stack<Vector2> oldPositionCord;
    /**
     * Only created empty in this class.
     */
    public static Stack<Body> staticBall;

    private PlayScreen screen;

    public Edges(PlayScreen screen) {
        this.screen = screen;
        show();
    }

    /**
     * Runs once from the constructor. One BodyDef and one FixtureDef are reused for every layer,
     * so any field a layer does not set keeps the value an earlier layer left, such as friction
     * 0.25 from the ground layer or density 10 from the dynamic wall layer.
     */
    public void show(){
        BodyDef bdef = new BodyDef();
        PolygonShape polygonShape = new PolygonShape();
        CircleShape circleShape = new CircleShape();
        FixtureDef fdef = new FixtureDef();

        // Fresh collections on every call drop anything a previous level left in these static
        // fields.
        enemies = new Array<>();
        dynamicWalls = new Array<>();
        wallpics = new Array<>();
        ropeWalls = new Array<>();
        oldPosition = new Stack<>();
        oldPositionCord = new Stack<>();
        staticBall = new Stack<>();
//Brick layer static
        for (RectangleMapObject object : screen.tiledMap.getLayers().get(1).getObjects().getByType(RectangleMapObject.class) ){
            Rectangle rect = object.getRectangle();

            bdef.type = BodyDef.BodyType.StaticBody;
            // Tiled anchors a rectangle at its corner while Box2D places a body by its centre, so
            // the centre is computed before scaling; for example, x 32 with width 64 gives (32 +
            // 32) / PPM.
            bdef.position.set((rect.getX() + rect.getWidth() / 2) / BradeTia.PPM, (rect.getY() + rect.getHeight() / 2) / BradeTia.PPM);

            Body body = screen.world.createBody(bdef);

            // setAsBox takes half extents, hence the halved width and height.
            polygonShape.setAsBox((rect.getWidth() / 2) / BradeTia.PPM , (rect.getHeight() / 2) / BradeTia.PPM);


            fdef.shape = polygonShape;
            fdef.isSensor = false;
            fdef.filter.categoryBits = BradeTia.OBJECT_BIT;
            fdef.filter.maskBits = BradeTia.GROUND_BIT | BradeTia.MARIO_BIT | BradeTia.BRICK_BIT | BradeTia.OBJECT_BIT | BradeTia.ENEMY_BIT;
            body.createFixture(fdef).setUserData("brick");
        }
//ground layer static
        for (PolylineMapObject object : screen.tiledMap.getLayers().get(2).getObjects().getByType(PolylineMapObject.class) ){

            bdef.type = BodyDef.BodyType.StaticBody;
            // Chain vertices already carry map coordinates, so the body itself sits at the origin.
            bdef.position.set(0,0);
            Shape gShape = createPolyline(object);
            Body body = screen.world.createBody(bdef);

            fdef.shape = gShape;
            fdef.isSensor = false;
            fdef.restitution = 0;
            fdef.friction = 0.25f;
            fdef.filter.categoryBits = BradeTia.GROUND_BIT;
            fdef.filter.maskBits = BradeTia.MARIO_BIT | BradeTia.BRICK_BIT | BradeTia.OBJECT_BIT | BradeTia.ENEMY_BIT;

            body.createFixture(fdef).setUserData("polyline");
            // A chain shape is made per object, so it is disposed as soon as its fixture exists;
            // the shared polygon and circle shapes are disposed at the end of show.
            gShape.dispose();
        }
//finish layer static
        for (RectangleMapObject object : screen.tiledMap.getLayers().get(3).getObjects().getByType(RectangleMapObject.class)){
            Rectangle rect = object.getRectangle();

            bdef.type = BodyDef.BodyType.StaticBody;
            bdef.position.set((rect.getX() + rect.getWidth() / 2) / BradeTia.PPM , (rect.getY() + rect.getHeight() / 2) / BradeTia.PPM);

            Body body = screen.world.createBody(bdef);
            polygonShape.setAsBox((rect.getWidth() / 2) / BradeTia.PPM , (rect.getHeight() / 2) / BradeTia.PPM);

            fdef.shape = polygonShape;
            // As a sensor, this fixture reports contacts without colliding. Its filter bits are
            // those left by the ground layer.
            fdef.isSensor = true;

            body.createFixture(fdef).setUserData("finish");
        }
//jump layer static
        for (RectangleMapObject object : screen.tiledMap.getLayers().get(4).getObjects().getByType(RectangleMapObject.class) ){
            Rectangle rect = object.getRectangle();

            bdef.type = BodyDef.BodyType.StaticBody;
            bdef.position.set((rect.getX() + rect.getWidth() / 2) / BradeTia.PPM , (rect.getY() + rect.getHeight() / 2) / BradeTia.PPM);

            Body body = screen.world.createBody(bdef);
            polygonShape.setAsBox((rect.getWidth() / 2) / BradeTia.PPM , (rect.getHeight() / 2) / BradeTia.PPM);


            fdef.shape = polygonShape;
            fdef.isSensor = false;
            fdef.filter.categoryBits = BradeTia.OBJECT_BIT;
            // ENEMY_BIT is absent from the mask, so enemies pass through jumpers.
            fdef.filter.maskBits = BradeTia.GROUND_BIT | BradeTia.MARIO_BIT | BradeTia.BRICK_BIT | BradeTia.OBJECT_BIT;
            body.createFixture(fdef).setUserData("jumper");
        }
//enemys move layer dynamic
        for (RectangleMapObject object : screen.tiledMap.getLayers().get(5).getObjects().getByType(RectangleMapObject.class)){
            Rectangle rect = object.getRectangle();

            bdef.type = BodyDef.BodyType.DynamicBody;
            bdef.position.set((rect.getX() + rect.getWidth() / 2) / BradeTia.PPM , (rect.getY() + rect.getHeight() / 2) / BradeTia.PPM);

            Body body = screen.world.createBody(bdef);
            polygonShape.setAsBox((rect.getWidth() / 2) / BradeTia.PPM, (rect.getHeight() / 2) / BradeTia.PPM);

            fdef.shape = polygonShape;
            fdef.isSensor = false;
            fdef.filter.categoryBits = BradeTia.ENEMY_BIT;
            // Enemies collide only with ground and MARIO_BIT fixtures, so they pass through bricks
            // and other objects.
            fdef.filter.maskBits = BradeTia.GROUND_BIT | BradeTia.MARIO_BIT;

            body.createFixture(fdef).setUserData("enemy");
            // Enemy receives its size in map pixels, unlike DynamicWall and wallpic, which receive
            // world units; Enemy divides by PPM itself when drawing.
            enemies.add(new Enemy(body, new Vector2(rect.getWidth(), rect.getHeight())));
            oldPosition.push(body);
            oldPositionCord.push(new Vector2(body.getPosition()));
        }
//dynamicwall layer dynamic
        for (RectangleMapObject object : screen.tiledMap.getLayers().get(6).getObjects().getByType(RectangleMapObject.class)){
            Rectangle rect = object.getRectangle();

            bdef.type = BodyDef.BodyType.DynamicBody;
            bdef.position.set((rect.getX() + rect.getWidth() / 2) / BradeTia.PPM , (rect.getY() + rect.getHeight() / 2) / BradeTia.PPM);

            Body body = screen.world.createBody(bdef);
            polygonShape.setAsBox((rect.getWidth() / 2) / BradeTia.PPM, (rect.getHeight() / 2) / BradeTia.PPM);

            fdef.shape = polygonShape;
            fdef.isSensor = false;
            fdef.density = 10;
            fdef.friction = 0.25f;
            fdef.filter.categoryBits = BradeTia.BRICK_BIT;
            fdef.filter.maskBits = BradeTia.GROUND_BIT | BradeTia.MARIO_BIT | BradeTia.BRICK_BIT | BradeTia.OBJECT_BIT;

            body.createFixture(fdef).setUserData("dinamicwall");
            dynamicWalls.add(new DynamicWall(body, new Vector2(rect.getWidth() / BradeTia.PPM, rect.getHeight() / BradeTia.PPM)));
            oldPosition.push(body);
            oldPositionCord.push(new Vector2(body.getPosition()));
        }
//rubber layer dynamic
        boolean distance = true;
        boolean rectcontrol = true;
        Vector2 vec1 = new Vector2();
        Vector2 vec2 = new Vector2();
        for (RectangleMapObject object : screen.tiledMap.getLayers().get(7).getObjects().getByType(RectangleMapObject.class)){
            Rectangle rect = object.getRectangle();

            bdef.type = BodyDef.BodyType.DynamicBody;
            bdef.position.set((rect.getX() + rect.getWidth() / 2) / BradeTia.PPM , (rect.getY() + rect.getHeight() / 2) / BradeTia.PPM);

            Body body = screen.world.createBody(bdef);
            polygonShape.setAsBox((rect.getWidth() / 2) / BradeTia.PPM, (rect.getHeight() / 2) / BradeTia.PPM);

            fdef.shape = polygonShape;
            fdef.isSensor = false;

            fdef.filter.categoryBits = BradeTia.OBJECT_BIT;
            fdef.filter.maskBits = BradeTia.GROUND_BIT | BradeTia.MARIO_BIT | BradeTia.BRICK_BIT | BradeTia.OBJECT_BIT | BradeTia.ENEMY_BIT;

            body.createFixture(fdef);

            // Centres are written alternately into vec1 and vec2, so once a second object is read
            // the two hold the centres of the last two objects, in map pixels.
            if (rectcontrol) {
                rect.getCenter(vec1);
                rectcontrol = false;
            } else {
                rect.getCenter(vec2);
                rectcontrol = true;
            }

            // vec2 stays zero until a second object is read, so the first object skips this check.
            // A gap above 100 between the last two centres starts a new rope: centres (0,0) and
            // (150,0) are 150 apart and start one, while (0,0) and (60,80) are exactly 100 apart
            // and join the current rope.
            if (!vec2.isZero()) {
                if (Math.sqrt( Math.pow((vec1.x - vec2.x),2) + Math.pow((vec1.y - vec2.y),2)) > 100) {
                    distance = true;
                }
            }

            if (distance) {
                ropeWalls.add(new RopeWall(screen.world));
                ropeWalls.peek().addBody(body,new Vector2((rect.getWidth() / 2) / BradeTia.PPM, (rect.getHeight() / 2) / BradeTia.PPM));
                distance = false;
            } else {
                // peek relies on a rope already existing, which the initial true value of distance
                // ensures for the first object.
                ropeWalls.peek().addBody(body,new Vector2((rect.getWidth() / 2) / BradeTia.PPM, (rect.getHeight() / 2) / BradeTia.PPM));
            }
            wallpics.add(new wallpic(BradeTia.spriteBatch, screen.camera, body, new Vector2(rect.getWidth() / BradeTia.PPM, rect.getHeight() / BradeTia.PPM), "rubber"));
            oldPosition.push(body);
            oldPositionCord.push(new Vector2(body.getPosition()));
        }

        // Joints are made only after every rubber body has been added, so each rope sees its full
        // body list.
        for (RopeWall rope : ropeWalls) {
            rope.createjoint();
        }
//ball layer
        for (RectangleMapObject object : screen.tiledMap.getLayers().get(8).getObjects().getByType(RectangleMapObject.class)){
            Rectangle rect = object.getRectangle();

            bdef.type = BodyDef.BodyType.DynamicBody;
            bdef.position.set((rect.getX() + rect.getWidth() / 2) / BradeTia.PPM , (rect.getY() + rect.getHeight() / 2) / BradeTia.PPM);

            Body body = screen.world.createBody(bdef);
            // The ball is created asleep, so it stays put until a contact or another call wakes
            // it.
            body.setAwake(false);
            // The radius comes from half the rectangle width; the height is used only for the
            // drawn size.
            circleShape.setRadius((rect.getWidth() / 2) / BradeTia.PPM);

            fdef.shape = circleShape;
            fdef.restitution = 0.5f;
            fdef.friction = 0.25f;
            // No filter is set here, so balls keep the filter left by the last layer loop that set
            // one, normally OBJECT_BIT from the rubber layer.
            fdef.density = 30;

            body.createFixture(fdef);
            oldPosition.push(body);
            oldPositionCord.push(new Vector2(body.getPosition()));
            wallpics.add(new wallpic(BradeTia.spriteBatch, screen.camera, body, new Vector2(rect.getWidth() / BradeTia.PPM, rect.getHeight() / BradeTia.PPM), "iron"));
        }
        polygonShape.dispose();
        circleShape.dispose();
    }
}
