/*
 * Reads every rectangle object on layer index 1 of a Tiled map and turns it into a static box body
 * in the Maps world, plus a wallpic drawn with the "lock" key. Fixtures get a running integer as
 * user data, so fixture number i matches position i in the static wallpics array. The constructor
 * replaces that shared array and builds the bodies right away.
 */
package com.bradetia.game.MainMenu;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;
import com.bradetia.game.BradeTia;
import com.bradetia.game.MainScreen.wallpic;

public class Edge{
   private FixtureDef fixtureDef;
   private BodyDef bodyDef;
   private TiledMap tiledMap;
   private Maps maps;
   /**
    * Static, so constructing a new Edge replaces this list for every reader.
    */
   public static Array<wallpic> wallpics;
   private Body body;
   /**
    * Running fixture number; create() does not reset it, so a second call keeps counting on.
    */
   private int i = 0;

   public Edge(Maps maps, TiledMap tiledMap){
       this.maps = maps;
       this.tiledMap = tiledMap;
       bodyDef = new BodyDef();
       fixtureDef = new FixtureDef();
       wallpics = new Array<wallpic>();
       create();
   }

    public void create() {
        Rectangle rect;
        // Only RectangleMapObject entries are used; any other object types on the layer are
        // skipped.
        for (RectangleMapObject rectangleMapObject : tiledMap.getLayers().get(1).getObjects().getByType(RectangleMapObject.class)) {
            rect = rectangleMapObject.getRectangle();
            bodyDef.type = BodyDef.BodyType.StaticBody;
            // The Tiled rectangle gives a corner in pixels, while a Box2D body sits at its center:
            // x 100 with width 64 gives a center at 132 pixels, then divided by PPM.
            bodyDef.position.set((rect.getX() + rect.getWidth() / 2f)/BradeTia.PPM, (rect.getY() + rect.getHeight() / 2f)/BradeTia.PPM);
            PolygonShape polygonShape = new PolygonShape();
            // setAsBox takes half extents, hence width / 2 and height / 2.
            polygonShape.setAsBox(rect.getWidth() / 2f/BradeTia.PPM, rect.getHeight() / 2f/BradeTia.PPM);
            body = maps.getWorld().createBody(bodyDef);
            fixtureDef.shape = polygonShape;
            fixtureDef.isSensor = false;
            body.createFixture(fixtureDef).setUserData(i);
            polygonShape.dispose();
            // The wallpic gets the full width and height in world units, not the half extents.
            wallpics.add(new wallpic(BradeTia.spriteBatch,maps.getCamera(), body, new Vector2(rect.getWidth()/BradeTia.PPM, rect.getHeight()/BradeTia.PPM), "lock"));
            i++;
        }
    }
}
