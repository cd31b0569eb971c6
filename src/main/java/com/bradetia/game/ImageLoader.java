/*
 * Loads sixteen image files into a static list of Textures, each at a fixed index. Each texture
 * also gets a TextureRegion covering the whole image, stored at the same index in a second list,
 * so callers use one number for both lists. load needs the libGDX graphics context, which is why
 * BradeTia.create calls it before building any screen. dispose frees the textures when the game
 * shuts down.
 */
package com.bradetia.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class ImageLoader {
    public static Array<Texture> textures;
    public static Array<TextureRegion> textureRegions;
    /**
     * Creates both lists again and fills them in the same order, so a region's index always equals
     * its texture's index.
     */
    public static void load(){
        textures = new Array<Texture>();
        textureRegions = new Array<TextureRegion>();
        // The trailing numbers are list positions. Inserting or removing a line shifts every later
        // index in both lists.
        textures.add(new Texture("lock.png")); // 0
        textures.add(new Texture("unlock.png")); // 1
        textures.add(new Texture("wood.png"));//2
        textures.add(new Texture("rubber.png"));//3
        textures.add(new Texture("metal.jpg"));//4
        // wood.png is loaded as separate Texture objects at indices 2, 5, 7 and 9, and metal.jpg
        // at 4 and 6. Each one is its own object and is disposed on its own.
        textures.add(new Texture("wood.png"));//5
        textures.add(new Texture("metal.jpg"));//6
        textures.add(new Texture("wood.png"));//7
        textures.add(new Texture("iron.png"));//8
        textures.add(new Texture("wood.png"));//9
        textures.add(new Texture("musicon.png"));//10
        textures.add(new Texture("musicoff.png"));//11
        textures.add(new Texture("maps.png"));//12
        textures.add(new Texture("bradetia.png"));//13
        textures.add(new Texture("fpson.png"));//14
        textures.add(new Texture("fpsoff.png"));//15
        // This constructor starts the region at (0,0) with the given width and height, so it
        // covers the whole image. For example, a 128 by 64 image gives a region from (0,0)
        // spanning 128 by 64 pixels.
        textureRegions.add(new TextureRegion(textures.get(0), textures.get(0).getWidth(), textures.get(0).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(1), textures.get(1).getWidth(), textures.get(1).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(2), textures.get(2).getWidth(), textures.get(2).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(3), textures.get(3).getWidth(), textures.get(3).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(4), textures.get(4).getWidth(), textures.get(4).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(5), textures.get(5).getWidth(), textures.get(5).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(6), textures.get(6).getWidth(), textures.get(6).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(7), textures.get(7).getWidth(), textures.get(7).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(8), textures.get(8).getWidth(), textures.get(8).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(9), textures.get(9).getWidth(), textures.get(9).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(10), textures.get(10).getWidth(), textures.get(10).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(11), textures.get(11).getWidth(), textures.get(11).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(12), textures.get(12).getWidth(), textures.get(12).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(13), textures.get(13).getWidth(), textures.get(13).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(14), textures.get(14).getWidth(), textures.get(14).getHeight()));
        textureRegions.add(new TextureRegion(textures.get(15), textures.get(15).getWidth(), textures.get(15).getHeight()));
    }
    /**
     * Only the textures are disposed, because the regions just point into them. After this call,
     * neither list should be drawn from.
     */
    public static void dispose(){
        for(Texture texture: textures){
            texture.dispose();
        }
    }
}
